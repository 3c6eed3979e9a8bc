/*
 * Shows RatioItem choices as item_ratio rows and keeps at most one of them selected. Each bind
 * captures the current listener, so rows bound before setListener keep the no-op until they are
 * rebound. selectRatio rewrites every item's selected flag and then redraws all rows.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.databinding.StatusTextBinding

class RatioAdapter : RecyclerView.Adapter<RatioViewHolder>() {

    private var items = arrayListOf<RatioItem>()
    /**
     * The default no-op makes taps harmless before setListener is called.
     */
    private var listener: (Int, RatioItem) -> Unit = { _, _ -> }

    fun setRatios(array: ArrayList<RatioItem>) {
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        holder.bind(items[position], position, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val binding = DataBindingUtil.inflate<StatusTextBinding>(
            LayoutInflater.from(parent.context), R.layout.item_ratio, parent, false
        )

        return RatioViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun selectRatio(position: Int) {
        // Only the item at position becomes true. A position outside 0 until itemCount, such as
        // -1, clears every selection. The flags are changed in place, so the caller's list changes
        // too.
        for (x in 0 until itemCount) items[x].selected = x == position

        notifyDataSetChanged()
    }

    fun setListener(listener: (Int, RatioItem) -> Unit) {
        this.listener = listener
    }

}
