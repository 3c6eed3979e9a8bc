/*
 * Wraps a program's name, final flag, total episode count and its list of Episode rows.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * progName and lstEpisode are nullable, so a JSON null replaces their defaults.
 */
data class EpisodeResult(
    @SerializedName("fsPROG_NAME") var progName: String? = "",
    @SerializedName("fbIS_FINAL") var isFinal: Boolean = false,
    @SerializedName("fnTOTAL_EPISODE") var totalEpisode: Int = 0,
    @SerializedName("lstEPISODE") var lstEpisode: ArrayList<Episode>? = arrayListOf()
)
