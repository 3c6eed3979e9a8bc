/*
 * Hands the caller LiveData of channels together with their current programs, as the channel
 * repository loads them for a server time the caller passes in.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.ChannelRepository

/**
 * 頻道節目 ViewModel
 * 繼承 ViewModel，負責向 Repository 請求頻道與節目
 */
class ChannelProgramViewModel(
        sharedPreferenceManager: PreferenceStore,
        private val channelRepository: ChannelRepository,
        bannerRepository: BannerRepository
) : ViewModel() {

    /** 存放頻道與節目的 LiveData */
    private lateinit var channelData: LiveData<List<ChannelWithProgram>>

    /**
     * 從 Repository 取得頻道與節目資料
     */
    fun loadChannelPrograms(serverTime: Int): LiveData<List<ChannelWithProgram>> {
        channelData = MutableLiveData()
        // Each call replaces the stored LiveData with a new one from the repository, so observers
        // of an earlier result do not see later loads; serverTime is passed through unchanged.
        channelData = channelRepository.loadCurrentProgramChannels(serverTime)
        return channelData
    }
}
