/*
 * Turns each VodMenuItem into a page fragment for a tabbed pager, with the item's label as the tab
 * title. createFragment picks the fragment type from the item's category and viewPath.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.fragment.app.Fragment
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.VodMenuItem
import tv.cybenex.mobile.ui.home.VodCelebrityFragment
import tv.cybenex.mobile.ui.home.VodFeaturedFragment
import tv.cybenex.mobile.ui.home.VodListFragment
import tv.cybenex.mobile.ui.home.WebViewFragment
import tv.cybenex.mobile.view.FragmentTabAdapter
import java.util.Locale

class VodPagerAdapter(fragment: Fragment, array: ArrayList<VodMenuItem>): FragmentTabAdapter(fragment) {
    private val items: ArrayList<VodMenuItem> = array

    /**
     * A category containing "featured" (case-sensitive) always gives a featured page; otherwise an
     * empty viewPath gives a celebrity page when the lowercased category equals "celebrity" and a
     * list page for any other category, and a non-empty viewPath gives a web view of that path.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment
        if (items[position].category.contains("featured")) {
            fragment = VodFeaturedFragment.newInstance(items[position].label,
                items[position].category,
                items[position].typeCode,
                items[position].bannerCode,
                items[position].promoCode
            )
        } else {
            if (items[position].viewPath == "") {
                // For example the category "Celebrity" with an empty viewPath matches here, while
                // "featured_movies" never reaches this check; the celebrity page takes no
                // promoCode.
                fragment = if (items[position].category.lowercase(Locale.getDefault()) == "celebrity") {
                    VodCelebrityFragment.newInstance(items[position].label,
                        items[position].category,
                        items[position].typeCode,
                        items[position].bannerCode
                    )
                } else {
                    VodListFragment.newInstance(items[position].label,
                        items[position].category,
                        items[position].typeCode,
                        items[position].bannerCode,
                        items[position].promoCode
                    )
                }
            } else {
                // The web view receives the category and viewPath, plus a false flag.
                fragment = WebViewFragment.newInstance(items[position].category, items[position].viewPath, false)
            }
        }
        return fragment
    }

    /**
     * The tab title is the same label given to the fragment.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return items[position].label
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
