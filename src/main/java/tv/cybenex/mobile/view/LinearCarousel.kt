/*
 * Epoxy Carousel whose models are stacked in a single vertical list. Because it reports no
 * overlapping rendering, alpha can be applied without an offscreen layer.
 */
package tv.cybenex.mobile.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class LinearCarousel @JvmOverloads constructor(context: Context) : Carousel(context) {

    override fun createLayoutManager(): LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
