/*
 * Maps ChannelSetEntity objects to rows of the five-column tbChannelSet table and back. The
 * constructor builds insert, delete and update adapters and a shared delete-all statement once,
 * and every write method reuses them inside its own transaction. Single-value reads run a blocking
 * query and release the statement when done. getAll instead returns LiveData that reruns its query
 * whenever tbChannelSet is invalidated. updateData runs the superclass's logic inside one
 * transaction.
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

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tv.cybenex.mobile.data.room.entity.ChannelSetEntity;

public final class ChannelSetDao_Impl extends ChannelSetDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an entity whose key conflicts with an existing row replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<ChannelSetEntity> __insertionAdapterOfChannelSetEntity;

  /**
   * Deletes and updates find rows by both fnID and fsNAME.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelSetEntity> __deletionAdapterOfChannelSetEntity;

  private final EntityDeletionOrUpdateAdapter<ChannelSetEntity> __updateAdapterOfChannelSetEntity;

  /**
   * One compiled statement reused across calls through acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannelSet;

  public ChannelSetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelSetEntity = new EntityInsertionAdapter<ChannelSetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbChannelSet` (`fnID`,`fsNAME`,`fbFREE`,`fnPRICE`,`fcOVERSEAS`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSetEntity value) {
        // Parameter order must match the column list in createQuery; booleans are stored as 1 or
        // 0.
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getPrice());
        final int _tmp_1 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfChannelSetEntity = new EntityDeletionOrUpdateAdapter<ChannelSetEntity>(__db) {
      @Override
      public String createQuery() {
        // Since "fsNAME = NULL" is never true in SQL, an entity with a null name matches no row
        // here and nothing is deleted.
        return "DELETE FROM `tbChannelSet` WHERE `fnID` = ? AND `fsNAME` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSetEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__updateAdapterOfChannelSetEntity = new EntityDeletionOrUpdateAdapter<ChannelSetEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1–5 are the new values and 6–7 the WHERE key. Both come from the same entity,
        // so fnID and fsNAME are set to their current values and only fbFREE, fnPRICE and
        // fcOVERSEAS change. UPDATE OR ABORT makes a constraint conflict abort the statement.
        return "UPDATE OR ABORT `tbChannelSet` SET `fnID` = ?,`fsNAME` = ?,`fbFREE` = ?,`fnPRICE` = ?,`fcOVERSEAS` = ? WHERE `fnID` = ? AND `fsNAME` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelSetEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getPrice());
        final int _tmp_1 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllChannelSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbChannelSet";
        return _query;
      }
    };
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllChannelSet() {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannelSet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally so the shared instance becomes reusable even if the
      // delete throws.
      __preparedStmtOfDeleteAllChannelSet.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChannelSetEntity>> getAll() {
    final String _sql = "SELECT * FROM tbChannelSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only tbChannelSet. The false flag means the query does not run in a
    // transaction. The callable runs for the first active observer and again after each change to
    // the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbChannelSet"}, false, new Callable<List<ChannelSetEntity>>() {
      @Override
      public List<ChannelSetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fnID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsNAME");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFREE");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fnPRICE");
          final int _cursorIndexOfOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "fcOVERSEAS");
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null.
          final List<ChannelSetEntity> _result = new ArrayList<ChannelSetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelSetEntity _item;
            _item = new ChannelSetEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            // Any nonzero stored value reads back as true, the inverse of the 1/0 written on
            // insert.
            _tmpIsFree = _tmp != 0;
            _item.setFree(_tmpIsFree);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final boolean _tmpOverseas;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOverseas);
            _tmpOverseas = _tmp_1 != 0;
            _item.setOverseas(_tmpOverseas);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused for every rerun of the callable, so it is released only when
        // the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT Count(*) FROM tbChannelSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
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
  public String getName(final int providerID) {
    final String _sql = "SELECT fsNAME FROM tbChannelSet WHERE fnID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, providerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public void insertAll(final List<ChannelSetEntity> channelSetList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any item skips
      // setTransactionSuccessful and rolls back every insert.
      __insertionAdapterOfChannelSetEntity.insert(channelSetList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final List<ChannelSetEntity> data) {
    // Any DAO calls the superclass makes here nest inside this transaction, so their work commits
    // or rolls back together.
    __db.beginTransaction();
    try {
      super.updateData(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelSetEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity that matches no row deletes nothing and raises no error.
      __deletionAdapterOfChannelSetEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelSetEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are found by the entity's own id and name, so this cannot rename a row's key.
      __updateAdapterOfChannelSetEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ChannelSetEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with the same key is replaced, as set by the INSERT OR REPLACE query.
      __insertionAdapterOfChannelSetEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ChannelSetEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs items share one transaction; zero items commit an empty transaction.
      __insertionAdapterOfChannelSetEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
