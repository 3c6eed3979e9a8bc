/*
 * Reads and writes channel set rows, and swaps the whole table through updateData when a new list
 * arrives.
 */
package tv.cybenex.mobile.data.room.dao

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity

/**
 * tbChannelSet: the channel sets (packages) that group the channels.
 */
abstract class ChannelSetDao {
    abstract fun deleteAllChannelSet()
    abstract fun getAll(): LiveData<List<ChannelSetEntity>>
    abstract fun getCount(): Int
    abstract fun getName(providerID: Int): String?
    abstract fun insertAll(channelSetList: List<ChannelSetEntity>)
    abstract fun delete(item: ChannelSetEntity)
    abstract fun update(item: ChannelSetEntity)
    abstract fun insert(item: ChannelSetEntity)
    abstract fun insert(vararg items: ChannelSetEntity)

    /**
     * Replaces every stored channel set with the given ones.
     */
    open fun updateData(data: List<ChannelSetEntity>) {
        // The delete runs before the insert, so only the given sets remain afterwards. An empty
        // list leaves no sets at all.
        deleteAllChannelSet()
        insertAll(data)
    }
}
