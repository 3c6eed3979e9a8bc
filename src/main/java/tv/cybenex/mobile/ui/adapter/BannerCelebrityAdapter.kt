/*
 * Feeds a RecyclerView with a mixed list in which the first entry may be a list of banners, shown
 * as a full-width carousel, and every other entry is a celebrity promo row. The adapter picks a
 * view type for each position and inflates the layout for that type. It then hands each item and
 * its click callback to BannerCelebrityViewHolder, which casts the binding back to the type it
 * expects.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityPromoDetail
import tv.cybenex.mobile.databinding.BannerBinding as ItemBannerBinding
import tv.cybenex.mobile.databinding.CelebrityPromoBinding2 as ItemVodCelevrityBinding

class BannerCelebrityAdapter(
        private val context: Context, private var items: ArrayList<Any> ,
        private val onBannerClick: (Banner) -> Unit,
        private val onCelebrityPromoDetailClick: (CelebrityPromoDetail, String, String) -> Unit) : RecyclerView.Adapter<BannerCelebrityViewHolder>() {
    /**
     * Keeps the passed list by reference and redraws every row, since no finer change notification
     * is sent.
     */
    fun updateItems(items: ArrayList<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCelebrityViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding1: ItemBannerBinding = DataBindingUtil.inflate(inflater, R.layout.item_banner, parent, false)
        val binding2: ItemVodCelevrityBinding = DataBindingUtil.inflate(inflater, R.layout.item_vod_celevrity, parent, false)
        return when (viewType) {
            TYPE_FULLVIEW -> {
                BannerCelebrityViewHolder(binding1)
            }
            else -> {
                BannerCelebrityViewHolder(binding2)
            }
        }
    }

    /**
     * The cast here must match the layout inflated for the same view type, so a promo position
     * holding anything other than a CelebrityPromo throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BannerCelebrityViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_FULLVIEW -> {
                holder.bindBanners(context, items[position] as List<Banner>, onBannerClick)
            }
            else -> {
                holder.bindCelebrityPromo(context, items[position] as CelebrityPromo, onCelebrityPromoDetailClick)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only position 0 can be full view, and only when it holds an ArrayList; for example
     * [bannerList, promoA, promoB] gives types 0, 1, 1, and a list at any later position is typed
     * as a promo.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && items[position] is ArrayList<*>) {
            TYPE_FULLVIEW
        } else TYPE_NOFULLVIEW
    }

    companion object {
        private const val TYPE_FULLVIEW = 0
        private const val TYPE_NOFULLVIEW = 1
    }

}
