/*
 * Lists videos in either a portrait or a landscape row style. setVods sets the style and the data
 * for the whole list, getItemViewType turns the style into view type 0 or 1, onCreateViewHolder
 * picks the matching binding, and bind casts the binding back using the same flag. The click
 * listener from setOnVodClickListener reaches each row at its next bind.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.databinding.VodItemBaseBinding as ItemVodInnerRelatedBinding
import tv.cybenex.mobile.databinding.VodItemBinding6 as ItemVodInnerRelatedLandBinding

class VodAdapter: RecyclerView.Adapter<VodAdapter.VodViewHolder>() {

    private var vods = ArrayList<VodData>()
    private var vodClickListener: ((vod: VodData) -> Unit) = {}
    /**
     * Applies to every row; changing it through setVods redraws all rows, so they take the new
     * view type.
     */
    private var landscape = false

    fun setVods(landscape: Boolean, vods: ArrayList<VodData>) {
        this.landscape = landscape
        this.vods = vods
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VodViewHolder, position: Int) {
        holder.bind(landscape, vods[position], vodClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder1 = DataBindingUtil.inflate<ItemVodInnerRelatedBinding>(
                inflater, R.layout.item_vod_inner_related, parent, false)
        val viewHolder2 = DataBindingUtil.inflate<ItemVodInnerRelatedLandBinding>(
                inflater, R.layout.item_vod_inner_related_land, parent, false)

        // Type 0 wraps the portrait binding and type 1 the landscape one.
        return if (viewType == 0) {
            VodViewHolder(viewHolder1)
        } else {
            VodViewHolder(viewHolder2)
        }
    }

    override fun getItemCount(): Int = vods.size

    override fun getItemViewType(position: Int): Int {
        return if (landscape) 1 else 0
    }

    fun setOnVodClickListener(listener: (vod: VodData) -> Unit) {
        this.vodClickListener = listener
    }

    class VodViewHolder(private var binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(landscape: Boolean, vod: VodData, onClick: (vod: VodData) -> Unit) {
            // The casts hold because RecyclerView only binds a holder at positions of the view
            // type it was created for, and both getItemViewType and this flag come from the same
            // landscape field.
            if (landscape) {
                binding = binding as ItemVodInnerRelatedLandBinding
                (binding as ItemVodInnerRelatedLandBinding).setVod(vod)
                (binding as ItemVodInnerRelatedLandBinding).root.setOnClickListener {
                    onClick(vod)
                }
                binding.executePendingBindings()
            } else {
                binding = binding as ItemVodInnerRelatedBinding
                (binding as ItemVodInnerRelatedBinding).setVod(vod)
                (binding as ItemVodInnerRelatedBinding).root.setOnClickListener {
                    onClick(vod)
                }
                binding.executePendingBindings()
            }
        }

    }

}
