/*
 * Binds one promo detail into either the author layout or the video item layout and makes the
 * whole item clickable. A click passes the detail, the parent promo's type and the promo's title
 * to the callback supplied by CelebrityPromoAdapter.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityPromoDetail
import tv.cybenex.mobile.databinding.CelebrityPromoItemBinding as ItemVodCelevrityAuthorBinding
import tv.cybenex.mobile.databinding.CelebrityPromoBinding4 as ItemVodCelevrityVodBinding

class CelebrityViewHolder2(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bindAuthor(celebrityPromoDetail: CelebrityPromoDetail, celebrityPromo: CelebrityPromo, onClick: (CelebrityPromoDetail, String, String) -> Unit) {
        val binder = binding as ItemVodCelevrityAuthorBinding
        binder.setPromoDetail(celebrityPromoDetail)
        // The !! checks run when the item is tapped, not at bind time, so a promo with a null type
        // or title fails only on click.
        binding.getRoot().setOnClickListener { onClick.invoke(celebrityPromoDetail , celebrityPromo.promoType!!, celebrityPromo.promoTitle!!) }
        binding.executePendingBindings()
    }

    fun bindVod(celebrityPromoDetail: CelebrityPromoDetail, celebrityPromo: CelebrityPromo, onClick: (CelebrityPromoDetail, String, String) -> Unit) {
        val binder = binding as ItemVodCelevrityVodBinding
        binder.setPromoDetail(celebrityPromoDetail)
        binding.getRoot().setOnClickListener { onClick.invoke(celebrityPromoDetail , celebrityPromo.promoType!!, celebrityPromo.promoTitle!!) }
        binding.executePendingBindings()
    }
}
