/*
 * Adds the same pixel spacing on all four sides of every RecyclerView item; the spacing is given
 * directly or read from a dimension resource.
 */
package tv.cybenex.mobile.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration {

    private val spacing: Int

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    /**
     * The dimension is converted to whole pixels once, at construction.
     */
    constructor(context: Context, spacingResId: Int) : this(context.resources.getDimensionPixelSize(spacingResId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring items each add their own spacing, so the gap between two items is twice
        // spacing, while the list edges get it once.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
