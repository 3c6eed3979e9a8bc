/*
 * Exposes one accessor for each table's DAO. Callers obtain the database once and ask it for the
 * DAO they need, so every DAO below works against the same database. The DAOs' open helpers call
 * their own abstract queries, so the delete-then-insert steps they run also go to this database.
 */
package tv.cybenex.mobile.data.room

import androidx.room.RoomDatabase
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.dao.DramaCategoryDao
import tv.cybenex.mobile.data.room.dao.EpisodeDao
import tv.cybenex.mobile.data.room.dao.EpisodeTypesDao
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.dao.ProgramDao
import tv.cybenex.mobile.data.room.dao.VodDao

/**
 * The app's Room database; AppDatabase_Impl holds the schema and builds the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun vodDao(): VodDao
    abstract fun dramaCategoryDao(): DramaCategoryDao
    abstract fun channelDao(): ChannelDao
    abstract fun channelSetDao(): ChannelSetDao
    abstract fun episodeDao(): EpisodeDao
    abstract fun programDao(): ProgramDao
    abstract fun episodeTypesDao(): EpisodeTypesDao
    abstract fun favChannelDao(): FavChannelDao
}
