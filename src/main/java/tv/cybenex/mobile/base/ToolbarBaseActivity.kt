/*
 * Adds a toolbar to BaseActivity and routes its actions through the ToolbarMenu helpers, which use
 * the toolbar property supplied here. The toolbar view is found once, on first use, so nothing may
 * touch it before the layout holding R.id.toolbar is set.
 */
package tv.cybenex.mobile.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.widget.Toolbar
import tv.cybenex.mobile.R
import tv.cybenex.mobile.utils.ToolbarMenu

@SuppressLint("Registered")
open class ToolbarBaseActivity : BaseActivity() , ToolbarMenu{

    private val toolbarDelegate = lazy { findViewById<Toolbar>(R.id.toolbar) }

    override val toolbar: Toolbar
        get() = toolbarDelegate.value

    /**
     * Reads the platform's own status_bar_height dimension. getIdentifier gives 0 when there is no
     * such resource, and the height is then 0.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    open fun setNavigationAction(up: () -> Unit) {
        enableNavigationBack(up)
    }

    open fun setNavigationListener(up: () -> Unit){
        enableNavigationListener(up = { up() })
    }

    open fun navigateBack() {
        setNavigationAction { onBackPressed() }
    }

    open fun initCameraButton() {
        if (toolbar.context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            enableCameraMenu {  }
        }
    }

    open fun setupSettingsAction(context: Context) {
        enableSettingsMenu(context, up = {

        })
    }

    open fun setToolbarTitle(title: String) {
        updateToolbarTitle(title)
    }

    open fun adjustToolbarForStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Grows the toolbar by the status bar height and pads its top by the same amount, so
            // its content sits below the status bar. Each call adds the height again.
            toolbar.layoutParams.height += getStatusBarHeight()
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        }
    }

    open fun updateToolbarTitle(value: String) {
        setTitleText(value)
    }

}
