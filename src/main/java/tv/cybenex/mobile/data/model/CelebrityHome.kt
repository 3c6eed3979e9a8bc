/*
 * Gson maps the annotated JSON keys onto this celebrity home record and its nested template.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep empty values, while an explicit JSON null
 * still sets null.
 */
data class CelebrityHome(
    @SerializedName("fsTITLE")
    var title: String? = "",
    @SerializedName("fsDESCRIPTION")
    var description: String? = "",
    @SerializedName("fsHEAD_FRAME1_URL")
    var headFrameUrl: String? = "",
    @SerializedName("fnTEMP_ID")
    var tempId: Int? = 0,
    @SerializedName("fcOVERSEAS")
    var overSeas: Boolean? = false,
    @SerializedName("clsCELEBRITY_HOME_TEMP_1")
    var celebrityHomeTemp: CelebrityHomeTemp? = CelebrityHomeTemp()
)
