/*
 * Binds one CelebrityRelated item into its data-binding row and calls the given callback with that
 * item when the row is tapped.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.databinding.CelebrityRelatedBinding

class CelebrityViewHolder(private val binding: CelebrityRelatedBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(episode: CelebrityRelated, onEpisodeClick: (CelebrityRelated) -> Unit) {
        binding.setCelebrity(episode)
        binding.root.setOnClickListener(CelebrityClickListener(onEpisodeClick, episode))
        // Applies the binding at once instead of on the next frame, so a recycled row never shows
        // the previous item.
        binding.executePendingBindings()
    }

    private class CelebrityClickListener(private val callback: (CelebrityRelated) -> Unit, private val related: CelebrityRelated) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(related)
        }
    }
}
