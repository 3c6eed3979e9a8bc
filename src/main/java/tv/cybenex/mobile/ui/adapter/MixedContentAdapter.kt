/*
 * Drives a RecyclerView whose untyped item list can hold a banner list at its head followed by
 * ChannelWithProgram entries. getItemViewType sorts rows into type 0 for banners and type 1 for
 * everything else. onCreateViewHolder picks the matching binding, and onBindViewHolder routes each
 * row to MixedViewHolder's banner or channel method. Taps reach the three callbacks given at
 * construction.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.databinding.BannerBinding as ItemBannerBinding
import tv.cybenex.mobile.databinding.ChannelItemBinding2 as ItemListChannelBinding

class MixedContentAdapter(private val context: Context, private var items: ArrayList<Any>, private val onBannerClick: (Banner) -> Unit, private val onChannelClick: (ChannelWithProgram) -> Unit, private val onProgramClick: (ChannelWithProgram) -> Unit) : RecyclerView.Adapter<MixedViewHolder>() {
    /**
     * Replaces the whole list and redraws everything, with no per-item change events.
     */
    fun setItems(array: ArrayList<Any>) {
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MixedViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Type 0 rows are cast to a banner list; type 1 rows are bound only when they really hold
        // a ChannelWithProgram, and any other object is left unbound.
        if (viewType == 0) {
            holder.bindBanners(context, items[position] as List<Banner>, onBannerClick)
        } else if (items[position] is ChannelWithProgram) {
            holder.bindChannel(items[position] as ChannelWithProgram, onChannelClick, onProgramClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MixedViewHolder {
        // Both the banner and the channel bindings are inflated here, and only the one matching
        // viewType ends up in the holder.
        val binding: ItemBannerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_banner,
            parent,
            false
        )
        val channelBinding: ItemListChannelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_list_channel, parent, false)
        return if (viewType == 0) {
            MixedViewHolder(binding)
        } else {
            MixedViewHolder(channelBinding)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only position 0 can be a banner row, for example a List at position 2 gets type 1, fails the
     * ChannelWithProgram check and stays unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && items[position] is List<*>) {
            0
        } else {
            1
        }
    }
}
