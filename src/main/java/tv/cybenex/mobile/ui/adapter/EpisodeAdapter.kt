/*
 * Lists Episode items in item_vod_celevrity_vod_land rows, passing each EpisodeViewHolder the
 * adapter-wide name, the episode and the click callback. It starts with the list given at
 * construction; setEpisodes swaps in a new list by reference and redraws all rows.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.databinding.EpisodeItemBinding

class EpisodeAdapter(
    private val name: String,
    private var items: ArrayList<Episode>,
    private val onEpisodeClick: (Episode) -> Unit
) : RecyclerView.Adapter<EpisodeViewHolder>() {

    fun setEpisodes(array: ArrayList<Episode>) {
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        // Every row receives the same name, whichever episode it shows.
        holder.bind(this.name, items[position], onEpisodeClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val binding = DataBindingUtil.inflate<EpisodeItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_vod_celevrity_vod_land, parent, false
        )

        return EpisodeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
