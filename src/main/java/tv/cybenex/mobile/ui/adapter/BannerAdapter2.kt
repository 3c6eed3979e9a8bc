/*
 * Adapts a list of BannerData into slides for a youth banner carousel, loading each slide's image
 * with Glide and wiring taps back to the caller. BannerViewHolder caches the slide's child views
 * once, and onBindView fills them on every bind. The pcLayout flag chosen at construction picks
 * which image URL is loaded and whether the detail fields (vendor, year, country, grade,
 * description and button) are filled at all. Each optional field is paired with a bar view, and
 * the two are shown or hidden together.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.BannerData

/**
 * onClick receives the bound BannerData when a slide is tapped; pcLayout is fixed for the
 * adapter's lifetime, so switching layouts needs a new adapter.
 */
class BannerAdapter2(list: List<BannerData>, val onClick: (BannerData)-> Unit, private val pcLayout: Boolean) :
    BannerAdapter<BannerData, BannerAdapter2.BannerViewHolder>(list) {


    /**
     * Looks each child view up once per inflated slide so that rebinding a reused holder does not
     * repeat findViewById.
     */
    inner class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val vendorImageView: ImageView = view.findViewById(R.id.iv_vendor)
        val vendorView: TextView = view.findViewById(R.id.tv_vendor)
        val vendorBarView: TextView = view.findViewById(R.id.tv_vendor_bar)
        val yearView: TextView = view.findViewById(R.id.tv_year)
        val yearBarView: TextView = view.findViewById(R.id.tv_year_bar)
        val countryView: TextView = view.findViewById(R.id.tv_country)
        val countryBarView: TextView = view.findViewById(R.id.tv_country_bar)
        val gradedView: TextView = view.findViewById(R.id.tv_graded)
        val descriptionView: TextView = view.findViewById(R.id.tv_description)
        val buttonView: TextView = view.findViewById(R.id.tv_button)

    }

    /**
     * Either argument may be null; a null data skips the image and the detail fields and sets the
     * title to null.
     */
    override fun onBindView(holder: BannerViewHolder?, data: BannerData?, position: Int, size: Int) {
        data?.let {
            // With pcLayout true the PC image URL is used; otherwise the mobile one is.
            var url = if (pcLayout) {
                it.imageUrlPC
            } else {
                it.imageUrlMobile
            }
            Glide.with(holder!!.itemView).load(url).into(holder.imageView)
        }
        holder?.titleView?.text = data?.title
        // A new listener is set on each bind so a reused holder reports its current item; a tap
        // does nothing when data was null.
        holder?.itemView?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                data?.let { onClick(it) }
            }
        })
        // When pcLayout is false none of the views below are touched, so they keep whatever the
        // layout or an earlier bind gave them.
        if (pcLayout && data != null && holder != null) {
            // A vendor image takes precedence over vendor text, and the text is cleared so both
            // never show at once; every branch also resets its views because holders are recycled.
            if (data.vendorImage.isNotEmpty()) {
                Glide.with(holder.itemView).load(data.vendorImage).into(holder.vendorImageView)
                holder.vendorImageView.visibility = View.VISIBLE
                holder.vendorView.text = ""
            } else {
                holder.vendorImageView.visibility = View.GONE
                if (data.vendor.isNotEmpty()) {
                    holder.vendorView.text = data.vendor
                } else {
                    holder.vendorView.text = ""
                }
            }
            // Each bar is tied to the field after it, for example year 0 with country set hides
            // the year and the vendor bar but shows the country and the year bar.
            if (data.year != 0) {
                holder.yearView.text = data.year.toString()
                holder.yearView.visibility = View.VISIBLE
                holder.vendorBarView.visibility = View.VISIBLE
            } else {
                holder.yearView.visibility = View.GONE
                holder.vendorBarView.visibility = View.GONE
            }
            if (data.country.isNotEmpty()) {
                holder.countryView.text = data.country
                holder.countryView.visibility = View.VISIBLE
                holder.yearBarView.visibility = View.VISIBLE
            } else {
                holder.countryView.visibility = View.GONE
                holder.yearBarView.visibility = View.GONE
            }
            if (data.gradedName.isNotEmpty()) {
                holder.gradedView.text = data.gradedName
                holder.gradedView.visibility = View.VISIBLE
                holder.countryBarView.visibility = View.VISIBLE
            } else {
                holder.gradedView.visibility = View.GONE
                holder.countryBarView.visibility = View.GONE
            }
            if (data.description.isNotEmpty()) {
                holder.descriptionView.text = data.description
            } else {
                holder.descriptionView.text = ""
            }
            if (data.btnLabel.isNotEmpty()) {
                holder.buttonView.text = data.btnLabel
                holder.buttonView.visibility = View.VISIBLE
            } else {
                holder.buttonView.visibility = View.GONE
            }
        }
    }

    /**
     * Passing false leaves attaching the inflated view to the parent to the RecyclerView.
     */
    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(group?.context).inflate(2131558615, group, false)
        return BannerViewHolder(view)
    }
}
