/*
 * Stores and queries favourite channel ids in the tbFavChannel table, where each row holds only
 * the fnFavID column. The constructor builds one insert, one delete and one update adapter plus a
 * reusable delete-all statement, all tied to the same database. Each public write opens a
 * transaction, runs one of these, marks the transaction successful and ends it in a finally block,
 * so an exception leaves nothing committed. The two count queries borrow a pooled query object,
 * read one cursor and hand both back in finally.
 */
package tv.cybenex.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tv.cybenex.mobile.data.room.entity.FavChannelEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavChannelDao_Impl extends FavChannelDao {
  // Database that every adapter and query in this class runs against, and the object that begins
  // and ends each transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavChannelEntity> __insertionAdapterOfFavChannelEntity;

  private final EntityDeletionOrUpdateAdapter<FavChannelEntity> __deletionAdapterOfFavChannelEntity;

  private final EntityDeletionOrUpdateAdapter<FavChannelEntity> __updateAdapterOfFavChannelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannel;

  public FavChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that breaks a uniqueness constraint on fnFavID is replaced
    // instead of failing, so adding an id that is already stored does not throw.
    this.__insertionAdapterOfFavChannelEntity = new EntityInsertionAdapter<FavChannelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbFavChannel` (`fnFavID`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavChannelEntity value) {
        stmt.bindLong(1, value.getFnFavID());
      }
    };
    this.__deletionAdapterOfFavChannelEntity = new EntityDeletionOrUpdateAdapter<FavChannelEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbFavChannel` WHERE `fnFavID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavChannelEntity value) {
        stmt.bindLong(1, value.getFnFavID());
      }
    };
    this.__updateAdapterOfFavChannelEntity = new EntityDeletionOrUpdateAdapter<FavChannelEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbFavChannel` SET `fnFavID` = ? WHERE `fnFavID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavChannelEntity value) {
        // Both placeholders get the same id: the WHERE clause finds the row by its fnFavID, and
        // the SET clause writes that same value back.
        stmt.bindLong(1, value.getFnFavID());
        stmt.bindLong(2, value.getFnFavID());
      }
    };
    this.__preparedStmtOfDeleteAllChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbFavChannel";
        return _query;
      }
    };
  }

  // No type converter is needed because the only column is a long id.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllChannel() {
    // Throws if the caller runs in a context taken from a suspending transaction while this thread
    // is outside that transaction, rather than writing outside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteAllChannel.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT Count(*) FROM tbFavChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, and that row holds 0; the else branch
      // only covers a cursor that has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query object is released, on success and on
      // exception alike.
      _statement.release();
    }
  }

  @Override
  public int getCountChannelIsFav(int id) {
    // Counts the rows for one id: 0 means the channel is not stored. If fnFavID is unique the
    // result is 0 or 1.
    final String _sql = "SELECT Count(*) FROM tbFavChannel WHERE fnFavID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public void insertAll(List<FavChannelEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row fails, setTransactionSuccessful
      // is skipped and none of the list is kept. An empty list commits nothing.
      __insertionAdapterOfFavChannelEntity.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(List<FavChannelEntity> channels) {
    __db.beginTransaction();
    try {
      // Runs the inherited updateData inside this transaction, so every write that method makes is
      // committed or rolled back as a unit.
      super.updateData(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavChannelEntity channelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by fnFavID only; an id with no matching row removes nothing and does not throw.
      __deletionAdapterOfFavChannelEntity.handle(channelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FavChannelEntity channelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With UPDATE OR ABORT, a constraint conflict throws, which skips setTransactionSuccessful
      // and rolls the change back.
      __updateAdapterOfFavChannelEntity.handle(channelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(FavChannelEntity channelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavChannelEntity.insert(channelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(FavChannelEntity... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form inserts every given entity in one transaction, with the same replace rule
      // as the single insert.
      __insertionAdapterOfFavChannelEntity.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
