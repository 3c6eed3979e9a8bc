/*
 * Stores favourite channel ids. getCountChannelIsFav tells whether one id is stored, and
 * updateData swaps the whole set.
 */
package tv.cybenex.mobile.data.room.dao

import tv.cybenex.mobile.data.room.entity.FavChannelEntity

/**
 * tbFavChannel: the ids of the channels the user marked as favourites.
 */
abstract class FavChannelDao {
    abstract fun deleteAllChannel()
    abstract fun getCount(): Int
    abstract fun getCountChannelIsFav(id: Int): Int
    abstract fun insertAll(channels: List<FavChannelEntity>)
    abstract fun delete(channelEntity: FavChannelEntity)
    abstract fun update(channelEntity: FavChannelEntity)
    abstract fun insert(channelEntity: FavChannelEntity)
    abstract fun insert(vararg channels: FavChannelEntity)

    /**
     * Replaces every stored favourite with the given ones.
     */
    open fun updateData(channels: List<FavChannelEntity>) {
        // The delete runs before the insert, so the table ends up holding only the given
        // favourites. An empty list clears all of them.
        deleteAllChannel()
        insertAll(channels)
    }
}
