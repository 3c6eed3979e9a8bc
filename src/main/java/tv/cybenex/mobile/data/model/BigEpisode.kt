/*
 * Groups EpisodeData items with max and min, both -1 until set, and a selection flag.
 */
package tv.cybenex.mobile.data.model

data class BigEpisode(
    var max: Int = -1,
    var min: Int = -1,
    var array: ArrayList<EpisodeData> = arrayListOf(),
    var isSelect: Boolean = false
)
