/*
 * Shows a list of BitrateData entries in a RecyclerView, inflating item_bitrate rows through data
 * binding and handing each row to BitrateViewHolder along with the click callback. The list starts
 * empty and is replaced as a whole by setBitrates, which redraws every row.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.databinding.SettingsBinding2
import tv.cybenex.player.BitrateData

class BitrateAdapter(context: Context, private var onClick: (Int, BitrateData) -> Unit) :
    RecyclerView.Adapter<BitrateViewHolder>() {

    private var items = arrayListOf<BitrateData>()

    fun setBitrates(array: ArrayList<BitrateData>) {
        // The caller's list is held by reference, not copied, so later edits to it appear only
        // after another notify call.
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BitrateViewHolder, position: Int) {
        // The position is passed along so the callback can report which row was tapped.
        holder.bind(items[position], position, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BitrateViewHolder {
        val binding = DataBindingUtil.inflate<SettingsBinding2>(
            LayoutInflater.from(parent.context), R.layout.item_bitrate, parent, false
        )

        return BitrateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
