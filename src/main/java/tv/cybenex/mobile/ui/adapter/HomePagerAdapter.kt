/*
 * Builds one home tab page per menu entry and titles each page with that entry's name.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.fragment.app.Fragment
import tv.cybenex.mobile.data.model.HomeMenuData
import tv.cybenex.mobile.ui.home.ArticleListFragment
import tv.cybenex.mobile.ui.home.HomeFocusFragment
import tv.cybenex.mobile.view.FragmentTabAdapter

class HomePagerAdapter(fragment: Fragment,
                       private val menus: ArrayList<HomeMenuData>)
    : FragmentTabAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // A menu with both id 0 and type 0 gets the focus page; any other combination gets an
        // article list built from that menu's name, id and type.
        return if (menus[position].id == 0 && menus[position].type == 0) {
            HomeFocusFragment.newInstance()
        } else {
            ArticleListFragment.newInstance(
                    menus[position].name, menus[position].id, menus[position].type)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = menus[position].name

    override fun getItemCount(): Int = menus.size

}
