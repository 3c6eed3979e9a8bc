/*
 * Gson maps the JSON keys named in @SerializedName onto these read-only properties, which can only
 * be set at construction.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without calling the constructor; an absent key
 * leaves strings null and numbers or the Boolean zero or false, despite non-null types.
 */
data class BannerData(
    @SerializedName("ImageURL_PC")
    val imageUrlPC: String,
    @SerializedName("ImageURL_Mobile")
    val imageUrlMobile: String,
    @SerializedName("Target")
    val target: Boolean,
    @SerializedName("URL")
    val url: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Label")
    val label: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("BtnLabel")
    val btnLabel: String,
    @SerializedName("Vendor")
    val vendor: String,
    @SerializedName("VendorImage")
    val vendorImage: String,
    @SerializedName("Year")
    val year: Int,
    @SerializedName("Country")
    val country: String,
    @SerializedName("GradedID")
    val gradedID: Int,
    @SerializedName("GradedName")
    val gradedName: String
)
