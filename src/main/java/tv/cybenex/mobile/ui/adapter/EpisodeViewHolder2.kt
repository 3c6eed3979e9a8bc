/*
 * Binds one episode as a text label, shows it expanded when the episode is selected, and passes
 * clicks to the callback.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.databinding.TextLabelBinding

class EpisodeViewHolder2(private val binding: TextLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(episode: EpisodeData, onClick: (episode: EpisodeData) -> Unit) {
        // For episode 5, the label text is 第 5 集.
        binding.setText("第 ${episode.episode} 集")
        binding.setExpanded(episode.isSelect)
        binding.root.setOnClickListener {
            onClick(episode)
        }
        binding.executePendingBindings()
    }
}
