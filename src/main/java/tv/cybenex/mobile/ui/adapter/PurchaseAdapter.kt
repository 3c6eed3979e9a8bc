/*
 * Lists purchase records in rows built from the item_expenses_record layout. setPurchases replaces
 * the whole list and redraws. Each bind passes the constructor's context so the view holder can
 * read string resources when deciding what a row shows.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.databinding.PurchaseInfoBinding

class PurchaseAdapter(private val context: Context)
    : RecyclerView.Adapter<PurchaseViewHolder>() {

    /**
     * Empty until setPurchases runs, so the list starts with zero rows.
     */
    private var purchases = ArrayList<PurchaseInfo>()

    fun setPurchases(purchases: ArrayList<PurchaseInfo>) {
        this.purchases = purchases
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        holder.bind(context, purchases[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val binding = DataBindingUtil.inflate<PurchaseInfoBinding>(
                LayoutInflater.from(parent.context), R.layout.item_expenses_record, parent, false)
        return PurchaseViewHolder(binding)
    }

    override fun getItemCount(): Int = purchases.size

}
