/*
 * Supplies the horizontal items of one celebrity promo row. All items in a row share one view
 * type, chosen by the promo's type code: codes "00" and "01" use the author layout and any other
 * code uses the video layout. Each detail goes to CelebrityViewHolder2 together with the parent
 * promo and the callback.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityPromoDetail
import tv.cybenex.mobile.databinding.CelebrityPromoBinding4 as ItemVodCelevrityVodBinding
import tv.cybenex.mobile.databinding.CelebrityPromoItemBinding as ItemVodCelevrityAuthorBinding

class CelebrityPromoAdapter(
        private val celebrityPromo: CelebrityPromo,
        private val details: List<CelebrityPromoDetail>,
        private val onClick: (CelebrityPromoDetail, String, String) -> Unit
) : RecyclerView.Adapter<CelebrityViewHolder2>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebrityViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding1: ItemVodCelevrityAuthorBinding = DataBindingUtil.inflate(inflater, R.layout.item_vod_celevrity_author, parent, false)
        val binding2: ItemVodCelevrityVodBinding = DataBindingUtil.inflate(inflater, R.layout.item_vod_celevrity_vod, parent, false)
        return when (viewType) {
            TYPE_VOD -> {
                CelebrityViewHolder2(binding2)
            }
            else -> {
                CelebrityViewHolder2(binding1)
            }
        }
    }

    /**
     * Uses the same view type as onCreateViewHolder, so bindVod always gets the video binding and
     * bindAuthor always gets the author binding.
     */
    override fun onBindViewHolder(holder: CelebrityViewHolder2, position: Int) {
        when (getItemViewType(position)) {
            TYPE_VOD -> {
                holder.bindVod(details[position], celebrityPromo, onClick)
            }
            else -> {
                holder.bindAuthor(details[position], celebrityPromo, onClick)
            }
        }
    }

    /**
     * One item per detail; an empty detail list gives an empty row.
     */
    override fun getItemCount(): Int {
        return details.size
    }

    /**
     * Position is ignored; for example promoType "00" or "01" gives TYPE_AUTHOR for every item,
     * while "02" or null gives TYPE_VOD.
     */
    override fun getItemViewType(position: Int): Int {
        return if (celebrityPromo.promoType != TYPE_AUTHOR_VOD && celebrityPromo.promoType != TYPE_AUTHOR_CELEBRITY) {
            TYPE_VOD
        } else TYPE_AUTHOR
    }

    companion object {
        private const val TYPE_AUTHOR_CELEBRITY = "01"
        private const val TYPE_VOD = 1
        private const val TYPE_AUTHOR = 0
        private const val TYPE_AUTHOR_VOD = "00"
    }

}
