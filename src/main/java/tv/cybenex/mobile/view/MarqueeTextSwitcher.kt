/*
 * A self-reposting runnable advances position and swaps the text; startFlipping and stopFlipping
 * post and remove it, and setList resets position so the click handler reads the item on show.
 */
package tv.cybenex.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextSwitcher
import android.widget.TextView
import tv.cybenex.mobile.data.model.GlanceData

/**
 * Shows the titles of a list of [GlanceData] one at a time, switching to the next every
 * [interval] ms while flipping; a tap reports the item on show.
 */
class MarqueeTextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {

    private val interval = 3000L
    private var items: List<GlanceData> = emptyList()
    private var position = 0
    private var flipping = false
    private var onItemClick: ((GlanceData) -> Unit)? = null

    private val flipRunnable = object : Runnable {
        override fun run() {
            // With one item or none nothing changes, but the runnable keeps rescheduling; three
            // items cycle 0, 1, 2, 0.
            if (items.size > 1) {
                position = (position + 1) % items.size
                setText(items[position].title)
            }
            postDelayed(this, interval)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        // getOrNull keeps a tap on an empty list from doing anything.
        setOnClickListener { items.getOrNull(position)?.let { onItemClick?.invoke(it) } }
    }

    fun setMarqueeOnClickListener(listener: (GlanceData) -> Unit) {
        onItemClick = listener
    }

    /** Shows the first item of the new list. */
    fun setList(list: List<GlanceData>) {
        items = list
        position = 0
        // setCurrentText shows the title without the switch animation; an empty list shows null
        // text.
        setCurrentText(list.firstOrNull()?.title)
    }

    fun startFlipping() {
        // The flag stops a second start from posting a second runnable, which would double the
        // switching speed.
        if (flipping) return
        flipping = true
        postDelayed(flipRunnable, interval)
    }

    fun stopFlipping() {
        flipping = false
        removeCallbacks(flipRunnable)
    }
}
