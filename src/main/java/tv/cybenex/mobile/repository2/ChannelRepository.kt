/*
 * Exposes channel sets and channels with their current programs from two Room DAOs to callers. The
 * two LiveData loaders each wrap a DAO query in a new MediatorLiveData that republishes every
 * emitted list unchanged. The two-program loader runs its query directly and returns a plain list.
 * Each loader overwrites its own field on every call.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import java.util.Date

class ChannelRepository(private val channelSetDao: ChannelSetDao, private val channelDao: ChannelDao) {

    /**
     * Replaced on every load call, so only the latest mediator is held.
     */
    private lateinit var channelSetList: MediatorLiveData<List<ChannelSetEntity>>
    private lateinit var channelList: MediatorLiveData<List<ChannelWithProgram>>
    private lateinit var channelNewList: List<ChannelWithTwoProgram>

    fun loadCurrentProgramChannels(channelSetId: Int): LiveData<List<ChannelWithProgram>> {

        val mediator = MediatorLiveData<List<ChannelWithProgram>>()
        channelList = mediator
        // Date().time is read once here, so later emissions from this query still use the time of
        // this call.
        channelList.addSource(channelDao.getCurrentProgramChannelList(channelSetId, Date().time),
                object : Observer<List<ChannelWithProgram>> {
                    override fun onChanged(changedList: List<ChannelWithProgram>) {
                        // The source emits only while the returned mediator has an active
                        // observer.
                        mediator.value = changedList
                    }
                })

        return channelList
    }

    // A channel set id of -1 stands for the favorite channels
    fun loadChannelsWithTwoPrograms(channelSetId: Int): List<ChannelWithTwoProgram> {
        channelNewList = emptyList()

        // Any other id, including other negatives, queries that channel set.
        channelNewList = if (channelSetId == -1)
            channelDao.getFavoriteChannelList(Date().time)
        else
            channelDao.getChannelList(Date().time, channelSetId)

        return channelNewList
    }

    fun loadChannelSets(): LiveData<List<ChannelSetEntity>> {
        val mediator = MediatorLiveData<List<ChannelSetEntity>>()
        channelSetList = mediator
        channelSetList.addSource(channelSetDao.getAll(),
                object : Observer<List<ChannelSetEntity>> {
                    override fun onChanged(changedList: List<ChannelSetEntity>) {
                        mediator.value = changedList
                    }
                })

        return channelSetList
    }

}
