/*
 * Gson reads a home template's page URLs, its name and its list of links from the annotated JSON
 * keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Links default to an empty list when the key is absent.
 */
data class CelebrityHomeTemp(
    @SerializedName("fsHOME_TEMP1_URL")
    var homeUrl: String? = "",
    @SerializedName("fsHOME_TEMP1_URL_APP")
    var homeUrlApp: String? = "",
    @SerializedName("fsTEMP_NAME")
    var name: String? = "",
    @SerializedName("listCELEBRITY_HOME_LINK")
    var links: List<CelebrityHomeLink>? = listOf()
)
