/*
 * Shows a list of CelebrityRelated items in a RecyclerView, with CelebrityViewHolder doing the
 * binding and forwarding taps to onEpisodeClick.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.databinding.CelebrityRelatedBinding

class CelebrityAdapter(private var items: ArrayList<CelebrityRelated>, private val onEpisodeClick: (CelebrityRelated) -> Unit) : RecyclerView.Adapter<CelebrityViewHolder>() {
    /**
     * Keeps the given list itself rather than a copy and redraws every row, so later edits to that
     * list appear only after another notify.
     */
    fun setItems(array: ArrayList<CelebrityRelated>) {
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CelebrityViewHolder, position: Int) {
        holder.bind(items[position], onEpisodeClick)
    }

    /**
     * Each row is inflated through data binding and then wrapped in a CelebrityViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebrityViewHolder {
        val binding: CelebrityRelatedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            2131558570,
            parent,
            false
        )
        return CelebrityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
