/*
 * Draws a non-interactive progress timeline using the state kept by ApolloTimeBar. The bar height
 * comes from the DefaultTimeBar bar_height attribute and falls back to 2 dp. Every touch is
 * consumed without reaching the base class. Drawing paints the unplayed, buffered, played and
 * ad-marker rectangles in that order, so later layers cover earlier ones.
 */
package tv.cybenex.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.util.Util

class ApolloTimeline(context: Context, attrs: AttributeSet?) : ApolloTimeBar(context, attrs) {

    val DEFAULT_BAR_HEIGHT_DP = 2

    init {
        val res = context.resources
        val displayMetrics = res.displayMetrics
        val defaultBarHeight = ApolloTimeBar.dpToPx(displayMetrics, DEFAULT_BAR_HEIGHT_DP)
        if (attrs != null) {

            // The typed array is recycled in finally, so it is released even if reading the
            // dimension throws.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DefaultTimeBar, 0, 0)

            try {
                val timeBar_barHeight = a.getDimensionPixelOffset(R.styleable.DefaultTimeBar_bar_height, defaultBarHeight)

                setBarHeight(timeBar_barHeight)


            } finally {
                a.recycle()
            }
        } else {
            setBarHeight(defaultBarHeight)
        }
    }

    /**
     * Returning true without calling super consumes every touch, so the base class never handles
     * scrubbing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawTimelineBar(canvas)
        canvas.restore()
    }

    private fun drawTimelineBar(canvas: Canvas) {
        val progressBottom = progressBar.centerY() - progressBar.height() / 2
        val progressTop = progressBottom + progressBar.height()

        // With an unknown or zero duration, only the full unplayed bar is drawn. This also keeps
        // the divisions by getDuration() below from running.
        if (duration <= 0) {
            //區域繪製
            canvas.drawRect(
                progressBar.left.toFloat(),
                progressBottom.toFloat(),
                progressBar.right.toFloat(),
                progressTop.toFloat(),
                unplayedPaint)

            return
        }


        val bufferedLeft = bufferedBar.left
        val bufferedRight = bufferedBar.right
        // The unplayed section starts after whichever ends furthest right: the bar's own left
        // edge, the buffered part or the played part.
        val progressLeft = Math.max(Math.max(progressBar.left, bufferedRight), scrubberBar.right)
        if (progressLeft < progressBar.right) {
            canvas.drawRect(
                progressLeft.toFloat(),
                progressBottom.toFloat(),
                progressBar.right.toFloat(),
                progressTop.toFloat(),
                unplayedPaint)
        }


        // Buffered paint starts where the played part ends, so the two don't overlap.
        val bufferedStart = Math.max(bufferedLeft, scrubberBar.right)

        val shader = LinearGradient(
            scrubberBar.left.toFloat(),
            progressBottom.toFloat(),
            scrubberBar.right.toFloat(),
            progressTop.toFloat(),
            0xf2dc3733.toInt(),
            0xf2dc3733.toInt(),
            Shader.TileMode.CLAMP)


        playedPaint.shader = shader
        if (bufferedRight > bufferedStart) {
            canvas.drawRect(
                bufferedStart.toFloat(),
                progressBottom.toFloat(),
                bufferedRight.toFloat(),
                progressTop.toFloat(),
                bufferedPaint)

        }

        if (scrubberBar.width() > 0) {
            canvas.drawRect(
                0f,
                progressBottom.toFloat(),
                scrubberBar.right.toFloat(),
                progressTop.toFloat(),
                playedPaint)
        }


        // Draw ad markers.

        val adMarkerOffset = getAdMarkerWidth() / 2
        val adGroupCount = getAdGroupCount()
        for (i in 0 until adGroupCount) {
            var adGroupTimeMs = getAdGroupTimesMs()[i]

            // Clamping to the duration keeps a marker from landing past the bar's end.
            adGroupTimeMs = Util.constrainValue(adGroupTimeMs, 0L, getDuration())

            // progressBar.width() times a Long is computed as a Long, so the product cannot
            // overflow Int. For example, width 1000, left 20, ad at 30000 ms of 60000 ms and
            // marker width 4 give markerX 498 and markerLeft 518.
            val markerX = (progressBar.width() * adGroupTimeMs / getDuration()).toInt() - adMarkerOffset
            val markerLeft = progressBar.left +
                    Math.min(progressBar.width() - getAdMarkerWidth(), Math.max(0, markerX))

            // Ad groups already played use a separate paint.
            val markerPaint = (if (getPlayedAdGroups()[i]) playedAdMarkerPaint else adMarkerPaint)


            canvas.drawRect(
                markerLeft.toFloat(),
                progressBottom.toFloat(),
                (markerLeft + getAdMarkerWidth()).toFloat(),
                progressTop.toFloat(),
                markerPaint)

        }
    }


}
