/*
 * Builds a list of quality choices from the track groups of one renderer of an ExoPlayer
 * DefaultTrackSelector, and applies the user's pick back as a selection override. buildBitrateList
 * must run first, because it stores the selector and the renderer's track groups. It also reads
 * the current override and returns an "auto" entry followed by one labelled entry per track.
 * selectQuality turns a list position into an override using that stored list, and applyOverride
 * pushes it into the selector's parameters. selectedQuality carries the last pick into the
 * selected flags of the next list built.
 */
package tv.cybenex.player

import android.content.Context
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

class BitrateSelector(private val context: Context) {
    private var trackSelector: DefaultTrackSelector? = null
    private var selectionOverride: DefaultTrackSelector.SelectionOverride? = null
    /**
     * Never reassigned here, so renderer 0 is always the one read and overridden.
     */
    private var rendererIndex: Int = 0
    /**
     * Set only when buildBitrateList finds mapped track info; selectQuality reads it, so calling
     * that first throws UninitializedPropertyAccessException.
     */
    private lateinit var trackGroup: TrackGroupArray
    /**
     * 0 means auto and n means the n-th track, which is track index n-1 because the auto entry
     * comes first.
     */
    private var selectedQuality: Int = 0
    private var bitrates: ArrayList<BitrateData>

    init {
        this.bitrates = ArrayList<BitrateData>()
    }

    /**
     * Starts from the selector's current parameters and re-enables the renderer. It then sets the
     * stored override, or clears all overrides for the renderer when there is none, and commits
     * the builder.
     */
    private fun applyOverride() {
        trackSelector?.let{
            set@ with(it.buildUponParameters()) {
                setRendererDisabled(rendererIndex, false)
                selectionOverride?.let {
                    setSelectionOverride(
                        rendererIndex,
                        trackGroup,
                        selectionOverride!!
                    )
                }?: run {
                    clearSelectionOverrides(rendererIndex)
                }
                it.setParameters(this)
            }
        }
    }

    fun buildBitrateList(trackSelector: DefaultTrackSelector?, highestBitrateSet: List<String>?=null): ArrayList<BitrateData> {
        bitrates = ArrayList<BitrateData>()
        this.trackSelector = trackSelector
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = this.trackSelector?.currentMappedTrackInfo

        this.trackSelector?.let{ selector ->
            mappedTrackInfo?.let {
                trackGroup = it.getTrackGroups(rendererIndex)
                val parameters: DefaultTrackSelector.Parameters = selector.parameters
                selectionOverride = parameters.getSelectionOverride(rendererIndex, trackGroup)

                for (i in 0 until trackGroup.length) {
                    val group: TrackGroup = trackGroup.get(i)

                    // Added once per track group, with -1 indices marking it as no specific track.
                    bitrates.add(BitrateData(context.getString(R.string.bitrate_auto), -1, -1,true, selectedQuality == 0))

                    // Uses the size of highestBitrateSet when given, but never fewer than the
                    // group's tracks. Example: five names and three tracks give five entries,
                    // labelled low, standard, high, very high and very high, and the last two are
                    // not clickable.
                    var bitrateMax: Int = highestBitrateSet?.size?:group.length

                    if (bitrateMax < group.length) bitrateMax = group.length

                    for (j in 0 until bitrateMax) {
                        bitrates.add(
                            BitrateData(getBitrateLabel(j), i, j, j < group.length, selectedQuality == j + 1)
                        )
                    }
                }
            }
        }

        return bitrates
    }

    private fun getBitrateLabel(i: Int): String {
        // Only the first three positions get distinct labels; every higher position shares the
        // very-high label.
        return when(i) {
            0 -> context.getString(R.string.bitrate_low)
            1 -> context.getString(R.string.bitrate_standard)
            2 -> context.getString(R.string.bitrate_high)
            else -> context.getString(R.string.bitrate_very_high)
        }
    }

    fun selectQuality(which: Int) {
        this.selectedQuality = which

        // Auto builds an override listing every track of the first group, so the player may choose
        // among all of them.
        if (which == 0) {
            val tracks = IntArray(trackGroup.get(0).length)
            for (i in 0 until trackGroup.get(0).length)
                tracks[i] = i

            this.selectionOverride = DefaultTrackSelector.SelectionOverride(0, *tracks)
        } else {
            // A pick beyond the real tracks is clamped to the last one. Example: with 3 tracks and
            // which 5, bitrates[3] holds trackIndex 2, and selectedQuality becomes 3.
            if (which > trackGroup.get(0).length) {
                this.selectionOverride = DefaultTrackSelector.SelectionOverride(
                    rendererIndex,
                    bitrates.get(trackGroup.get(0).length).trackIndex
                )
                selectedQuality = trackGroup.get(0).length
            } else {
                // The auto entry shifts list positions by one, so bitrates[which] holds track
                // which-1 of the first group.
                this.selectionOverride =
                    DefaultTrackSelector.SelectionOverride(rendererIndex, bitrates.get(which).trackIndex)
            }
        }
        applyOverride()
    }
}
