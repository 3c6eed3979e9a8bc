/*
 * Epoxy Carousel whose models are laid out in a vertical, non-reversed grid of six columns.
 */
package tv.cybenex.mobile.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class GridSixCarousel @JvmOverloads constructor(context: Context) : Carousel(context) {

    override fun createLayoutManager(): LayoutManager {
        return GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
    }
}
