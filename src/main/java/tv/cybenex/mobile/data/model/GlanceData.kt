/*
 * Gson-mapped title and URL pair for one glance entry, read from JSON keys Title and URL.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class GlanceData(
    @SerializedName("Title") var title: String,
    @SerializedName("URL") var url: String
)
