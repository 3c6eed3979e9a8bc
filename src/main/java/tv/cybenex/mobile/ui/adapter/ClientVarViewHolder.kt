/*
 * Fills one ClientVar row, makes the whole row call onClick with that item, and runs pending
 * bindings so the new data shows at once.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.databinding.ClientVarBinding

class ClientVarViewHolder(private val binding: ClientVarBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(vod: ClientVar, onClick: (item: ClientVar) -> Unit) {
        binding.setClientVar(vod)
        binding.root.setOnClickListener {
            onClick(vod)
        }
        binding.executePendingBindings()
    }

}
