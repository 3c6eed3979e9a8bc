/*
 * Builds and manages the SQLite database behind the app's Room layer. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, validates and opens eight tables, then hands it to
 * the open-helper factory from the configuration. When the database opens, onOpen records it and
 * starts the invalidation tracker, which watches the same eight tables listed in
 * createInvalidationTracker. DAO objects are created lazily, one per database instance, by
 * double-checked getters that all lock on this object. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file, and refuses to run on the main thread.
 */
package tv.cybenex.mobile.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.cybenex.mobile.data.room.dao.ChannelDao;
import tv.cybenex.mobile.data.room.dao.ChannelDao_Impl;
import tv.cybenex.mobile.data.room.dao.ChannelSetDao;
import tv.cybenex.mobile.data.room.dao.ChannelSetDao_Impl;
import tv.cybenex.mobile.data.room.dao.DramaCategoryDao;
import tv.cybenex.mobile.data.room.dao.DramaCategoryDao_Impl;
import tv.cybenex.mobile.data.room.dao.EpisodeDao;
import tv.cybenex.mobile.data.room.dao.EpisodeDao_Impl;
import tv.cybenex.mobile.data.room.dao.EpisodeTypesDao;
import tv.cybenex.mobile.data.room.dao.EpisodeTypesDao_Impl;
import tv.cybenex.mobile.data.room.dao.FavChannelDao;
import tv.cybenex.mobile.data.room.dao.FavChannelDao_Impl;
import tv.cybenex.mobile.data.room.dao.ProgramDao;
import tv.cybenex.mobile.data.room.dao.ProgramDao_Impl;
import tv.cybenex.mobile.data.room.dao.VodDao;
import tv.cybenex.mobile.data.room.dao.VodDao_Impl;

/**
 * Concrete database for AppDatabase. Each DAO field starts null and is filled at most once by its
 * getter, after which the same object is returned for the life of this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked null check in vodDao sees a fully built DAO published inside the
   * lock, never a half-constructed one; the other DAO fields below follow the same rule.
   */
  private volatile VodDao _vodDao;

  private volatile DramaCategoryDao _dramaCategoryDao;

  private volatile ChannelDao _channelDao;

  private volatile ChannelSetDao _channelSetDao;

  private volatile EpisodeDao _episodeDao;

  private volatile ProgramDao _programDao;

  private volatile EpisodeTypesDao _episodeTypesDao;

  private volatile FavChannelDao _favChannelDao;

  /**
   * Called by RoomDatabase during initialization with the builder's configuration; the returned
   * helper opens the file only when a database is first requested, and the delegate below then
   * drives creation, upgrade and opening.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 is the schema version. The first hash string is written into room_master_table by
    // createAllTables and compared with the stored value on later opens; the second is also
    // accepted. A stored hash matching neither makes opening fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs on a new database and again after dropAllTables during a destructive migration. Every
      // statement uses IF NOT EXISTS, so running it over existing tables leaves them untouched and
      // only rewrites the master row.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is (fnID, fnSetID), so one fnID can occur once per set. Rows (5, 1) and (5, 2)
        // both fit, but a second (5, 1) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbChannel` (`fnID` INTEGER NOT NULL, `fnSetID` INTEGER NOT NULL, `fsName` TEXT NOT NULL, `fnNo` INTEGER NOT NULL, `fsAssetID` TEXT NOT NULL, `fsLogo` TEXT NOT NULL, `fsQuality` TEXT NOT NULL, `fbFREE` INTEGER NOT NULL, `fbHasProgList` INTEGER NOT NULL, `fcRistrict` INTEGER NOT NULL, `fcOVERSEAS` INTEGER NOT NULL, `lstExceptCountry` TEXT NOT NULL, `fnChatID` INTEGER NOT NULL, `fsType` TEXT NOT NULL, `fsNote` TEXT NOT NULL, `fsEXPIRE_DATE` TEXT NOT NULL, `fsVENDOR` TEXT NOT NULL, PRIMARY KEY(`fnID`, `fnSetID`))");
        // Keyed on (fnID, fsNAME), so one id can appear under several names, and each pair is
        // unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbChannelSet` (`fnID` INTEGER NOT NULL, `fsNAME` TEXT NOT NULL, `fbFREE` INTEGER NOT NULL, `fnPRICE` INTEGER NOT NULL, `fcOVERSEAS` INTEGER NOT NULL, PRIMARY KEY(`fnID`, `fsNAME`))");
        // One row per category code for each fsVodNo; the same code under two different fsVodNo
        // values gives two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbDramaCategory` (`fsVodNo` TEXT NOT NULL, `fsCode` TEXT NOT NULL, `fsName` TEXT NOT NULL, PRIMARY KEY(`fsVodNo`, `fsCode`))");
        // `order` needs backquotes because ORDER is an SQL keyword. The eight columns without NOT
        // NULL (fsProducer, fsVendor, fsCountry, fsDirector, fsActor, fsHost, fsGuest, lstType)
        // must match the notNull=false entries in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbEpisode` (`fnSEQ` INTEGER NOT NULL, `fsVodNo` TEXT NOT NULL, `order` INTEGER NOT NULL, `fnYear` INTEGER NOT NULL, `fnEpisode` INTEGER NOT NULL, `fsUnitName` TEXT NOT NULL, `fsProducer` TEXT, `fsVendor` TEXT, `fsLocation` TEXT NOT NULL, `fsDescription` TEXT NOT NULL, `fsGraded` TEXT NOT NULL, `fnGRADED` INTEGER NOT NULL, `fsFrame` TEXT NOT NULL, `fsCountry` TEXT, `fsDirector` TEXT, `fsActor` TEXT, `fsHost` TEXT, `fsGuest` TEXT, `fsVOICEACTOR` TEXT NOT NULL, `lstKeyword` TEXT NOT NULL, `lstRight` TEXT NOT NULL, `fdPlayDate` TEXT NOT NULL, `lstGener` TEXT NOT NULL, `fsEpisodeID` TEXT NOT NULL, `lstPart` TEXT NOT NULL, `lstType` TEXT, PRIMARY KEY(`fnSEQ`, `fsVodNo`))");
        // AUTOINCREMENT stops SQLite from reusing a deleted _id. After rows 1, 2 and 3 are
        // inserted and 3 is deleted, the next insert still gets 4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbProgram` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fsChannelID` TEXT NOT NULL, `fdStartTime` INTEGER NOT NULL, `fdEndTime` INTEGER NOT NULL, `fsProgramName` TEXT NOT NULL)");
        // fsDate is the only nullable column in this table. Every other column must be supplied on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbVOD` (`fsVodNo` TEXT NOT NULL, `fsTitle` TEXT NOT NULL, `fsChannelType` TEXT NOT NULL, `fbIsFinal` INTEGER NOT NULL, `fnEpisode` INTEGER NOT NULL, `fbIsFree` INTEGER NOT NULL, `fsFrame` TEXT NOT NULL, `fsDate` TEXT, `fnNewOrder` INTEGER NOT NULL, `fnHotOrder` INTEGER NOT NULL, `fcOVERSEAS` INTEGER NOT NULL, `fsVIDEO_FROM` TEXT NOT NULL, PRIMARY KEY(`fsVodNo`))");
        // Three-part key: the same code may repeat across episodes (fnSEQ) of one fsVodNo, but not
        // within one episode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbEpisodeTypes` (`fsVodNo` TEXT NOT NULL, `fnSEQ` INTEGER NOT NULL, `fsCode` TEXT NOT NULL, `fsName` TEXT NOT NULL, PRIMARY KEY(`fsVodNo`, `fnSEQ`, `fsCode`))");
        // A single integer column that is also the key, so storing the same fnFavID twice
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbFavChannel` (`fnFavID` INTEGER NOT NULL, PRIMARY KEY(`fnFavID`))");
        // room_master_table always holds just one row, with id 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that single row, so after creation the stored hash equals
        // the first hash given to RoomOpenHelper and later opens pass the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff28ac68d2c6e13fad0b7f0dacf1e8c8')");
      }

      // Used for destructive migrations. It drops all eight data tables but leaves
      // room_master_table, whose row createAllTables then replaces.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbChannel`");
        _db.execSQL("DROP TABLE IF EXISTS `tbChannelSet`");
        _db.execSQL("DROP TABLE IF EXISTS `tbDramaCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbEpisode`");
        _db.execSQL("DROP TABLE IF EXISTS `tbProgram`");
        _db.execSQL("DROP TABLE IF EXISTS `tbVOD`");
        _db.execSQL("DROP TABLE IF EXISTS `tbEpisodeTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `tbFavChannel`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. The indexed
        // loop notifies callbacks in registration order, and only after every drop has finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database, so each callback's onCreate sees all tables
      // already present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has completed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the database is set on this RoomDatabase before the tracker and the
        // callbacks, which both run against it.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection; writes to the tracked tables are
        // detected only after this step.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations execute.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers so that migration statements do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration for these tables, so this step does no work.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with the one on disk. The first mismatch ends
      // the check, and Room fails the open with the returned message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column carries the name, type, not-null flag and primary-key position. Position 0
        // means the column is outside the key; 1 and 2 give its order in a composite key, so fnID
        // must come first and fnSetID second in PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsTbChannel = new HashMap<String, TableInfo.Column>(17);
        _columnsTbChannel.put("fnID", new TableInfo.Column("fnID", "INTEGER", true, 1, null, 1));
        _columnsTbChannel.put("fnSetID", new TableInfo.Column("fnSetID", "INTEGER", true, 2, null, 1));
        _columnsTbChannel.put("fsName", new TableInfo.Column("fsName", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fnNo", new TableInfo.Column("fnNo", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("fsAssetID", new TableInfo.Column("fsAssetID", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fsLogo", new TableInfo.Column("fsLogo", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fsQuality", new TableInfo.Column("fsQuality", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fbFREE", new TableInfo.Column("fbFREE", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("fbHasProgList", new TableInfo.Column("fbHasProgList", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("fcRistrict", new TableInfo.Column("fcRistrict", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("fcOVERSEAS", new TableInfo.Column("fcOVERSEAS", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("lstExceptCountry", new TableInfo.Column("lstExceptCountry", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fnChatID", new TableInfo.Column("fnChatID", "INTEGER", true, 0, null, 1));
        _columnsTbChannel.put("fsType", new TableInfo.Column("fsType", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fsNote", new TableInfo.Column("fsNote", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fsEXPIRE_DATE", new TableInfo.Column("fsEXPIRE_DATE", "TEXT", true, 0, null, 1));
        _columnsTbChannel.put("fsVENDOR", new TableInfo.Column("fsVENDOR", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected. An index added to this table by other means
        // would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChannel = new TableInfo("tbChannel", _columnsTbChannel, _foreignKeysTbChannel, _indicesTbChannel);
        // Reads the live layout from SQLite. For a missing table, the result has no columns and
        // fails the comparison.
        final TableInfo _existingTbChannel = TableInfo.read(_db, "tbChannel");
        // The message names the entity class and prints both the expected and the found layout.
        // The method returns here without checking any later table.
        if (!_infoTbChannel.equals(_existingTbChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbChannel(tv.cybenex.mobile.data.room.entity.ChannelEntity).\n"
                  + " Expected:\n" + _infoTbChannel + "\n"
                  + " Found:\n" + _existingTbChannel);
        }
        // Five columns; fsNAME has key position 2, matching its place after fnID in PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsTbChannelSet = new HashMap<String, TableInfo.Column>(5);
        _columnsTbChannelSet.put("fnID", new TableInfo.Column("fnID", "INTEGER", true, 1, null, 1));
        _columnsTbChannelSet.put("fsNAME", new TableInfo.Column("fsNAME", "TEXT", true, 2, null, 1));
        _columnsTbChannelSet.put("fbFREE", new TableInfo.Column("fbFREE", "INTEGER", true, 0, null, 1));
        _columnsTbChannelSet.put("fnPRICE", new TableInfo.Column("fnPRICE", "INTEGER", true, 0, null, 1));
        _columnsTbChannelSet.put("fcOVERSEAS", new TableInfo.Column("fcOVERSEAS", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChannelSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChannelSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChannelSet = new TableInfo("tbChannelSet", _columnsTbChannelSet, _foreignKeysTbChannelSet, _indicesTbChannelSet);
        final TableInfo _existingTbChannelSet = TableInfo.read(_db, "tbChannelSet");
        if (!_infoTbChannelSet.equals(_existingTbChannelSet)) {
          return new RoomOpenHelper.ValidationResult(false, "tbChannelSet(tv.cybenex.mobile.data.room.entity.ChannelSetEntity).\n"
                  + " Expected:\n" + _infoTbChannelSet + "\n"
                  + " Found:\n" + _existingTbChannelSet);
        }
        // fsVodNo and fsCode form the key in that order, positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsTbDramaCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsTbDramaCategory.put("fsVodNo", new TableInfo.Column("fsVodNo", "TEXT", true, 1, null, 1));
        _columnsTbDramaCategory.put("fsCode", new TableInfo.Column("fsCode", "TEXT", true, 2, null, 1));
        _columnsTbDramaCategory.put("fsName", new TableInfo.Column("fsName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDramaCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDramaCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbDramaCategory = new TableInfo("tbDramaCategory", _columnsTbDramaCategory, _foreignKeysTbDramaCategory, _indicesTbDramaCategory);
        final TableInfo _existingTbDramaCategory = TableInfo.read(_db, "tbDramaCategory");
        if (!_infoTbDramaCategory.equals(_existingTbDramaCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbDramaCategory(tv.cybenex.mobile.data.room.entity.DramaCategoryEntity).\n"
                  + " Expected:\n" + _infoTbDramaCategory + "\n"
                  + " Found:\n" + _existingTbDramaCategory);
        }
        // 26 columns, capacity sized to match; only fnSEQ and fsVodNo carry key positions.
        final HashMap<String, TableInfo.Column> _columnsTbEpisode = new HashMap<String, TableInfo.Column>(26);
        _columnsTbEpisode.put("fnSEQ", new TableInfo.Column("fnSEQ", "INTEGER", true, 1, null, 1));
        _columnsTbEpisode.put("fsVodNo", new TableInfo.Column("fsVodNo", "TEXT", true, 2, null, 1));
        // The map key is the bare name order; only the SQL statement needs the backquotes.
        _columnsTbEpisode.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsTbEpisode.put("fnYear", new TableInfo.Column("fnYear", "INTEGER", true, 0, null, 1));
        _columnsTbEpisode.put("fnEpisode", new TableInfo.Column("fnEpisode", "INTEGER", true, 0, null, 1));
        _columnsTbEpisode.put("fsUnitName", new TableInfo.Column("fsUnitName", "TEXT", true, 0, null, 1));
        // false here mirrors the missing NOT NULL in the CREATE statement; the two must stay in
        // step.
        _columnsTbEpisode.put("fsProducer", new TableInfo.Column("fsProducer", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsVendor", new TableInfo.Column("fsVendor", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsLocation", new TableInfo.Column("fsLocation", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fsDescription", new TableInfo.Column("fsDescription", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fsGraded", new TableInfo.Column("fsGraded", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fnGRADED", new TableInfo.Column("fnGRADED", "INTEGER", true, 0, null, 1));
        _columnsTbEpisode.put("fsFrame", new TableInfo.Column("fsFrame", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fsCountry", new TableInfo.Column("fsCountry", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsDirector", new TableInfo.Column("fsDirector", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsActor", new TableInfo.Column("fsActor", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsHost", new TableInfo.Column("fsHost", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsGuest", new TableInfo.Column("fsGuest", "TEXT", false, 0, null, 1));
        _columnsTbEpisode.put("fsVOICEACTOR", new TableInfo.Column("fsVOICEACTOR", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("lstKeyword", new TableInfo.Column("lstKeyword", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("lstRight", new TableInfo.Column("lstRight", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fdPlayDate", new TableInfo.Column("fdPlayDate", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("lstGener", new TableInfo.Column("lstGener", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("fsEpisodeID", new TableInfo.Column("fsEpisodeID", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("lstPart", new TableInfo.Column("lstPart", "TEXT", true, 0, null, 1));
        _columnsTbEpisode.put("lstType", new TableInfo.Column("lstType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbEpisode = new TableInfo("tbEpisode", _columnsTbEpisode, _foreignKeysTbEpisode, _indicesTbEpisode);
        final TableInfo _existingTbEpisode = TableInfo.read(_db, "tbEpisode");
        if (!_infoTbEpisode.equals(_existingTbEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "tbEpisode(tv.cybenex.mobile.data.room.entity.EpisodeEntity).\n"
                  + " Expected:\n" + _infoTbEpisode + "\n"
                  + " Found:\n" + _existingTbEpisode);
        }
        // Five columns, with _id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTbProgram = new HashMap<String, TableInfo.Column>(5);
        // Column has no flag for AUTOINCREMENT, so that keyword is not part of this comparison.
        _columnsTbProgram.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTbProgram.put("fsChannelID", new TableInfo.Column("fsChannelID", "TEXT", true, 0, null, 1));
        _columnsTbProgram.put("fdStartTime", new TableInfo.Column("fdStartTime", "INTEGER", true, 0, null, 1));
        _columnsTbProgram.put("fdEndTime", new TableInfo.Column("fdEndTime", "INTEGER", true, 0, null, 1));
        _columnsTbProgram.put("fsProgramName", new TableInfo.Column("fsProgramName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbProgram = new TableInfo("tbProgram", _columnsTbProgram, _foreignKeysTbProgram, _indicesTbProgram);
        final TableInfo _existingTbProgram = TableInfo.read(_db, "tbProgram");
        if (!_infoTbProgram.equals(_existingTbProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "tbProgram(tv.cybenex.mobile.data.room.entity.ProgramEntity).\n"
                  + " Expected:\n" + _infoTbProgram + "\n"
                  + " Found:\n" + _existingTbProgram);
        }
        // Twelve columns keyed on fsVodNo alone.
        final HashMap<String, TableInfo.Column> _columnsTbVOD = new HashMap<String, TableInfo.Column>(12);
        _columnsTbVOD.put("fsVodNo", new TableInfo.Column("fsVodNo", "TEXT", true, 1, null, 1));
        _columnsTbVOD.put("fsTitle", new TableInfo.Column("fsTitle", "TEXT", true, 0, null, 1));
        _columnsTbVOD.put("fsChannelType", new TableInfo.Column("fsChannelType", "TEXT", true, 0, null, 1));
        _columnsTbVOD.put("fbIsFinal", new TableInfo.Column("fbIsFinal", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fnEpisode", new TableInfo.Column("fnEpisode", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fbIsFree", new TableInfo.Column("fbIsFree", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fsFrame", new TableInfo.Column("fsFrame", "TEXT", true, 0, null, 1));
        // The one nullable column of tbVOD, matching its CREATE statement.
        _columnsTbVOD.put("fsDate", new TableInfo.Column("fsDate", "TEXT", false, 0, null, 1));
        _columnsTbVOD.put("fnNewOrder", new TableInfo.Column("fnNewOrder", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fnHotOrder", new TableInfo.Column("fnHotOrder", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fcOVERSEAS", new TableInfo.Column("fcOVERSEAS", "INTEGER", true, 0, null, 1));
        _columnsTbVOD.put("fsVIDEO_FROM", new TableInfo.Column("fsVIDEO_FROM", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVOD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbVOD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbVOD = new TableInfo("tbVOD", _columnsTbVOD, _foreignKeysTbVOD, _indicesTbVOD);
        final TableInfo _existingTbVOD = TableInfo.read(_db, "tbVOD");
        if (!_infoTbVOD.equals(_existingTbVOD)) {
          return new RoomOpenHelper.ValidationResult(false, "tbVOD(tv.cybenex.mobile.data.room.entity.VodEntity).\n"
                  + " Expected:\n" + _infoTbVOD + "\n"
                  + " Found:\n" + _existingTbVOD);
        }
        // Key positions 1, 2 and 3 must follow PRIMARY KEY(fsVodNo, fnSEQ, fsCode) exactly.
        final HashMap<String, TableInfo.Column> _columnsTbEpisodeTypes = new HashMap<String, TableInfo.Column>(4);
        _columnsTbEpisodeTypes.put("fsVodNo", new TableInfo.Column("fsVodNo", "TEXT", true, 1, null, 1));
        _columnsTbEpisodeTypes.put("fnSEQ", new TableInfo.Column("fnSEQ", "INTEGER", true, 2, null, 1));
        _columnsTbEpisodeTypes.put("fsCode", new TableInfo.Column("fsCode", "TEXT", true, 3, null, 1));
        _columnsTbEpisodeTypes.put("fsName", new TableInfo.Column("fsName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbEpisodeTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbEpisodeTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbEpisodeTypes = new TableInfo("tbEpisodeTypes", _columnsTbEpisodeTypes, _foreignKeysTbEpisodeTypes, _indicesTbEpisodeTypes);
        final TableInfo _existingTbEpisodeTypes = TableInfo.read(_db, "tbEpisodeTypes");
        if (!_infoTbEpisodeTypes.equals(_existingTbEpisodeTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "tbEpisodeTypes(tv.cybenex.mobile.data.room.entity.EpisodeTypesEntity).\n"
                  + " Expected:\n" + _infoTbEpisodeTypes + "\n"
                  + " Found:\n" + _existingTbEpisodeTypes);
        }
        // One column, which is the whole key.
        final HashMap<String, TableInfo.Column> _columnsTbFavChannel = new HashMap<String, TableInfo.Column>(1);
        _columnsTbFavChannel.put("fnFavID", new TableInfo.Column("fnFavID", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFavChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFavChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFavChannel = new TableInfo("tbFavChannel", _columnsTbFavChannel, _foreignKeysTbFavChannel, _indicesTbFavChannel);
        final TableInfo _existingTbFavChannel = TableInfo.read(_db, "tbFavChannel");
        if (!_infoTbFavChannel.equals(_existingTbFavChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbFavChannel(tv.cybenex.mobile.data.room.entity.FavChannelEntity).\n"
                  + " Expected:\n" + _infoTbFavChannel + "\n"
                  + " Found:\n" + _existingTbFavChannel);
        }
        // Reached only when all eight tables match, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff28ac68d2c6e13fad0b7f0dacf1e8c8", "ca9acfc9a39e1f96fe2122b9159fe7da");
    // Built from the builder's context and file name. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    // Attaching the RoomOpenHelper as callback is what makes the delegate methods above run on
    // create, upgrade and open.
    _sqliteConfig.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _helper = _sqliteConfig.build();
    // The factory from the configuration decides the concrete helper. Nothing opens the file until
    // a database is first requested.
    final SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(_helper);
    return _openHelper;
  }

  /**
   * Called by RoomDatabase to build the object that reports table changes to observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The varargs must
    // name every table an observer may watch, since the tracker knows only these eight.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbChannel","tbChannelSet","tbDramaCategory","tbEpisode","tbProgram","tbVOD","tbEpisodeTypes","tbFavChannel");
  }

  /**
   * Empties every table but keeps the schema and the master row, so the database stays valid at
   * the same version.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure midway rolls back and leaves every table
      // as it was.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `tbChannel`");
      _db.execSQL("DELETE FROM `tbChannelSet`");
      _db.execSQL("DELETE FROM `tbDramaCategory`");
      _db.execSQL("DELETE FROM `tbEpisode`");
      _db.execSQL("DELETE FROM `tbProgram`");
      _db.execSQL("DELETE FROM `tbVOD`");
      _db.execSQL("DELETE FROM `tbEpisodeTypes`");
      _db.execSQL("DELETE FROM `tbFavChannel`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran, and rolls back otherwise. It sits in finally
      // so the transaction is always closed, even when a DELETE throws.
      super.endTransaction();
      // The full checkpoint moves write-ahead log content into the main file before compaction.
      // The cursor is closed at once because no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer transaction,
      // inTransaction is still true here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room compares these
   * with the converters given to the builder and fails when one is missing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VodDao.class, VodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DramaCategoryDao.class, DramaCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelSetDao.class, ChannelSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeDao.class, EpisodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpisodeTypesDao.class, EpisodeTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavChannelDao.class, FavChannelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking. The fast path returns the cached DAO without locking; inside the lock
   * the null test repeats, so two threads that both saw null still share one VodDao_Impl.
   */
  @Override
  public VodDao vodDao() {
    if (_vodDao != null) {
      return _vodDao;
    } else {
      synchronized(this) {
        if(_vodDao == null) {
          _vodDao = new VodDao_Impl(this);
        }
        return _vodDao;
      }
    }
  }

  /**
   * Same lazy pattern as vodDao. All getters lock on this database, so they contend only while a
   * DAO is first being created.
   */
  @Override
  public DramaCategoryDao dramaCategoryDao() {
    if (_dramaCategoryDao != null) {
      return _dramaCategoryDao;
    } else {
      synchronized(this) {
        if(_dramaCategoryDao == null) {
          _dramaCategoryDao = new DramaCategoryDao_Impl(this);
        }
        return _dramaCategoryDao;
      }
    }
  }

  /**
   * Returns the single ChannelDao_Impl bound to this database, creating it on first use.
   */
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * Lazily creates one ChannelSetDao_Impl, repeating the null test under the lock so that a
   * concurrent first call cannot create a second instance.
   */
  @Override
  public ChannelSetDao channelSetDao() {
    if (_channelSetDao != null) {
      return _channelSetDao;
    } else {
      synchronized(this) {
        if(_channelSetDao == null) {
          _channelSetDao = new ChannelSetDao_Impl(this);
        }
        return _channelSetDao;
      }
    }
  }

  /**
   * One EpisodeDao_Impl per database, built on first request and then returned without locking.
   */
  @Override
  public EpisodeDao episodeDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  /**
   * Same double-checked creation for the ProgramDao_Impl, which works against the tbProgram table.
   */
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  /**
   * Lazily builds the EpisodeTypesDao_Impl; later calls read the volatile field without entering
   * the lock.
   */
  @Override
  public EpisodeTypesDao episodeTypesDao() {
    if (_episodeTypesDao != null) {
      return _episodeTypesDao;
    } else {
      synchronized(this) {
        if(_episodeTypesDao == null) {
          _episodeTypesDao = new EpisodeTypesDao_Impl(this);
        }
        return _episodeTypesDao;
      }
    }
  }

  /**
   * Last of the lazy getters. It creates FavChannelDao_Impl once and then returns that same
   * instance.
   */
  @Override
  public FavChannelDao favChannelDao() {
    if (_favChannelDao != null) {
      return _favChannelDao;
    } else {
      synchronized(this) {
        if(_favChannelDao == null) {
          _favChannelDao = new FavChannelDao_Impl(this);
        }
        return _favChannelDao;
      }
    }
  }
}
