/*
 * Supplies one ArticleListFragment per article category to a tabbed pager, taking the tab titles
 * and the page count from the same categories list, and passes each fragment its category id and
 * the value 1.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.cybenex.mobile.data.model.ArticleCategory
import tv.cybenex.mobile.ui.home.ArticleListFragment
import tv.cybenex.mobile.view.ActivityTabAdapter

class ArticleTabAdapter(
        fa: FragmentActivity,
        private var categories: ArrayList<ArticleCategory>,
        private val title :String
) : ActivityTabAdapter(fa) {
    override fun createFragment(position: Int): Fragment {

        // The first page's fragment is titled with the constructor's title instead of its category
        // text, but its tab label still comes from that category.
        if (position == 0) {
            return ArticleListFragment.newInstance(title,categories[position].id,1)
        }
        return ArticleListFragment.newInstance(categories[position].text,categories[position].id,1)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].text
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
