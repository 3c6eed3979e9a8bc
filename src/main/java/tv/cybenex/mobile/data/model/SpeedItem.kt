/*
 * Pairs a display name and numeric speed with a mutable selection flag.
 */
package tv.cybenex.mobile.data.model

data class SpeedItem(var name: String, var selected: Boolean, var speed: Float)
