/*
 * Persists programme schedule rows in tbProgram, each with an id, a channel id, start and end
 * times and a name. Rows can be removed singly, all at once, or by start time. The insert and
 * update adapters share one binding scheme: strings go in as text or NULL, and both times pass
 * through the Converters instance to become nullable long timestamps. Each write runs in a
 * transaction that is marked successful only after its statement returns. The count query and both
 * shared delete statements always give their pooled objects back in finally. The list-based update
 * delegates to the base class inside a transaction.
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

import tv.cybenex.mobile.data.model.Program;
import tv.cybenex.mobile.data.room.entity.ProgramEntity;
import tv.cybenex.mobile.utils.Converters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl extends ProgramDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProgramEntity> __insertionAdapterOfProgramEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramEntity> __deletionAdapterOfProgramEntity;

  private final EntityDeletionOrUpdateAdapter<ProgramEntity> __updateAdapterOfProgramEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProgram;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgram;

  // Converts the start and end time values to the nullable Long stored in fdStartTime and
  // fdEndTime; the same instance serves both the insert and the update adapter.
  private final Converters __converters = new Converters();

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramEntity = new EntityInsertionAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For example, get_id() 0 stores NULL, which lets
        // SQLite pick a new rowid when _id is an integer primary key. get_id() 42 stores 42 and,
        // under OR REPLACE, replaces any conflicting row that has that id.
        return "INSERT OR REPLACE INTO `tbProgram` (`_id`,`fsChannelID`,`fdStartTime`,`fdEndTime`,`fsProgramName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.get_id());
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        final Long _tmp;
        // A null result from the converter is bound as NULL, so a programme without a start time
        // is stored with no timestamp rather than 0; the end time below follows the same rule.
        _tmp = __converters.dateToTimestamp(value.getFdStartTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getFdEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getProgramName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramName());
        }
      }
    };
    this.__deletionAdapterOfProgramEntity = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbProgram` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfProgramEntity = new EntityDeletionOrUpdateAdapter<ProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // All five columns are rewritten, and _id is bound again as the sixth parameter for the
        // WHERE clause.
        return "UPDATE OR ABORT `tbProgram` SET `_id` = ?,`fsChannelID` = ?,`fdStartTime` = ?,`fdEndTime` = ?,`fsProgramName` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
        stmt.bindLong(1, value.get_id());
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getFdStartTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getFdEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getProgramName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramName());
        }
        // The sixth parameter is the WHERE key. If no row has that _id, the update changes nothing
        // and does not throw.
        stmt.bindLong(6, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every programme that starts at or before the given time, so the argument must be
        // in the same units that dateToTimestamp stores. For example, passing 1000 removes rows at
        // 999 and 1000 and keeps 1001. Rows with a NULL start time never match.
        final String _query = "DELETE FROM tbProgram WHERE fdStartTime <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbProgram";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllProgram() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProgram.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProgram.release(_stmt);
    }
  }

  @Override
  public void deleteProgram(long fdStartTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgram.acquire();
    int _argIndex = 1;
    // The single placeholder takes the cut-off time as given, with no converter call.
    _stmt.bindLong(_argIndex, fdStartTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction and inside finally, so it stays
      // reusable even if the delete throws.
      __preparedStmtOfDeleteProgram.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT Count(*) FROM tbProgram";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even on an empty table; the 0 from the else branch only covers a
      // cursor that has no row.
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
  public void insertAll(List<ProgramEntity> programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any row drops every row of the
      // call. An empty list commits nothing.
      __insertionAdapterOfProgramEntity.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProgramEntity programEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by _id alone; the entity's other fields play no part in which row is removed.
      __deletionAdapterOfProgramEntity.handle(programEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ProgramEntity programEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With UPDATE OR ABORT, a constraint conflict throws and the transaction is never marked
      // successful, so the change rolls back.
      __updateAdapterOfProgramEntity.handle(programEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ProgramEntity programEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgramEntity.insert(programEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(long channelId, List<Program> programs) {
    __db.beginTransaction();
    try {
      // The base class's update runs inside this transaction, so its database work for the channel
      // commits or rolls back as a unit.
      super.update(channelId, programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ProgramEntity... programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form inserts all given entities in one transaction, under the same id and
      // replace rules as the single insert.
      __insertionAdapterOfProgramEntity.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
