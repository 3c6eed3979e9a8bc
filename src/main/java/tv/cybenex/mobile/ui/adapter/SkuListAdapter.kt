/*
 * Shows Play product details as plain TextView rows; setSkuDetailsList replaces the list
 * wholesale, and subclasses decide what a tap does.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails

/** Rows of Play products (title and price); a tap goes to [onSkuDetailsClicked]. */
abstract class SkuListAdapter : RecyclerView.Adapter<SkuListAdapter.SkuViewHolder>() {
    private var skuDetailsList = emptyList<SkuDetails>()

    abstract fun onSkuDetailsClicked(item: SkuDetails)

    fun setSkuDetailsList(list: List<SkuDetails>) {
        skuDetailsList = list
        // The whole list is swapped without diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SkuViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val item = skuDetailsList[position]
        holder.text.text = "${item.title} ${item.price}"
        // Set on every bind, so a recycled row always reports the item it currently shows.
        holder.text.setOnClickListener { onSkuDetailsClicked(item) }
    }

    override fun getItemCount() = skuDetailsList.size

    class SkuViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
