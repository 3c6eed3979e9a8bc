/*
 * Gson fills one typed link of a home template from the annotated JSON keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class CelebrityHomeLink(
    @SerializedName("fsTYPE")
    var type: String? = "",
    @SerializedName("fsTYPE_NAME")
    var typeName: String? = "",
    @SerializedName("fsHOME_LINK_URL")
    var url: String? = ""
)
