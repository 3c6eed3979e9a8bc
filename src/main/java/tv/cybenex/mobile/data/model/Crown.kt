/*
 * Holds one record parsed by Gson. Each SerializedName annotation maps a capitalized JSON key onto
 * a camel-case property.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. id starts at
 * -1, and url is the only nullable property.
 */
data class Crown(
    @SerializedName("ID") var id: Int = -1,
    @SerializedName("Title") var title: String = "",
    @SerializedName("ImageURL") var imageUrl: String = "",
    @SerializedName("URL") var url: String? = "",
    @SerializedName("Position") var position: String = "",
    @SerializedName("Template") var template: String = "",
    @SerializedName("Vendor") var vendor: String = ""
)
