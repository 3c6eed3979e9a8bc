package tv.cybenex.mobile.extras

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops a drag that starts mostly across the only axis the layout can scroll on.
 */
internal class SingleScrollDirectionListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /** The tracked pointer. */
    private var activePointerId: Int = -1
    private var downX: Int = 0
    private var downY: Int = 0
    /** Movement since the pointer went down, from onInterceptTouchEvent. */
    private var deltaX: Int = 0
    private var deltaY: Int = 0
    /** Tracks the current scroll state. */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Acts only when a drag starts from idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Record the new state before any early return, so the state is tracked on every call.
        val previousState = scrollState
        scrollState = newState
        // Only a drag that starts from idle is checked. Settling and repeated dragging states are
        // ignored.
        if (previousState != RecyclerView.SCROLL_STATE_IDLE || newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }

        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()

            // Acts only when the layout scrolls on exactly one axis. With both axes or neither, it
            // does nothing.
            if (canScrollHorizontally != canScrollVertically) {
                // Only make an effort to suppress scrolling in a direction we weren't started in.
                if ((!canScrollHorizontally || Math.abs(deltaY) <= Math.abs(deltaX)) && (!canScrollVertically || Math.abs(deltaX) <= Math.abs(deltaY))) {
                    return
                }
                recyclerView.stopScroll()
            }
        }
    }

    /** Records the movement that starts a scroll. */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 rounds non-negative coordinates to the nearest pixel.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // A new pointer takes over tracking and resets the origin.
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // Deltas freeze once dragging, so the check uses only movement from before the
                // drag. An index below 0 means the pointer is gone.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
        }
        // Never intercepts; it only observes.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
