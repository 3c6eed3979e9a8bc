/*
 * Forwards data-binding attribute calls to the ViewExtensionsKt helpers, and sets single margins
 * from dp values through one shared converter that writes the layout params back to the view.
 */
package tv.cybenex.mobile.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import tv.cybenex.mobile.utils.ViewExtensionsKt.loadImage
import tv.cybenex.mobile.utils.ViewExtensionsKt.loadResizeImage
import tv.cybenex.mobile.utils.ViewExtensionsKt.setThumbnailUrl

/** The binding adapters the data-binding classes call as BindingAdapters: images and visibility
 *  as in ViewExtensionsKt, margins in dp like its setMarginStart/End. */
object BindingAdapters {
    @JvmStatic fun setVisible(view: View, visible: Boolean) = ViewExtensionsKt.setVisible(view, visible)
    @JvmStatic fun setSelected(view: View, selected: Boolean) = ViewExtensionsKt.setSelected(view, selected)
    @JvmStatic fun loadImage(view: ImageView, url: String?) = view.loadImage(url)
    @JvmStatic fun loadThumbnail(view: ImageView, url: String?) = view.setThumbnailUrl(url)
    @JvmStatic fun loadHeadFrame(view: ImageView, url: String?) = view.loadResizeImage(url)
    @JvmStatic fun setMarginLeft(view: View, dp: Float) = margin(view, dp) { leftMargin = it }
    @JvmStatic fun setMarginTop(view: View, dp: Float) = margin(view, dp) { topMargin = it }
    @JvmStatic fun setMarginRight(view: View, dp: Float) = margin(view, dp) { rightMargin = it }
    @JvmStatic fun setMarginBottom(view: View, dp: Float) = margin(view, dp) { bottomMargin = it }

    /**
     * The side lambda picks which margin field receives the pixel value; the view's layout params
     * must be MarginLayoutParams or the cast throws.
     */
    private fun margin(view: View, dp: Float, side: ViewGroup.MarginLayoutParams.(Int) -> Unit) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels rounded to nearest: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5,
        // truncated to 22.
        params.side((dp * view.resources.displayMetrics.density + 0.5f).toInt())
        // Reassigning the params makes the view request a new layout, so the changed margin takes
        // effect.
        view.layoutParams = params
    }
}
