/*
 * Binds one purchase row and sets showPrice only for an ATM payment whose status text equals the
 * localized pending-order string; a pending non-ATM payment, or an ATM one in another status,
 * hides it.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.databinding.PurchaseInfoBinding

class PurchaseViewHolder(private val binding: PurchaseInfoBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, purchaseInfo: PurchaseInfo) {
        binding.setPurchaseInfo(purchaseInfo)
        binding.setShowPrice((purchaseInfo.fsPAY_TYPE == "ATM" &&
                purchaseInfo.fsPAY_STATUS == context.getString(R.string.order_status_pending)))
        binding.executePendingBindings()
    }
}
