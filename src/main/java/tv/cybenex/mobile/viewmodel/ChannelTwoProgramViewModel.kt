/*
 * Loads channels that are each paired with two programs for the day offset fixed at construction,
 * calling the repository synchronously and keeping the last list in a private field.
 */
package tv.cybenex.mobile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.repository2.ChannelRepository

class ChannelTwoProgramViewModel(
        private val channelRepository: ChannelRepository,
        private val dayOffset: Int
) : ViewModel() {

    private var channelTwoPrograms: List<ChannelWithTwoProgram> = listOf()

    /**
     * Both bindable flags start false, and no method in this class changes them.
     */
    val loading = ObservableBoolean(false)
    val empty = ObservableBoolean(false)

    fun loadPrograms(): List<ChannelWithTwoProgram> {
        // 從 Repository 請求頻道與其節目的複合資料
        channelTwoPrograms = channelRepository.loadChannelsWithTwoPrograms(dayOffset)
        return channelTwoPrograms
    }
}
