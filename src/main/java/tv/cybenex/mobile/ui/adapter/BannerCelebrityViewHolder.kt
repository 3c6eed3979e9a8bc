/*
 * Binds the two row kinds of BannerCelebrityAdapter with a single holder class that keeps its
 * binding as a plain ViewDataBinding. Each bind method casts that binding to the generated type of
 * its own layout. A holder must therefore be bound only by the method that matches the layout it
 * was created with. Banner rows are filtered and handed to a carousel adapter, and promo rows set
 * up a nested horizontal list driven by CelebrityPromoAdapter.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.content.res.Configuration
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityPromoDetail
import tv.cybenex.mobile.databinding.BannerBinding as ItemBannerBinding
import tv.cybenex.mobile.databinding.CelebrityPromoBinding2 as ItemVodCelevrityBinding
import tv.cybenex.mobile.utils.LayoutUtils

class BannerCelebrityViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Orientation is read at bind time. Items whose URL for that orientation is empty are skipped,
     * so the banner can show fewer items than given.
     */
    fun bindBanners(context: Context, items: List<Banner>, onClick: (Banner) -> Unit) {
        val banner: com.youth.banner.Banner<*, *> = (binding as ItemBannerBinding).banner
        val shown = ArrayList<Banner>()
        // Collects the banners whose image URL for the current orientation is non-empty
        for (item in items) {
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (item.image_PC.isNotEmpty()) {
                        shown.add(item)
                    }
                }
                else -> {

                    if (item.image_Mobile.isNotEmpty()) {
                        shown.add(item)
                    }
                }
            }

        }
        (banner as com.youth.banner.Banner<Banner, HomeBannerAdapter>).setAdapter(HomeBannerAdapter(shown, context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE, onClick))
        LayoutUtils.setResponsiveSize(context, banner)
    }

    /**
     * Binds one promo row; promoDetail must be non-null or the !! throws NullPointerException. The
     * nested list gets a fresh adapter and layout manager on every bind, so a recycled row never
     * shows the previous promo's items.
     */
    fun bindCelebrityPromo(context: Context, celebrityPromo: CelebrityPromo, onClick: (CelebrityPromoDetail, String, String) -> Unit){
        val recyclerView = (binding as ItemVodCelevrityBinding).recyclerView
        binding.setPromo(celebrityPromo)
        recyclerView.setAdapter(CelebrityPromoAdapter(celebrityPromo, celebrityPromo.promoDetail!!, onClick))
        recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        recyclerView.setHasFixedSize(true)
        // Promo type "02" gets the dark primary background, and every other type, null included,
        // gets black.
        if(celebrityPromo.promoType == "02"){
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }else{
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
        }
        // Applies the promo binding right away, so the row carries its data before RecyclerView
        // measures it.
        binding.executePendingBindings()

    }

}
