/*
 * Abstract ViewPager2 page adapter hosted by a fragment, adding the title for each tab position.
 */
package tv.cybenex.mobile.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FragmentTabAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    abstract fun getPageTitle(position: Int): CharSequence?

}
