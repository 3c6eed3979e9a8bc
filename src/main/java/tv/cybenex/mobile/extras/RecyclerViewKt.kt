package tv.cybenex.mobile.extras

import androidx.recyclerview.widget.RecyclerView

/**
 * Prevents scrolling in more than one direction at a time.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // One instance must fill both roles, because the deltas recorded on touch are read on the
    // scroll state change.
    val listener = SingleScrollDirectionListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
