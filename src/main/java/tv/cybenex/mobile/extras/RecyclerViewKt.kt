package tv.cybenex.mobile.extras

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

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

/** The RecyclerView that a ViewPager2 pages with (its only child). */
fun ViewPager2.getRecyclerView(): RecyclerView = getChildAt(0) as RecyclerView
