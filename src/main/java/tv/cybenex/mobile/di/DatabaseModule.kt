/*
 * Builds one Room database through Koin and exposes each of its DAOs as a separate singleton taken
 * from it. Upgrades run through the chained migrations one version step at a time. A version with
 * no migration path has every table dropped and recreated instead. A creation callback only writes
 * a log line.
 */
package tv.cybenex.mobile.di

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import tv.cybenex.mobile.data.room.AppDatabase
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.dao.DramaCategoryDao
import tv.cybenex.mobile.data.room.dao.EpisodeDao
import tv.cybenex.mobile.data.room.dao.EpisodeTypesDao
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.dao.ProgramDao
import tv.cybenex.mobile.data.room.dao.VodDao
import tv.cybenex.mobile.utils.Logger

private val migration1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping the table before recreating it loses every episode-type row. The new definition
        // must match the entity's columns, nullability and composite key, or Room rejects the
        // schema on open.
        database.execSQL("DROP TABLE tbEpisodeTypes")
        database.execSQL("CREATE TABLE tbEpisodeTypes (" +
                "fsVodNo TEXT NOT NULL, " +
                "fnSEQ INTEGER NOT NULL, " +
                "fsCode TEXT NOT NULL, " +
                "fsName TEXT NOT NULL, " +
                "PRIMARY KEY(fsVodNo,fnSEQ,fsCode)" +
                ")")
    }
}

private val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both tables are emptied first, so no existing row ends up carrying the default '1'.
        database.execSQL("DELETE FROM tbVOD")
        database.execSQL("DELETE FROM tbEpisode")
        database.execSQL("ALTER TABLE tbVOD ADD COLUMN fsVIDEO_FROM TEXT NOT NULL DEFAULT '1'")
    }
}

private val migration3To4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM tbChannel")
        // SQLite only accepts an added NOT NULL column when a default is given, hence DEFAULT ''
        // here and in the later steps.
        database.execSQL("ALTER TABLE tbChannel ADD COLUMN fsType TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE tbChannel ADD COLUMN fsNote TEXT NOT NULL DEFAULT ''")
        database.execSQL("CREATE TABLE tbFavChannel (" +
                "fnFavID INTEGER NOT NULL, " +
                "PRIMARY KEY(fnFavID)" +
                ")")
    }
}

private val migration4To5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM tbChannel")
        database.execSQL("ALTER TABLE tbChannel ADD COLUMN fsEXPIRE_DATE TEXT NOT NULL DEFAULT ''")
    }
}

private val migration5To6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM tbChannel")
        database.execSQL("ALTER TABLE tbChannel ADD COLUMN fsVENDOR TEXT NOT NULL DEFAULT ''")
    }
}

val databaseModule = module {
    single {
        // Room chains the migrations by version. For example, a version 3 install runs 3→4, then
        // 4→5, then 5→6.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "cybenex.db")
            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6)
            .fallbackToDestructiveMigration()
            .addCallback(CreateCallback())
            .build()
    }

    // Each DAO definition resolves the shared database, so the first DAO request is what builds
    // it.
    single { get<AppDatabase>().vodDao() }

    single { get<AppDatabase>().dramaCategoryDao() }

    single { get<AppDatabase>().channelDao() }

    single { get<AppDatabase>().channelSetDao() }

    single { get<AppDatabase>().episodeDao() }

    single { get<AppDatabase>().programDao() }

    single { get<AppDatabase>().episodeTypesDao() }

    single { get<AppDatabase>().favChannelDao() }
}

private class CreateCallback : RoomDatabase.Callback() {
    /**
     * Runs only when the database file is first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        Logger.instance.logInfo("Nora", "database onCreate")
    }
}
