/*
 * Keeps the fragments and titles given to addFragment in two lists that share indexes, so page n
 * shows fragments[n] under titles[n]. It also remembers the page the pager last made primary.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(manager: FragmentManager)
    : FragmentPagerAdapter(manager) {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    private var currentFragment: Fragment? = null

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        if (currentFragment != item) {
            // Set before the base call, so the field names the page the pager reports as current.
            currentFragment = item as Fragment
        }

        super.setPrimaryItem(container, position, item)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
