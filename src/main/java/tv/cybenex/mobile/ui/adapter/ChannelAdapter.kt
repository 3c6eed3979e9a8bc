/*
 * Shows a list of channels with one selectable row. setChannels replaces the list and resets a
 * parallel list of selection flags, selectChannel marks one position, and each bind passes the
 * channel, its position, the click callback and its flag to the view holder. Both lists are
 * indexed by adapter position, so they must stay the same length.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.databinding.ChannelItemBinding3

class ChannelAdapter(context: Context, onClick: (index: Int, channel: ChannelEntity) -> Unit)
    : RecyclerView.Adapter<ChannelViewHolder>() {

    private var channels = ArrayList<ChannelEntity>()
    /**
     * Holds one flag per channel at the same index; setChannels rebuilds it as all false.
     */
    private var selectFlags = ArrayList<Boolean>()
    private var onChannelClick: (index: Int, channel: ChannelEntity) -> Unit = onClick

    fun setChannels(channels: ArrayList<ChannelEntity>) {
        this.channels = channels
        this.selectFlags = ArrayList()
        for (i in 0 until this.channels.size) {
            selectFlags.add(false)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position], position, onChannelClick, selectFlags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = DataBindingUtil.inflate<ChannelItemBinding3>(
                LayoutInflater.from(parent.context), R.layout.item_live_list_channel, parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int = channels.size

    fun selectChannel(index: Int) {
        for (i in 0 until itemCount) {
            // Only the row whose position equals index becomes true, so an index outside 0 until
            // itemCount clears every flag.
            selectFlags[i] = i == index
        }
        notifyDataSetChanged()
    }

}
