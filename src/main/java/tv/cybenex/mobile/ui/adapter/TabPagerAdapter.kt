/*
 * Holds tab pages added in order through addFragment, keeping fragments and titles in two parallel
 * lists that share each index. loadAsset and refreshProgram forward to the first page as a
 * ProgramFragment and do nothing when that cast or lookup fails.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.cybenex.mobile.ui.home.ProgramFragment
import tv.cybenex.mobile.view.ActivityTabAdapter

class TabPagerAdapter(fragmentActivity: FragmentActivity) :
        ActivityTabAdapter(fragmentActivity) {
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Appends to both lists together, so a page and its title always share an index.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun loadAsset(assetId: String) {
        try {
            (fragments[0] as ProgramFragment).loadProgramsFor(assetId)
        } catch (e: Exception) {
            // no page yet, or the first page is not a ProgramFragment
        }
    }

    fun refreshProgram() {
        try {
            (fragments[0] as ProgramFragment).refreshPrograms()
        } catch (e: Exception) {
            // no page yet, or the first page is not a ProgramFragment
        }
    }
}
