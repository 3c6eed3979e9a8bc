/*
 * Holds either a banner binding or a channel binding behind one ViewDataBinding type. The adapter
 * must call bindBanners only on holders made with the banner binding and bindChannel only on
 * channel ones, since each method casts the binding. bindBanners filters the banners by the
 * current screen orientation and hands the rest to a HomeBannerAdapter. bindChannel sets the
 * channel and attaches two separate tap handlers.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.databinding.BannerBinding as ItemBannerBinding
import tv.cybenex.mobile.databinding.ChannelItemBinding2 as ItemListChannelBinding

class MixedViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindBanners(
        context: Context,
        items: List<Banner>,
        onClick: (Banner) -> Unit
    ) {
        (binding as ItemBannerBinding).banner
        // In landscape only banners with a non-empty image_PC are kept, in portrait only those
        // with a non-empty image_Mobile, for example three banners, one lacking image_PC, leave
        // two in landscape; if none remain the banner view keeps its previous adapter.
        val banners = arrayListOf<Banner>()
        for (banner in items) {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (banner.image_PC.isNotEmpty()) {
                    banners.add(banner)
                }
            } else {
                if (banner.image_Mobile.isNotEmpty()) {
                    banners.add(banner)
                }
            }
        }
        // The banners with an image are given to the banner view, which calls onClick on a tap
        if (banners.size > 0) {
            (binding.banner as com.youth.banner.Banner<Banner, HomeBannerAdapter>).setAdapter(HomeBannerAdapter(banners, context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE, onClick))
        }
    }

    /**
     * A tap on the whole row reports the channel to onClick, while a tap on the live icon reports
     * the same channel to onProgramClick instead.
     */
    fun bindChannel(channel: ChannelWithProgram, onClick: (ChannelWithProgram) -> Unit, onProgramClick: (ChannelWithProgram) -> Unit) {
        (binding as ItemListChannelBinding).setChannel(channel)
        binding.root.setOnClickListener(ChannelClickListener(onClick, channel))
        binding.liveIcon.setOnClickListener(ProgramClickListener(onProgramClick, channel))
        binding.executePendingBindings()
    }

    /**
     * Captures the channel at bind time so the tap reports the item this row was last bound to.
     */
    private class ChannelClickListener(private val callback: (ChannelWithProgram) -> Unit, private val program: ChannelWithProgram) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(program)
        }
    }

    /**
     * Kept apart from ChannelClickListener so the live icon can route the same channel to a
     * different callback.
     */
    private class ProgramClickListener(private val callback: (ChannelWithProgram) -> Unit, private val program: ChannelWithProgram) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(program)
        }
    }
}
