/*
 * Feeds ConcentrationData entries to a banner carousel built on the youth banner library's
 * BannerAdapter. Each page shows the item's mobile head frame image loaded by Glide, its title and
 * a play icon. onCreateHolder inflates cbv_item_image, BannerViewHolder looks up the three views
 * once, and onBindView fills them and forwards taps to onClick.
 */
package tv.cybenex.mobile.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ConcentrationData

class ConcentrationBannerAdapter(
    list: List<ConcentrationData>,
    val onClick: (ConcentrationData) -> Unit
) : BannerAdapter<ConcentrationData, ConcentrationBannerAdapter.BannerViewHolder>(list) {

    override fun onBindView(
        holder: BannerViewHolder?, data: ConcentrationData?, position: Int, size: Int
    ) {
        // The image loads only when data is non-null, and the holder is forced non-null here, so a
        // null holder with non-null data throws.
        if (data !== null) Glide.with(holder!!.itemView).load(data.headFrameMobile)
                .into(holder.imageView)

        holder?.titleView?.text = data?.title
        // The icon is hidden but keeps its space only when both cdnId and iframeUrl are null or
        // empty. For example, an empty cdnId with an iframeUrl set still shows it.
        holder?.playButton?.visibility =
            if (TextUtils.isEmpty(data?.cdnId) && TextUtils.isEmpty(data?.iframeUrl)) View.INVISIBLE else View.VISIBLE

        // With null data the listener is still set but does nothing.
        holder?.itemView?.setOnClickListener {
            data?.let { onClick(it) }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.cbv_item_image, parent, false)

        return BannerViewHolder(view)
    }

    /**
     * Views are found once per inflated page, so rebinding never searches the view tree again.
     */
    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val playButton: ImageView = view.findViewById(R.id.iv_play)
        val titleView: TextView = view.findViewById(R.id.tv_title)
    }

}
