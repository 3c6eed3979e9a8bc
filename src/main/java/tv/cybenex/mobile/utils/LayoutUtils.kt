package tv.cybenex.mobile.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

object LayoutUtils {

    /**
     * Landscape uses a quarter of the width. Otherwise half the smaller side is used: 1080×1920
     * gives 540.
     */
    fun setResponsiveSize(context: Context, target: View) {
        val screenMetrics = context.resources.displayMetrics

        val newSize = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenMetrics.widthPixels / 4
        } else {
            if (screenMetrics.widthPixels > screenMetrics.heightPixels) {
                screenMetrics.heightPixels / 2
            } else {
                screenMetrics.widthPixels / 2
            }
        }

        // Sets width and height on the target's own layout params, so they stay the type its parent
        // reads; the banner sits in a ConstraintLayout.
        target.layoutParams = target.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = newSize }
    }
}
