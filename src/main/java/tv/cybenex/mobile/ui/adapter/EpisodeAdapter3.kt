package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.databinding.EpisodeItemBinding4

class EpisodeAdapter3: RecyclerView.Adapter<EpisodeAdapter3.EpisodeViewHolder>() {

    private var episodes = ArrayList<EpisodeData>()
    private var episodeClickListener: ((episode: EpisodeData) -> Unit) = {}

    /**
     * A list position, not a seq value; stays -1 until selectEpisode finds a matching episode.
     */
    private var selectedIndex = -1

    fun setEpisodes(episodes: ArrayList<EpisodeData>) {
        this.episodes = episodes
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(episodes[position], episodeClickListener)
    }

    override fun getItemCount(): Int = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val viewHolder = DataBindingUtil.inflate<EpisodeItemBinding4>(
                LayoutInflater.from(parent.context), R.layout.episode_item_4,
                parent, false)
        return EpisodeViewHolder(viewHolder)
    }

    fun setOnEpisodeClickListener(listener: (episode: EpisodeData) -> Unit) {
        this.episodeClickListener = listener
    }

    /**
     * index is compared with each episode's seq, not its position. Every select flag is rewritten,
     * and if no seq matches, selectedIndex keeps its previous value.
     */
    fun selectEpisode(index: Int) {
        for (i in 0 until this.itemCount) {
            episodes[i].isSelect = episodes[i].seq == index
            if (episodes[i].seq == index) {
                selectedIndex = i
            }
        }
        notifyDataSetChanged()
    }

    class EpisodeViewHolder(private val binding: EpisodeItemBinding4)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(episode: EpisodeData, onClick: (episode: EpisodeData) -> Unit) {
            binding.setEpisode(episode)
            binding.root.setOnClickListener {
                onClick(episode)
            }
            binding.executePendingBindings()
        }

    }

}
