/*
 * Checks the Room DAOs that databaseModule provides through Koin. Every test body runs on a
 * separate thread via offMainThread, because Room rejects queries on the main thread. The database
 * is closed before Koin stops, and each test starts its own Koin.
 */
package tv.cybenex.mobile.data.room

import org.robolectric.RuntimeEnvironment
import org.junit.After
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.dao.ProgramDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import tv.cybenex.mobile.data.room.entity.FavChannelEntity
import tv.cybenex.mobile.di.databaseModule

@RunWith(RobolectricTestRunner::class)
class DatabaseModuleTest {
    private lateinit var db: AppDatabase

    @Before
    fun start() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(databaseModule) }
        // This is the same AppDatabase instance whose DAOs the tests later fetch from Koin, so
        // closing it in stop() ends them all.
        db = get(AppDatabase::class.java)
    }

    @After
    fun stop() {
        db.close()
        stopKoin()
    }

    /** Room refuses the main thread; the app's callers query from a background thread too. */
    private fun offMainThread(block: () -> Unit) {
        // get() blocks until the block finishes. It rethrows any failure wrapped in
        // ExecutionException, so a failed assert inside still fails the test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }

    /**
     * Channel id, name suffix and number all take the same value, so ch3 means channel 3. The
     * asset id can be overridden.
     */
    private fun channel(id: Int, setId: Int, asset: String = "4gtv-$id") =
        ChannelEntity(channelId = id, setId = setId, name = "ch$id", no = id, assetId = asset)

    @Test
    fun channelSyncReplacesOldRows() = offMainThread {
        val dao: ChannelDao = get(ChannelDao::class.java)
        dao.insertAll(listOf(channel(1, 1), channel(2, 1)))
        // updateData replaces every row: after channels 1 and 2 are inserted, updating with only
        // channel 3 leaves a count of 1.
        dao.updateData(listOf(channel(3, 2)))
        assertEquals(1, dao.getCount())
        assertEquals("ch3", dao.getChannel(3)?.name)
        assertEquals(null, dao.getChannel(1))

        val sets: ChannelSetDao = get(ChannelSetDao::class.java)
        sets.insertAll(listOf(ChannelSetEntity(1, "Old")))
        // The same replacement applies to sets: "Old" (1) is gone, and sets 2 and 3 remain.
        sets.updateData(listOf(ChannelSetEntity(2, "News"), ChannelSetEntity(3, "Movies")))
        assertEquals(2, sets.getCount())
        assertEquals(null, sets.getName(1))
        assertEquals("News", sets.getName(2))
    }

    @Test
    fun favouritesAddAndRemove() = offMainThread {
        val channels: ChannelDao = get(ChannelDao::class.java)
        val favs: FavChannelDao = get(FavChannelDao::class.java)
        channels.updateData(listOf(channel(1, 1), channel(2, 1)))
        favs.insert(FavChannelEntity(2))
        assertEquals(1, favs.getCountChannelIsFav(2))
        // Only channel 2 has a FavChannelEntity, so the favourite list holds just channel 2.
        assertEquals(listOf(2), channels.getFavoriteChannelList(0).map { it.channelId })
        // Set 1 is listed as channels 1 then 2, and isFav is 0 or 1 per channel: channel 1 is 0
        // and channel 2 is 1.
        assertEquals(listOf(0, 1), channels.getChannelList(0, 1).map { it.isFav })
        favs.delete(FavChannelEntity(2))
        assertEquals(0, favs.getCountChannelIsFav(2))
        assertEquals(0, channels.getFavoriteChannelList(0).size)
    }

    @Test
    fun promoChannelListKeepsThePromoOrder() = offMainThread {
        val channels: ChannelDao = get(ChannelDao::class.java)
        channels.updateData(listOf(channel(1, 1), channel(2, 1), channel(3, 1)))
        // The ids come back in the order given (3 then 1), not sorted by channel id.
        assertEquals(listOf(3, 1), channels.getChannelMoreList(0, arrayListOf(3, 1)).map { it.channelId })
    }

    @Test
    fun programUpdateReplacesTheGuide() = offMainThread {
        val dao: ProgramDao = get(ProgramDao::class.java)
        val channels: ChannelDao = get(ChannelDao::class.java)
        channels.updateData(listOf(channel(1, 1, "4gtv-a")))
        // Splits "yyyy-MM-dd HH:mm:ss" at the first space into the date and time parts that
        // Program takes.
        fun prog(title: String, start: String, end: String) =
            Program("4gtv-a", start.substringBefore(' '), start.substringAfter(' '), end.substringBefore(' '), end.substringAfter(' '), title)
        dao.update(0, listOf(prog("Old news", "2020-01-01 08:00:00", "2020-01-01 09:00:00")))
        val now = prog("Now", "2020-01-01 00:00:00", "2100-01-01 00:00:00")
        val later = prog("Later", "2100-01-01 00:00:00", "2100-01-01 01:00:00")
        // Uses the millisecond value of 2019-01-01 00:00:00, as Program computes it, as the
        // cut-off passed to update.
        val cutOff = prog("", "2019-01-01 00:00:00", "2019-01-01 00:00:00").startTime.time
        dao.update(cutOff, listOf(prog("Too old", "2018-01-01 08:00:00", "2018-01-01 09:00:00"), now, later))
        // There are 2 rows. "Old news" is gone because update replaced the guide. "Too old" ends
        // in 2018, before the cut-off. "Now" and "Later" remain.
        assertEquals(2, dao.getCount())
        // "Now" covers the current time (2020 to 2100), and "Later" starts when it ends, so
        // channel 1 in set 1 shows both.
        val row = channels.getChannelList(System.currentTimeMillis(), 1).single()
        assertEquals("Now", row.nowProgram)
        assertEquals("Later", row.nextProgram)
    }
}
