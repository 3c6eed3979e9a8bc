/*
 * Binds a Program into one of three generated binding types, chosen by the holder's view type.
 * Type 0 expects ProgramItemBinding3, type 1 ProgramItemBinding, and any other type
 * ProgramItemBinding5. The binding passed to the constructor must match the view type the adapter
 * reports for that row, or the cast throws ClassCastException.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.databinding.ProgramItemBinding5
import tv.cybenex.mobile.databinding.ProgramItemBinding
import tv.cybenex.mobile.databinding.ProgramItemBinding3

class ProgramViewHolder(
    private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(program: Program) {
        when (itemViewType) {
            0 -> (this.binding as ProgramItemBinding3).setProgram(program)
            1 -> (this.binding as ProgramItemBinding).setProgram(program)
            else -> (this.binding as ProgramItemBinding5).setProgram(program)
        }

        this.binding.executePendingBindings()
    }
}
