/*
 * Gson target for one playback lookup result, covering stream URLs, bitrates, time codes and ad
 * settings.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults when keys are absent, such as -1 for allowTime.
 */
data class UrlResult(
    @SerializedName("fsCHANNEL_NAME")
    var channelName: String? = "",

    @SerializedName("fbPLAY_AD")
    var isPlayAd: Boolean = false,

    @SerializedName("flstURLs")
    var urls: List<String>? = emptyList(),

    @SerializedName("fsHEAD_FRAME")
    var headFrame: String? = "",

    @SerializedName("lstTIME_CODE")
    var timeCodes: ArrayList<String> = ArrayList(),

    @SerializedName("flstBITRATE")
    var bitRates: List<String>? = emptyList(),

    @SerializedName("fnALLOWTIME")
    var allowTime: Int = -1,

    @SerializedName("CrownName")
    var crown: Crown = Crown()
)
