/*
 * Binds an Episode and a separate title string into one data-binding row and calls the given
 * callback with that episode on a tap.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.databinding.EpisodeItemBinding

class EpisodeViewHolder(private val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(name: String, episode: Episode, onEpisodeClick: (Episode) -> Unit) {
        binding.setEpisodeTitle(name)
        binding.setEpisode(episode)
        binding.root.setOnClickListener(EpisodeClickListener(onEpisodeClick, episode))
        // Applies the pending bindings immediately so a reused row does not briefly show the
        // previous episode.
        binding.executePendingBindings()
    }

    private class EpisodeClickListener(private val callback: (Episode) -> Unit, private val episode: Episode) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(episode)
        }
    }
}
