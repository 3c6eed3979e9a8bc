/*
 * Epoxy Carousel whose models are laid out in a single horizontal, non-reversed row using a
 * LinearLayoutManager.
 */
package tv.cybenex.mobile.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class HorizontalLinearCarousel @JvmOverloads constructor(context: Context) : Carousel(context) {

    override fun createLayoutManager(): LayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
