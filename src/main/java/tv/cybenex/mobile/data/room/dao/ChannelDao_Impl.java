/*
 * Stores ChannelEntity rows in the tbChannel table and reads them back, either as plain entities
 * or as joined rows. The joined rows add program titles from tbProgram and a favourite flag from
 * tbFavChannel. Writes go through statement adapters built once in the constructor, and each write
 * runs in its own transaction on the shared RoomDatabase. Reads acquire a pooled RoomSQLiteQuery,
 * bind arguments by position, look up cursor columns by name, build one object per row, then close
 * the cursor and release the query in a finally block. One Converters instance is shared by every
 * writer and reader to turn the except-country list into a single text column and back.
 * getChannelMoreList and updateData keep the superclass bodies and only add a transaction around
 * them.
 */
package tv.cybenex.mobile.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tv.cybenex.mobile.data.model.ChannelWithProgram;
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram;
import tv.cybenex.mobile.data.room.entity.ChannelEntity;
import tv.cybenex.mobile.utils.Converters;

/**
 * Every abstract query of ChannelDao is implemented here. The superclass's own getChannelMoreList
 * and updateData are overridden only to run inside a transaction.
 */
@SuppressWarnings("unchecked")
public final class ChannelDao_Impl extends ChannelDao {
  /**
   * The database that every statement, cursor and transaction in this class uses. It also supplies
   * the invalidation tracker that refreshes the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE. A row that conflicts on a key is replaced
   * instead of raising an error, so inserting the same channel twice leaves one row with the
   * latest values.
   */
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  /**
   * Deletes by fnID and fnSetID together, so the same channel id stored under a different set is
   * not touched.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __deletionAdapterOfChannelEntity;

  /**
   * Rewrites every column of the row matched by fnID and fnSetID. OR ABORT makes a constraint
   * violation throw and undo that statement.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  /**
   * The argument-free delete-all statement, shared across calls. Each use must pair acquire with
   * release so the prepared statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannel;

  /**
   * The only converter instance, used by both write adapters and every read loop. A change to its
   * string format affects all stored and loaded except-country lists together.
   */
  private final Converters __converters = new Converters();

  /**
   * Only builds the adapter objects from their SQL text and binding code; nothing is executed
   * against the database here.
   */
  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 17 placeholders must stay in the same order as the bind indexes
        // below. Adding a column means updating this list, the update adapter's SET list and both
        // bind methods, and each read loop's column lookups.
        return "INSERT OR REPLACE INTO `tbChannel` (`fnID`,`fnSetID`,`fsName`,`fnNo`,`fsAssetID`,`fsLogo`,`fsQuality`,`fbFREE`,`fbHasProgList`,`fcRistrict`,`fcOVERSEAS`,`lstExceptCountry`,`fnChatID`,`fsType`,`fsNote`,`fsEXPIRE_DATE`,`fsVENDOR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getSetId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getNo());
        if (value.getAssetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetId());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuality());
        }
        // Each boolean is stored as integer 1 or 0. The readers turn it back with != 0, so any
        // nonzero stored value reads as true.
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasProgList() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRistrict() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // The except-country list is flattened to one string by Converters. If that conversion
        // yields null, position 12 is bound as NULL.
        final String _tmp_4 = __converters.fromStringList(value.getLstExceptCountry());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        stmt.bindLong(13, value.getChatId());
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNote());
        }
        if (value.getExpireDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpireDate());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVendor());
        }
      }
    };
    this.__deletionAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match. An entity whose fnID exists only under another fnSetID
        // deletes nothing.
        return "DELETE FROM `tbChannel` WHERE `fnID` = ? AND `fnSetID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        // The binding order follows the WHERE placeholders: channel id first, set id second.
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getSetId());
      }
    };
    this.__updateAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 19 placeholders: 17 SET values followed by the two WHERE keys. Because SET
        // also writes fnID and fnSetID from the same entity, the keys are rewritten with the
        // values used to find the row.
        return "UPDATE OR ABORT `tbChannel` SET `fnID` = ?,`fnSetID` = ?,`fsName` = ?,`fnNo` = ?,`fsAssetID` = ?,`fsLogo` = ?,`fsQuality` = ?,`fbFREE` = ?,`fbHasProgList` = ?,`fcRistrict` = ?,`fcOVERSEAS` = ?,`lstExceptCountry` = ?,`fnChatID` = ?,`fsType` = ?,`fsNote` = ?,`fsEXPIRE_DATE` = ?,`fsVENDOR` = ? WHERE `fnID` = ? AND `fnSetID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        // Positions 1 to 17 are bound exactly as in the insert adapter, so the two bind bodies
        // must be changed together.
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getSetId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getNo());
        if (value.getAssetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetId());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getQuality() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuality());
        }
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasProgList() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRistrict() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final String _tmp_4 = __converters.fromStringList(value.getLstExceptCountry());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        stmt.bindLong(13, value.getChatId());
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getNote() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNote());
        }
        if (value.getExpireDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpireDate());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVendor());
        }
        // Positions 18 and 19 locate the row with the entity's own keys. If no row has that key
        // pair, the update changes nothing and no error is raised.
        stmt.bindLong(18, value.getChannelId());
        stmt.bindLong(19, value.getSetId());
      }
    };
    this.__preparedStmtOfDeleteAllChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so rows of every set are removed, not only one set's.
        final String _query = "DELETE FROM tbChannel";
        return _query;
      }
    };
  }

  /**
   * begin, setTransactionSuccessful, then endTransaction in finally: if the insert throws, the
   * success mark is skipped and endTransaction rolls the work back before the exception
   * propagates.
   */
  @Override
  public void insert(final ChannelEntity channel) {
    // Room's guard against this blocking call running inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All given entities are written in one transaction, so either every row lands or none does. An
   * empty array commits an empty transaction.
   */
  @Override
  public void insert(final ChannelEntity... channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelEntity channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped, so a caller cannot
      // tell whether anything matched.
      __deletionAdapterOfChannelEntity.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelEntity channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating a row that is absent is
      // silently a no-op.
      __updateAdapterOfChannelEntity.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChannel() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends. The
    // release sits in the finally block, so the shared statement is returned even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChannel.release(_stmt);
    }
  }

  /**
   * The whole list is inserted in one transaction. If two items share a key, the later one
   * replaces the earlier one through OR REPLACE, so the table keeps the last values in list order.
   */
  @Override
  public void insertAll(final List<ChannelEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction
  @Override
  public List<ChannelWithTwoProgram> getChannelMoreList(final long time, final ArrayList<Integer> channelIdList) {
    // The result is captured inside the try block but returned only after endTransaction. The
    // caller therefore gets the list once the transaction is closed. If the base call throws, the
    // transaction is rolled back and the exception propagates.
    __db.beginTransaction();
    final List<ChannelWithTwoProgram> _result;
    try {
      _result = super.getChannelMoreList(time, channelIdList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Runs the base implementation inside a single transaction
  @Override
  public void updateData(final List<ChannelEntity> items) {
    // Whatever statements the base body issues either all commit or are all rolled back when it
    // throws partway through.
    __db.beginTransaction();
    try {
      super.updateData(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelEntity> getChannelList(final int fnSetId) {
    // Returns rows of the requested set plus rows stored under fnSetID 4. GROUP BY fnID collapses
    // a channel present in both into one row; SQLite fills the other columns from one of the
    // grouped rows. Example: with fnSetId = 2, a channel 10 stored under sets 2 and 4 appears
    // once, and its fnSetID may read as either 2 or 4. Rows are ordered by fnNo.
    final String _sql = "SELECT * FROM tbChannel WHERE fnSetID = ? OR fnSetID = 4 GROUP BY fnID ORDER BY fnNo";
    // A pooled query with one argument slot. It must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fnSetId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The false argument asks for no copy of the cursor, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // immediately instead of on the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
      final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
      final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
      final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
      final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
      final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fsType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "fsNote");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fsEXPIRE_DATE");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "fsVENDOR");
      // The list is presized to the row count, so rows are added without growing the list.
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSetId;
        _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        final boolean _tmpHasProgList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
        _tmpHasProgList = _tmp_1 != 0;
        final boolean _tmpRistrict;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
        _tmpRistrict = _tmp_2 != 0;
        final boolean _tmpOverseas;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
        _tmpOverseas = _tmp_3 != 0;
        final ArrayList<String> _tmpLstExceptCountry;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
        }
        // The stored text is turned back into a list by Converters. A NULL column passes null into
        // toStringList.
        _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
        final int _tmpChatId;
        _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        final String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        // The arguments follow ChannelEntity's constructor order, which here matches the table's
        // column order.
        _item = new ChannelEntity(_tmpId,_tmpSetId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpQuality,_tmpFree,_tmpHasProgList,_tmpRistrict,_tmpOverseas,_tmpLstExceptCountry,_tmpChatId,_tmpType,_tmpNote,_tmpExpireDate,_tmpVendor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelEntity getChannel(final int fnId) {
    // Filters on fnID alone, without the set. If a channel is stored under several sets, several
    // rows can match.
    final String _sql = "SELECT * FROM tbChannel WHERE fnID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fnId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
      final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
      final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
      final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
      final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
      final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fsType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "fsNote");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fsEXPIRE_DATE");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "fsVENDOR");
      final ChannelEntity _result;
      // Only the first row is mapped. When nothing matches, the method returns null rather than
      // throwing, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSetId;
        _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        final boolean _tmpHasProgList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
        _tmpHasProgList = _tmp_1 != 0;
        final boolean _tmpRistrict;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
        _tmpRistrict = _tmp_2 != 0;
        final boolean _tmpOverseas;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
        _tmpOverseas = _tmp_3 != 0;
        final ArrayList<String> _tmpLstExceptCountry;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
        }
        _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
        final int _tmpChatId;
        _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        final String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        _result = new ChannelEntity(_tmpId,_tmpSetId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpQuality,_tmpFree,_tmpHasProgList,_tmpRistrict,_tmpOverseas,_tmpLstExceptCountry,_tmpChatId,_tmpType,_tmpNote,_tmpExpireDate,_tmpVendor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ChannelWithProgram>> getCurrentProgramChannelList(final int selectedChannelSet,
      final long time) {
    // The subquery keeps programs airing at the given time (start <= time <= end) or having no
    // start time. The LEFT OUTER JOIN keeps channels without such a program, with NULL program
    // fields. Example: at time 1000, a program from 900 to 1100 matches, while one from 1100 to
    // 1200 does not. GROUP BY fnID leaves one row per channel even if several programs match.
    final String _sql = "SELECT * FROM tbChannel LEFT OUTER JOIN (SELECT fsChannelID, fsProgramName FROM tbProgram WHERE fdStartTime IS NULL OR (fdStartTime <= ? AND fdEndTime >= ?)) AS 'tempProgram' ON tbChannel.fsAssetID = fsChannelID WHERE fnSetID = ? GROUP BY fnID ORDER BY fnNo";
    // Three slots: the time twice for the start and end comparisons, then the set id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, selectedChannelSet);
    // The LiveData reruns call whenever tbChannel or tbProgram is written. The bound time never
    // changes, so each refresh reports programs airing at the moment given at creation, not at the
    // current clock.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbChannel","tbProgram"}, false, new Callable<List<ChannelWithProgram>>() {
      @Override
      public List<ChannelWithProgram> call() throws Exception {
        // Only the cursor is closed after each run; the same bound statement serves every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
          final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
          final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
          final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
          final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
          final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
          // fsChannelID comes from the joined program subquery and is NULL when no program matched
          // the channel.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsChannelID");
          final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsProgramName");
          final List<ChannelWithProgram> _result = new ArrayList<ChannelWithProgram>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelWithProgram _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSetId;
            _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpNo;
            _tmpNo = _cursor.getInt(_cursorIndexOfNo);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpQuality;
            if (_cursor.isNull(_cursorIndexOfQuality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            }
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            final boolean _tmpHasProgList;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
            _tmpHasProgList = _tmp_1 != 0;
            final boolean _tmpRistrict;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
            _tmpRistrict = _tmp_2 != 0;
            final boolean _tmpOverseas;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
            _tmpOverseas = _tmp_3 != 0;
            final ArrayList<String> _tmpLstExceptCountry;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
            }
            _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
            final int _tmpChatId;
            _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpProgramName;
            if (_cursor.isNull(_cursorIndexOfProgramName)) {
              _tmpProgramName = null;
            } else {
              _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
            }
            // ChannelWithProgram takes its arguments in its own order, with the set id near the
            // end. The type, note, expiry and vendor columns are not read for this view.
            _item = new ChannelWithProgram(_tmpId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpOverseas,_tmpLstExceptCountry,_tmpFree,_tmpQuality,_tmpChatId,_tmpHasProgList,_tmpRistrict,_tmpSetId,_tmpChannelId,_tmpProgramName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The SQL is assembled at run time because the IN list needs one placeholder per element of
   * teamList.
   */
  @Override
  public List<ChannelWithTwoProgram> getChannelList(final long time, final ArrayList<Integer> teamList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // temp1 keeps one program per channel that is airing at the given time. Joining tbProgram on a
    // start time equal to temp1's end time finds the program that follows it, exposed as
    // nextProgram. That result is matched to channels by asset id. A left join to tbFavChannel
    // yields isFav 1 when a favourite row exists and 0 otherwise.
    _stringBuilder.append("SELECT *, (CASE WHEN fnFavID IS NULL THEN 0 ELSE 1 END) AS isFav FROM tbChannel LEFT JOIN (SELECT temp1.fsChannelID, nowProgram, tbProgram.fsProgramName AS 'nextProgram' FROM(SELECT fsChannelID, fsProgramName AS nowProgram, fdEndTime FROM tbProgram WHERE fdStartTime <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND fdEndTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY fsChannelID) AS temp1 LEFT JOIN tbProgram ON temp1.fsChannelID = tbProgram.fsChannelID AND temp1.fdEndTime = tbProgram.fdStartTime) AS temp2 ON tbChannel.fsAssetID = temp2.fsChannelID LEFT JOIN tbFavChannel ON tbChannel.fnID = tbFavChannel.fnFavID WHERE tbChannel.fnID IN (");
    final int _inputSize = teamList.size();
    // Appends one comma-separated ? per list element; three ids give "?,?,?". SQLite accepts an
    // empty IN (), which matches nothing, so an empty list returns an empty result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY tbChannel.fnID ORDER BY tbChannel.fnNo");
    final String _sql = _stringBuilder.toString();
    // Two time slots plus one slot per id. With three ids the query has five slots: 1 and 2 hold
    // the time, and 3 to 5 hold the ids.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    int _idx = 3;
    // The ids are bound in list order starting at slot 3. A null element is bound as NULL, which
    // never equals an fnID inside IN, so it matches no channel.
    for (Integer _item : teamList) {
      if (_item == null) {
        _statement.bindNull(_idx);
      } else {
        _statement.bindLong(_idx, _item);
      }
      _idx ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
      final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
      final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
      final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
      final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
      final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
      final int _cursorIndexOfNowProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nowProgram");
      final int _cursorIndexOfNextProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgram");
      // isFav is a computed alias from the CASE expression and is read as an int, not converted to
      // a boolean.
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final List<ChannelWithTwoProgram> _result = new ArrayList<ChannelWithTwoProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelWithTwoProgram _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSetId;
        _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        final boolean _tmpHasProgList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
        _tmpHasProgList = _tmp_1 != 0;
        final boolean _tmpRistrict;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
        _tmpRistrict = _tmp_2 != 0;
        final boolean _tmpOverseas;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
        _tmpOverseas = _tmp_3 != 0;
        final ArrayList<String> _tmpLstExceptCountry;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
        }
        _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
        final int _tmpChatId;
        _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        final String _tmpNowProgram;
        if (_cursor.isNull(_cursorIndexOfNowProgram)) {
          _tmpNowProgram = null;
        } else {
          _tmpNowProgram = _cursor.getString(_cursorIndexOfNowProgram);
        }
        final String _tmpNextProgram;
        if (_cursor.isNull(_cursorIndexOfNextProgram)) {
          _tmpNextProgram = null;
        } else {
          _tmpNextProgram = _cursor.getString(_cursorIndexOfNextProgram);
        }
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        // The result keeps the order of the SQL ORDER BY on fnNo, not the order of ids in
        // teamList.
        _item_1 = new ChannelWithTwoProgram(_tmpId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpOverseas,_tmpLstExceptCountry,_tmpFree,_tmpQuality,_tmpChatId,_tmpHasProgList,_tmpRistrict,_tmpSetId,_tmpNowProgram,_tmpNextProgram,_tmpIsFav);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelWithTwoProgram> getFavoriteChannelList(final long time) {
    // Same program join as the other two-program queries, but the INNER JOIN on tbFavChannel keeps
    // only channels that have a favourite row, so isFav is always 1 here. There is no set filter,
    // so favourites from every set are returned, one row per fnID.
    final String _sql = "SELECT *, (CASE WHEN fnFavID IS NULL THEN 0 ELSE 1 END) AS isFav FROM tbChannel LEFT JOIN (SELECT temp1.fsChannelID, nowProgram, tbProgram.fsProgramName AS 'nextProgram' FROM(SELECT fsChannelID, fsProgramName AS nowProgram, fdEndTime FROM tbProgram WHERE fdStartTime <= ? AND fdEndTime >= ? GROUP BY fsChannelID) AS temp1 LEFT JOIN tbProgram ON temp1.fsChannelID = tbProgram.fsChannelID AND temp1.fdEndTime = tbProgram.fdStartTime) AS temp2 ON tbChannel.fsAssetID = temp2.fsChannelID INNER JOIN tbFavChannel ON tbChannel.fnID = tbFavChannel.fnFavID GROUP BY fnID ORDER BY tbChannel.fnNo";
    // Two slots, both holding the time, for the start and end comparisons in temp1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
      final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
      final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
      final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
      final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
      final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
      final int _cursorIndexOfNowProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nowProgram");
      final int _cursorIndexOfNextProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgram");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final List<ChannelWithTwoProgram> _result = new ArrayList<ChannelWithTwoProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelWithTwoProgram _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSetId;
        _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        final boolean _tmpHasProgList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
        _tmpHasProgList = _tmp_1 != 0;
        final boolean _tmpRistrict;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
        _tmpRistrict = _tmp_2 != 0;
        final boolean _tmpOverseas;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
        _tmpOverseas = _tmp_3 != 0;
        final ArrayList<String> _tmpLstExceptCountry;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
        }
        _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
        final int _tmpChatId;
        _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        final String _tmpNowProgram;
        if (_cursor.isNull(_cursorIndexOfNowProgram)) {
          _tmpNowProgram = null;
        } else {
          _tmpNowProgram = _cursor.getString(_cursorIndexOfNowProgram);
        }
        final String _tmpNextProgram;
        if (_cursor.isNull(_cursorIndexOfNextProgram)) {
          _tmpNextProgram = null;
        } else {
          _tmpNextProgram = _cursor.getString(_cursorIndexOfNextProgram);
        }
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        _item = new ChannelWithTwoProgram(_tmpId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpOverseas,_tmpLstExceptCountry,_tmpFree,_tmpQuality,_tmpChatId,_tmpHasProgList,_tmpRistrict,_tmpSetId,_tmpNowProgram,_tmpNextProgram,_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelWithTwoProgram> getChannelList(final long time, final int selectedChannelSet) {
    // Same joins as the favourite query, but with a LEFT JOIN on tbFavChannel and a filter on one
    // set. Every channel of that set is returned, with isFav 1 or 0.
    final String _sql = "SELECT *, (CASE WHEN fnFavID IS NULL THEN 0 ELSE 1 END) AS isFav FROM tbChannel LEFT JOIN (SELECT temp1.fsChannelID, nowProgram, tbProgram.fsProgramName AS 'nextProgram' FROM(SELECT fsChannelID, fsProgramName AS nowProgram, fdEndTime FROM tbProgram WHERE fdStartTime <= ? AND fdEndTime >= ? GROUP BY fsChannelID) AS temp1 LEFT JOIN tbProgram ON temp1.fsChannelID = tbProgram.fsChannelID AND temp1.fdEndTime = tbProgram.fdStartTime) AS temp2 ON tbChannel.fsAssetID = temp2.fsChannelID LEFT JOIN tbFavChannel ON tbChannel.fnID = tbFavChannel.fnFavID WHERE tbChannel.fnSetID = ? GROUP BY tbChannel.fnID ORDER BY tbChannel.fnNo";
    // Slots 1 and 2 hold the time, and slot 3 holds the set id used in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, selectedChannelSet);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
      final int _cursorIndexOfSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSetID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsName");
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fnNo");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fsAssetID");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsLogo");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fsQuality");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
      final int _cursorIndexOfHasProgList = CursorUtil.getColumnIndexOrThrow(_cursor, "fbHasProgList");
      final int _cursorIndexOfRistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "fcRistrict");
      final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
      final int _cursorIndexOfLstExceptCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lstExceptCountry");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnChatID");
      final int _cursorIndexOfNowProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nowProgram");
      final int _cursorIndexOfNextProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgram");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final List<ChannelWithTwoProgram> _result = new ArrayList<ChannelWithTwoProgram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelWithTwoProgram _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSetId;
        _tmpSetId = _cursor.getInt(_cursorIndexOfSetId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNo;
        _tmpNo = _cursor.getInt(_cursorIndexOfNo);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final boolean _tmpFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp != 0;
        final boolean _tmpHasProgList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasProgList);
        _tmpHasProgList = _tmp_1 != 0;
        final boolean _tmpRistrict;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRistrict);
        _tmpRistrict = _tmp_2 != 0;
        final boolean _tmpOverseas;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOverseas);
        _tmpOverseas = _tmp_3 != 0;
        final ArrayList<String> _tmpLstExceptCountry;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLstExceptCountry)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLstExceptCountry);
        }
        _tmpLstExceptCountry = __converters.toStringList(_tmp_4);
        final int _tmpChatId;
        _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
        final String _tmpNowProgram;
        if (_cursor.isNull(_cursorIndexOfNowProgram)) {
          _tmpNowProgram = null;
        } else {
          _tmpNowProgram = _cursor.getString(_cursorIndexOfNowProgram);
        }
        final String _tmpNextProgram;
        if (_cursor.isNull(_cursorIndexOfNextProgram)) {
          _tmpNextProgram = null;
        } else {
          _tmpNextProgram = _cursor.getString(_cursorIndexOfNextProgram);
        }
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        _item = new ChannelWithTwoProgram(_tmpId,_tmpName,_tmpNo,_tmpAssetId,_tmpLogo,_tmpOverseas,_tmpLstExceptCountry,_tmpFree,_tmpQuality,_tmpChatId,_tmpHasProgList,_tmpRistrict,_tmpSetId,_tmpNowProgram,_tmpNextProgram,_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Counts rows across every set. A channel stored under two sets is counted twice.
    final String _sql = "SELECT Count(*) FROM tbChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, so an empty table yields 0 from that
      // row. The else branch only guards against a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor selectAllChannelList() {
    // Joins each channel to its set through tbChannelSet.fnID = tbChannel.fnSetID. Both tables
    // contribute an fnID column, so a caller reading the cursor by name must allow for two columns
    // named fnID.
    final String _sql = "SELECT * FROM tbChannelSet INNER JOIN tbChannel ON tbChannelSet.fnID=tbChannel.fnSetID GROUP BY tbChannel.fnID ORDER BY tbChannel.fnNo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The open cursor is handed to the caller, who must close it. The pooled query is not released
    // here.
    return __db.query(_statement);
  }

  @Override
  public Cursor selectAll() {
    // Returns only four columns for channels stored under fnSetID 1, with no ORDER BY, so row
    // order is whatever SQLite produces.
    final String _sql = "SELECT fsName, fsNote, fnNo, fsAssetID FROM tbChannel WHERE fnSetID = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with selectAllChannelList, the caller owns the returned cursor and must close it.
    return __db.query(_statement);
  }

  /**
   * Returns no converter classes, because this class builds its Converters instance itself in a
   * field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
