package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.databinding.EpisodeItemBinding3

class EpisodeAdapter2() : RecyclerView.Adapter<EpisodeAdapter2.EpisodeViewHolder>() {
    private var episodes = ArrayList<EpisodeData>()
    private var onEpisodeClick: (EpisodeData) -> Unit = {}

    /**
     * Keeps the given list itself, and selectEpisode writes the select flag into those same
     * objects.
     */
    fun setEpisodes(episodes: ArrayList<EpisodeData>) {
        this.episodes = episodes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: EpisodeItemBinding3 = DataBindingUtil.inflate(inflater, R.layout.episode_item_3, parent, false)
        return EpisodeViewHolder(
                binding
        )
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val vod = episodes[position]
        holder.bind(vod, onEpisodeClick)
    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    /**
     * The listener is captured at bind time, so rows already bound keep the old one until they are
     * rebound.
     */
    fun setOnEpisodeClickListener(onClick: (EpisodeData) -> Unit) {
        onEpisodeClick = onClick
    }

    /**
     * Selects every episode whose seq equals episodeNo and clears the rest. If none match, nothing
     * is selected. All rows are then redrawn.
     */
    fun selectEpisode(episodeNo: Int) {
        for (i in 0 until itemCount) {
            episodes[i].isSelect = episodes[i].seq == episodeNo
        }
        notifyDataSetChanged()
    }

    class EpisodeViewHolder(private val binding: EpisodeItemBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(episode: EpisodeData, onClick: (EpisodeData) -> Unit) {
            binding.setEpisode(episode)
            binding.root.setOnClickListener { onClick(episode) }
            binding.executePendingBindings()
        }
    }

}
