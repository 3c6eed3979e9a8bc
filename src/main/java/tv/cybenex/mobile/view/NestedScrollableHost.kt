/*
 * Wraps one scrollable child placed inside a ViewPager2, so that drags the child can handle along
 * the pager's axis reach the child instead of turning pages. On each intercept pass it finds the
 * nearest ViewPager2 ancestor and records the touch-down point. Once a move passes touch slop, it
 * decides whether ancestors may intercept. It only toggles requestDisallowInterceptTouchEvent on
 * its parent; what it returns from intercepting is FrameLayout's default.
 */
package tv.cybenex.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context) {
        val conf = ViewConfiguration.get(context)
        touchSlop = conf.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val conf = ViewConfiguration.get(context)
        touchSlop = conf.scaledTouchSlop
    }

    /**
     * Property initializers run before the secondary constructor bodies, so the scaled slop set
     * there replaces this 0.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is checked; with no children every canScroll test is false, and the
     * handler returns early.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view tree; if no ViewPager2 ancestor exists, the result is null and
            // touch handling is left unchanged.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun View?.canScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) tests scrolling toward direction -1, for
        // example delta 30 gives direction -1.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation constants.
            0 -> this?.canScrollHorizontally(direction) ?: false
            1 -> this?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The handler runs only for its side effects on the parent.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = handleInterceptTouchEvent(e).let {
        super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return

        val orientation = parentViewPager.orientation

        // A child that cannot scroll either way along the pager's axis leaves the pager in full
        // control.
        if (!child.canScroll(orientation, -1f) && !child.canScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Claims the gesture at touch-down so the pager cannot take it before the drag
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

            // movement along the pager's axis counts half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // Below slop nothing changes, so the touch-down disallow stays in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // In a horizontal pager, dx 40 and dy 30 scale to 20 against 30, so the gesture
                // counts as perpendicular.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (child.canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

}
