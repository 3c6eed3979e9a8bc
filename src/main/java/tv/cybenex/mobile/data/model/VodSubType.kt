/*
 * Pairs a subtype's ID and Name JSON values as read-only strings.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class VodSubType(
    @SerializedName("ID")
    val id: String,
    @SerializedName("Name")
    val name: String
)
