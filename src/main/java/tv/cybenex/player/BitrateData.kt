/*
 * Holds one quality option: its label, track position, and whether it can be picked or is current.
 */
package tv.cybenex.player

data class BitrateData(var name: String,
                       var groupIndex: Int,
                       var trackIndex: Int,
                       var clickable: Boolean,
                       var selected: Boolean) {
}
