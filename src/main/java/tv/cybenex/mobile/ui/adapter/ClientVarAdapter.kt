/*
 * Binds a fixed list of ClientVar items, given at construction, into rows inflated from the
 * item_vod_record layout, and a click on a row hands its item to onItemClick. There is no setter,
 * so getItemCount reads the constructor's list directly.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.databinding.ClientVarBinding

class ClientVarAdapter(private val items: ArrayList<ClientVar>,
                       private val onItemClick: (item: ClientVar) -> Unit)
    : RecyclerView.Adapter<ClientVarViewHolder>() {

    override fun onBindViewHolder(holder: ClientVarViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientVarViewHolder {
        val binding = DataBindingUtil.inflate<ClientVarBinding>(
                LayoutInflater.from(parent.context), R.layout.item_vod_record, parent, false)
        return ClientVarViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

}
