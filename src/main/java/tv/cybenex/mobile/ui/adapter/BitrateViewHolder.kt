/*
 * Fills one bitrate row from a BitrateData, using its name as the hint, its selected flag for
 * visibility and its clickable flag for the enabled state. It also wires a click that reports the
 * bound position and item.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.databinding.SettingsBinding2
import tv.cybenex.player.BitrateData

class BitrateViewHolder(private val binding: SettingsBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        bitrateData: BitrateData,
        position: Int,
        onClick: (Int, BitrateData) -> Unit
    ) {

        binding.setHint(bitrateData.name)
        binding.setVisible(bitrateData.selected)
        binding.setEnabled(bitrateData.clickable)

        // The position is captured at bind time, so if rows move without being rebound, the
        // reported index is the old one.
        binding.root.setOnClickListener {
            onClick(position, bitrateData)
        }

        // The values are applied now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

}
