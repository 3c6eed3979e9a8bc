/*
 * Gives any implementer that supplies a Toolbar default methods that inflate a menu resource and
 * route item clicks. Specific items open a screen or a link, and the rest go to the caller's
 * callback. Each setup method inflates into the toolbar's existing menu without clearing it, so
 * calling two adds both sets of items. Each one also replaces the single click listener, so the
 * last call decides the routing. The navigation icon and the title share the foreground color.
 */
package tv.cybenex.mobile.utils

import android.content.Context
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import tv.cybenex.mobile.R
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.startActivity
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.ScanActivity
import tv.cybenex.mobile.ui.SearchActivity

interface ToolbarMenu {
    val toolbar: Toolbar

    fun enableSettingsMenu(context: Context,
                   menuId: Int = R.menu.menu_search,
                   up: () -> Unit) {
        toolbar.inflateMenu(menuId)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.mActionPurchase -> {
                    AnalyticsTracker.instance.trackPurchaseClick()
                    toolbar.context.browse(SiteUrls.purchaseUtmUrl)
                }
                R.id.mActionSearch -> {
                    toolbar.context.startActivity<SearchActivity>()
                    (context as MainActivity).overridePendingTransition(R.anim.anim_scale_from_center, R.anim.anim_scale_to_center)
                }
                else -> up()
            }

            // Returning true reports every click as handled, whether it matched an item or not.
            true
        }
    }

    fun enableCameraMenu(menuId: Int = R.menu.menu_series,
                          up: () -> Unit) {
        toolbar.inflateMenu(menuId)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.mActionScan -> toolbar.context.startActivity<ScanActivity>()
                else -> up()
            }

            true
        }
    }

    fun enableNavigationListener(menuId: Int = R.menu.menu_article,
                          up: () -> Unit) {
        toolbar.inflateMenu(menuId)
        toolbar.setOnMenuItemClickListener {
            // Only this item triggers the callback; other items are consumed without action
            if (it.itemId == R.id.mActionShare) {
                up()
            }

            true
        }
    }

    private fun createNavigationIcon(): DrawerArrowDrawable {
        val drawerArrow = DrawerArrowDrawable(toolbar.context)
        drawerArrow.barThickness = 1f
        drawerArrow.color = ContextCompat.getColor(toolbar.context, R.color.colorOnForeground)

        return drawerArrow
    }

    /**
     * Each call builds a new icon and replaces any earlier navigation click listener.
     */
    fun enableNavigationBack(up: () -> Unit) {
        toolbar.navigationIcon = createNavigationIcon()
        toolbar.setNavigationOnClickListener {
            up()
        }
    }

    fun setTitleText(value: String) {
        toolbar.title = value
        toolbar.setTitleTextColor(ContextCompat.getColor(toolbar.context, R.color.colorOnForeground))
    }
}
