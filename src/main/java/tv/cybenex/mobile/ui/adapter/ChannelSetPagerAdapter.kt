/*
 * Turns a list of channel sets into tab pages, one page per set, each titled with the set's name.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import tv.cybenex.mobile.ui.home.ChannelSetListFragment
import tv.cybenex.mobile.view.ActivityTabAdapter

class ChannelSetPagerAdapter(fa: FragmentActivity, private val channelSets:ArrayList<ChannelSetEntity>) : ActivityTabAdapter(fa) {

    /**
     * Builds a new list fragment from the name and id of the set at this position; the position
     * must be below channelSets.size.
     */
    override fun createFragment(position: Int): Fragment {
        return ChannelSetListFragment.newInstance(channelSets[position].name, channelSets[position].id)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return channelSets[position].name
    }

    override fun getItemCount(): Int {
        return channelSets.size
    }
}
