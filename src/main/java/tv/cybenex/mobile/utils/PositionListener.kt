/*
 * A callback with one method that reports a changed integer position.
 */
package tv.cybenex.mobile.utils

interface PositionListener {
    fun onPositionChanged(position: Int)
}
