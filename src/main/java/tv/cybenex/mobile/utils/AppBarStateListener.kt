/*
 * Turns an AppBarLayout's vertical offset into one of three scroll states and tells the subclass
 * only about changes. onOffsetChanged picks the state, calls onStateChanged when it differs from
 * the stored one, then stores it, so repeated offsets within one state produce no callback.
 */
package tv.cybenex.mobile.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    private var state: ScrollState = ScrollState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (appBarLayout != null) {
            if (verticalOffset == 0) {
                if (state != ScrollState.EXPANDED) {
                    onStateChanged(appBarLayout, ScrollState.EXPANDED)
                }
                state = ScrollState.EXPANDED

            } else if (abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // The offset is compared by absolute value because it is negative when scrolled:
                // with a total scroll range of 200, an offset of -200 counts as COLLAPSED, while
                // -120 falls to IDLE.
                if (state != ScrollState.COLLAPSED) {
                    onStateChanged(appBarLayout, ScrollState.COLLAPSED)
                }
                state = ScrollState.COLLAPSED
            } else {
                if (state != ScrollState.IDLE) {
                    onStateChanged(appBarLayout, ScrollState.IDLE)
                }
                state = ScrollState.IDLE
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: ScrollState)

    enum class ScrollState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
