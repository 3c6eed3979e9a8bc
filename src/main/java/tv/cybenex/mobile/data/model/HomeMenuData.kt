/*
 * Gson-mapped home menu entry; since every field has a default, Kotlin generates a no-argument
 * constructor, and keys missing from the JSON keep those defaults.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class HomeMenuData(
    @SerializedName("ID") var id: Int = 0,
    @SerializedName("Name") var name: String = "0",
    @SerializedName("Type") var type: Int = 0,
    @SerializedName("URL") var url: String = "0"
)
