/*
 * Abstract ViewPager2 page adapter hosted by an activity, adding the title for each tab position.
 */
package tv.cybenex.mobile.view

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class ActivityTabAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    abstract fun getPageTitle(position: Int): CharSequence?

}
