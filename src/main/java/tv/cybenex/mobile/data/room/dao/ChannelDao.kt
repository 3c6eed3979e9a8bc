/*
 * Reads and writes channel rows. Room fills in the abstract queries, and the two open methods
 * build on them. getChannelMoreList reorders one query's result to match a caller's id order, and
 * updateData swaps the whole table for a new list.
 */
package tv.cybenex.mobile.data.room.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.data.room.entity.ChannelEntity

/**
 * tbChannel: the channels of every channel set, with the current and next programme and the
 * favourite flag joined in by the list queries.
 */
abstract class ChannelDao {
    abstract fun insert(channel: ChannelEntity)
    abstract fun insert(vararg channel: ChannelEntity)
    abstract fun delete(channel: ChannelEntity)
    abstract fun update(channel: ChannelEntity)
    abstract fun deleteAllChannel()
    abstract fun insertAll(items: List<ChannelEntity>)
    abstract fun getChannelList(fnSetId: Int): List<ChannelEntity>
    abstract fun getChannel(fnId: Int): ChannelEntity?
    abstract fun getCurrentProgramChannelList(selectedChannelSet: Int, time: Long): LiveData<List<ChannelWithProgram>>
    abstract fun getChannelList(time: Long, teamList: ArrayList<Int>): List<ChannelWithTwoProgram>
    abstract fun getFavoriteChannelList(time: Long): List<ChannelWithTwoProgram>
    abstract fun getChannelList(time: Long, selectedChannelSet: Int): List<ChannelWithTwoProgram>
    abstract fun getCount(): Int
    abstract fun selectAllChannelList(): Cursor
    abstract fun selectAll(): Cursor

    /**
     * The channels of a promo, in the promo's own order (the query sorts by channel number).
     */
    open fun getChannelMoreList(time: Long, channelIdList: ArrayList<Int>): List<ChannelWithTwoProgram> {
        // indexOf gives each channel its position in channelIdList, and sortedBy keeps that order.
        // For ids [30, 12, 7] that the query returns as 7, 12, 30, the result is 30, 12, 7. A
        // channel whose id is not in the list gets -1 and sorts first.
        return getChannelList(time, channelIdList).sortedBy { channelIdList.indexOf(it.channelId) }
    }

    /**
     * Replaces every stored channel with the given ones.
     */
    open fun updateData(items: List<ChannelEntity>) {
        // Deleting first means the insert leaves exactly the given channels. An empty list leaves
        // the table empty.
        deleteAllChannel()
        insertAll(items)
    }
}
