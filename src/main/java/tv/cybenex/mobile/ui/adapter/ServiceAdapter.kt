/*
 * Lists ServiceInfo plans in item_available_plan rows, keeping the constructor Context and passing
 * it with each item to ServiceViewHolder.bind. The list starts empty, and setServices replaces it
 * by reference and redraws all rows.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.databinding.ServiceItemBinding

class ServiceAdapter(private val context: Context) :
    RecyclerView.Adapter<ServiceViewHolder>() {

    private var items = arrayListOf<ServiceInfo>()

    fun setServices(array: ArrayList<ServiceInfo>) {
        // The adapter keeps the caller's list, not a copy.
        items = array
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(this.context, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = DataBindingUtil.inflate<ServiceItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_available_plan, parent, false
        )

        return ServiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
