/*
 * Tab configuration for TabLayoutMediator that gives every tab empty text, whatever its position.
 */
package tv.cybenex.mobile.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object EmptyTabTextSetter : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText("")
    }
}
