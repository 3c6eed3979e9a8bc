/*
 * Shows SpeedItem choices with the same StatusTextBinding and item_ratio row layout as the ratio
 * list, passing each item, its position and the current listener to SpeedViewHolder.bind.
 * selectSpeed keeps at most one item selected by rewriting every flag and redrawing. Rows bound
 * before setListener keep the earlier listener until they are rebound.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.SpeedItem
import tv.cybenex.mobile.databinding.StatusTextBinding

class SpeedAdapter : RecyclerView.Adapter<SpeedViewHolder>() {

    private var items = arrayListOf<SpeedItem>()
    /**
     * Starts as a no-op, so taps are ignored until setListener is called.
     */
    private var listener: (Int, SpeedItem) -> Unit = { _, _ -> }

    fun setSpeeds(array: ArrayList<SpeedItem>) {
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        holder.bind(items[position], position, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = DataBindingUtil.inflate<StatusTextBinding>(
            LayoutInflater.from(parent.context), R.layout.item_ratio, parent, false
        )

        return SpeedViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun selectSpeed(position: Int) {
        // For example, position 2 in a list of four sets the flags to false, false, true, false.
        // An out-of-range position clears all of them, and the caller's list is changed in place.
        for (x in 0 until itemCount) items[x].selected = x == position

        notifyDataSetChanged()
    }

    fun setListener(listener: (Int, SpeedItem) -> Unit) {
        this.listener = listener
    }

}
