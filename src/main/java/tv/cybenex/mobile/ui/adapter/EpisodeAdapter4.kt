/*
 * Shows episodes as text labels from a list the caller supplies through setEpisodes, with a click
 * callback set through setEpisodeClickListener. The selection is stored as the isSelect flag on
 * each EpisodeData, which EpisodeViewHolder2 reads when it binds a row.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.databinding.TextLabelBinding

class EpisodeAdapter4: RecyclerView.Adapter<EpisodeViewHolder2>() {
    private var episodes = ArrayList<EpisodeData>()
    /**
     * Starts as a no-op. Rows bound before setEpisodeClickListener runs keep the old callback
     * until they are bound again, because the setter does not notify.
     */
    private var onEpisodeClick: (episode: EpisodeData) -> Unit = { }

    fun setEpisodes(array: ArrayList<EpisodeData>) {
        // Keeps a reference to the caller's list, so selectEpisode changes the caller's
        // EpisodeData objects.
        episodes = array
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: EpisodeViewHolder2, position: Int) {
        holder.bind(episodes[position],onEpisodeClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder2 {
        val binding = DataBindingUtil.inflate<TextLabelBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_player_episode,
                parent,
                false
        )
        return EpisodeViewHolder2(binding)
    }


    override fun getItemCount(): Int {
        return episodes.size
    }

    fun setEpisodeClickListener(listener: (episode: EpisodeData) -> Unit) {
        onEpisodeClick = listener
    }

    /**
     * Sets isSelect on each episode whose seq matches and clears it on all the others. With seqs
     * 1, 2, 3 and seq 3, only the third is selected. A seq that matches nothing clears every
     * episode.
     */
    fun selectEpisode(seq: Int) {
        for (x in 0 until itemCount) {
            episodes[x].isSelect= episodes[x].seq == seq
        }
        notifyDataSetChanged()
    }

}
