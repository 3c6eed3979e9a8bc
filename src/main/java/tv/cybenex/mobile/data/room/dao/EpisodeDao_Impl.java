/*
 * Stores EpisodeEntity rows in the tbEpisode table and reads lightweight Episode lists back as
 * observable LiveData. The constructor builds three statement adapters once: insert-or-replace,
 * delete and update. Each write method wraps its adapter call in a database transaction that
 * commits only when the call returns normally. Both query methods bind their arguments once, then
 * hand a Callable to the invalidation tracker, which runs the SELECT again whenever a watched
 * table changes while the LiveData is observed. List-valued entity fields pass through one shared
 * Converters instance to become strings before they are bound.
 */
package tv.cybenex.mobile.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tv.cybenex.mobile.data.model.Episode;
import tv.cybenex.mobile.data.room.entity.EpisodeEntity;
import tv.cybenex.mobile.utils.Converters;

@SuppressWarnings({"unchecked","deprecation"})
public final class EpisodeDao_Impl extends EpisodeDao {
  // Database that every adapter, query and transaction in this class runs against; it is set once
  // in the constructor and the adapters are bound to it.
  private final RoomDatabase __db;

  // Writes a full 26-column row. Under OR REPLACE, SQLite deletes any existing row that would
  // violate a uniqueness constraint before inserting, so inserting an entity with an existing key
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<EpisodeEntity> __insertionAdapterOfEpisodeEntity;

  // Deletes by the fnSEQ and fsVodNo pair only; no other entity field takes part in matching.
  private final EntityDeletionOrUpdateAdapter<EpisodeEntity> __deletionAdapterOfEpisodeEntity;

  // Rewrites all 26 columns of the row matched by fnSEQ and fsVodNo.
  private final EntityDeletionOrUpdateAdapter<EpisodeEntity> __updateAdapterOfEpisodeEntity;

  // Shared by the insert and update binders to turn the platform, part and type lists into single
  // strings for the lstRight, lstPart and lstType columns.
  private final Converters __converters = new Converters();

  public EpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeEntity = new EntityInsertionAdapter<EpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 26 used in bind below, so adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `tbEpisode` (`fnSEQ`,`fsVodNo`,`order`,`fnYear`,`fnEpisode`,`fsUnitName`,`fsProducer`,`fsVendor`,`fsLocation`,`fsDescription`,`fsGraded`,`fnGRADED`,`fsFrame`,`fsCountry`,`fsDirector`,`fsActor`,`fsHost`,`fsGuest`,`fsVOICEACTOR`,`lstKeyword`,`lstRight`,`fdPlayDate`,`lstGener`,`fsEpisodeID`,`lstPart`,`lstType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
        // seq, order, year, episode and gradedInt are bound with bindLong and no null check. Every
        // String field is checked first, so a null value is stored as SQL NULL.
        stmt.bindLong(1, value.getSeq());
        if (value.getVodNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodNo());
        }
        stmt.bindLong(3, value.getOrder());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getEpisode());
        if (value.getUnitName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitName());
        }
        if (value.getProducer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProducer());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVendor());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getGraded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGraded());
        }
        stmt.bindLong(12, value.getGradedInt());
        if (value.getFrame() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFrame());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirector());
        }
        if (value.getActor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActor());
        }
        if (value.getHost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHost());
        }
        if (value.getGuest() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGuest());
        }
        if (value.getVoiceActor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVoiceActor());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKeyword());
        }
        // The platform list is stored in the lstRight column. A null result from the converter is
        // stored as NULL rather than as a string.
        final String _tmp_7 = __converters.fromStringList(value.getPlatform());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (value.getPlayDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPlayDate());
        }
        if (value.getGener() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGener());
        }
        if (value.getEpisodeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEpisodeId());
        }
        final String _tmp_8 = __converters.fromStringList(value.getPart());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        // The category list uses a separate JSON converter, categoryListToJson, rather than the
        // fromStringList used for the two plain string lists above.
        final String _tmp_9 = __converters.categoryListToJson(value.getLstType());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfEpisodeEntity = new EntityDeletionOrUpdateAdapter<EpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbEpisode` WHERE `fnSEQ` = ? AND `fsVodNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
        stmt.bindLong(1, value.getSeq());
        if (value.getVodNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodNo());
        }
      }
    };
    this.__updateAdapterOfEpisodeEntity = new EntityDeletionOrUpdateAdapter<EpisodeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes. The
        // resulting exception escapes handle, so the calling method skips setTransactionSuccessful
        // and the whole transaction rolls back.
        return "UPDATE OR ABORT `tbEpisode` SET `fnSEQ` = ?,`fsVodNo` = ?,`order` = ?,`fnYear` = ?,`fnEpisode` = ?,`fsUnitName` = ?,`fsProducer` = ?,`fsVendor` = ?,`fsLocation` = ?,`fsDescription` = ?,`fsGraded` = ?,`fnGRADED` = ?,`fsFrame` = ?,`fsCountry` = ?,`fsDirector` = ?,`fsActor` = ?,`fsHost` = ?,`fsGuest` = ?,`fsVOICEACTOR` = ?,`lstKeyword` = ?,`lstRight` = ?,`fdPlayDate` = ?,`lstGener` = ?,`fsEpisodeID` = ?,`lstPart` = ?,`lstType` = ? WHERE `fnSEQ` = ? AND `fsVodNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
        stmt.bindLong(1, value.getSeq());
        if (value.getVodNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodNo());
        }
        stmt.bindLong(3, value.getOrder());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getEpisode());
        if (value.getUnitName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitName());
        }
        if (value.getProducer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProducer());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVendor());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getGraded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGraded());
        }
        stmt.bindLong(12, value.getGradedInt());
        if (value.getFrame() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFrame());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirector());
        }
        if (value.getActor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActor());
        }
        if (value.getHost() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHost());
        }
        if (value.getGuest() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGuest());
        }
        if (value.getVoiceActor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVoiceActor());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKeyword());
        }
        final String _tmp_7 = __converters.fromStringList(value.getPlatform());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (value.getPlayDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPlayDate());
        }
        if (value.getGener() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGener());
        }
        if (value.getEpisodeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEpisodeId());
        }
        final String _tmp_8 = __converters.fromStringList(value.getPart());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9 = __converters.categoryListToJson(value.getLstType());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        // Positions 27 and 28 repeat seq and vodNo for the WHERE clause, so the row rewritten is
        // the one whose key equals the entity's current values. For example, seq 7 and vodNo "A"
        // touch only the row with fnSEQ 7 and fsVodNo 'A'; if there is no such row, nothing
        // changes and no error is raised.
        stmt.bindLong(27, value.getSeq());
        if (value.getVodNo() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVodNo());
        }
      }
    };
  }

  @Override
  public void insert(final EpisodeEntity entity) {
    // Checks that no suspending transaction is active, then runs the single insert in its own
    // transaction. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EpisodeEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure on any item leaves none of them
      // stored. An empty array commits with no rows written.
      __insertionAdapterOfEpisodeEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EpisodeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds seq and vodNo and runs the DELETE. A missing row simply deletes nothing.
      __deletionAdapterOfEpisodeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EpisodeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; a failed update is rolled back by endTransaction.
      __updateAdapterOfEpisodeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEpisodeList(final List<Episode> episodeList) {
    // Unlike the other writes, this method does not check for a suspending transaction. The
    // inherited insertEpisodeList runs inside this transaction, so everything it writes through
    // this database commits together, or rolls back together if it throws.
    __db.beginTransaction();
    try {
      EpisodeDao_Impl.super.insertEpisodeList(episodeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Episode>> getLiveDataEpisodeListByVodNo(final String vodNo) {
    // Reads only six columns, highest fnSEQ first. The Episode objects built below receive just
    // these six values; no other field is set here.
    final String _sql = "SELECT fsVodNo, fnSEQ, fnEpisode, fsUnitName, fsFrame, fdPlayDate FROM tbEpisode WHERE fsVodNo = ? ORDER BY fnSEQ DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vodNo is bound as NULL. Because fsVodNo = NULL is never true in SQL, the list is
    // always empty in that case.
    if (vodNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodNo);
    }
    // Watches only tbEpisode; false means the query is not wrapped in its own transaction. The
    // same bound statement is reused on every run, which is why it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbEpisode"}, false, new Callable<List<Episode>>() {
      @Override
      public List<Episode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws here
          // instead of letting the loop read the wrong one.
          final int _cursorIndexOfFsVodNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsVodNo");
          final int _cursorIndexOfFnSEQ = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSEQ");
          final int _cursorIndexOfFnEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "fnEpisode");
          final int _cursorIndexOfFsUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsUnitName");
          final int _cursorIndexOfFsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "fsFrame");
          final int _cursorIndexOfFdPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fdPlayDate");
          // Capacity is taken from the row count so the list does not grow while it fills. Zero
          // rows give an empty list, not null.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Episode _item;
            _item = new Episode();
            final String _tmpFsVodNo;
            if (_cursor.isNull(_cursorIndexOfFsVodNo)) {
              _tmpFsVodNo = null;
            } else {
              _tmpFsVodNo = _cursor.getString(_cursorIndexOfFsVodNo);
            }
            _item.setVodNo(_tmpFsVodNo);
            final int _tmpFnSEQ;
            // fnSEQ and fnEpisode are read with getInt without a null check, unlike the String
            // columns around them.
            _tmpFnSEQ = _cursor.getInt(_cursorIndexOfFnSEQ);
            _item.setSeq(_tmpFnSEQ);
            final int _tmpFnEpisode;
            _tmpFnEpisode = _cursor.getInt(_cursorIndexOfFnEpisode);
            _item.setEpisode(_tmpFnEpisode);
            final String _tmpFsUnitName;
            if (_cursor.isNull(_cursorIndexOfFsUnitName)) {
              _tmpFsUnitName = null;
            } else {
              _tmpFsUnitName = _cursor.getString(_cursorIndexOfFsUnitName);
            }
            _item.setUnitName(_tmpFsUnitName);
            final String _tmpFsFrame;
            if (_cursor.isNull(_cursorIndexOfFsFrame)) {
              _tmpFsFrame = null;
            } else {
              _tmpFsFrame = _cursor.getString(_cursorIndexOfFsFrame);
            }
            // The fsFrame column feeds setHeadFrame.
            _item.setHeadFrame(_tmpFsFrame);
            final String _tmpFdPlayDate;
            if (_cursor.isNull(_cursorIndexOfFdPlayDate)) {
              _tmpFdPlayDate = null;
            } else {
              _tmpFdPlayDate = _cursor.getString(_cursorIndexOfFdPlayDate);
            }
            _item.setPlayDate(_tmpFdPlayDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this Callable is collected, because the
        // LiveData may run the query again at any point before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Episode>> getLiveDataEpisodeListByVodNoAndType(final String vodNo,
      final String code) {
    // Keeps episodes of vodNo whose fnSEQ appears among tbEpisodeTypes rows with the same vodNo
    // and the given code. For example, vodNo "V1" and code "X" return the V1 episodes tagged X,
    // highest fnSEQ first.
    final String _sql = "SELECT fsVodNo, fnSEQ, fnEpisode, fsUnitName, fsFrame, fdPlayDate FROM tbEpisode WHERE fsVodNo = ? AND fnSEQ IN (SELECT fnSEQ FROM tbEpisodeTypes WHERE fsVodNo = ? AND fsCode = ?) ORDER BY fnSEQ DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vodNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodNo);
    }
    _argIndex = 2;
    // vodNo is bound a second time because the subquery filters on it too. The three placeholders
    // are filled strictly by position 1, 2, 3.
    if (vodNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodNo);
    }
    _argIndex = 3;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Watching both tables means adding or removing a type row refreshes the list even when
    // tbEpisode itself is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbEpisode","tbEpisodeTypes"}, false, new Callable<List<Episode>>() {
      @Override
      public List<Episode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFsVodNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fsVodNo");
          final int _cursorIndexOfFnSEQ = CursorUtil.getColumnIndexOrThrow(_cursor, "fnSEQ");
          final int _cursorIndexOfFnEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "fnEpisode");
          final int _cursorIndexOfFsUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "fsUnitName");
          final int _cursorIndexOfFsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "fsFrame");
          final int _cursorIndexOfFdPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fdPlayDate");
          // Row mapping is identical to getLiveDataEpisodeListByVodNo; both must change together
          // if the selected columns change.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Episode _item;
            _item = new Episode();
            final String _tmpFsVodNo;
            if (_cursor.isNull(_cursorIndexOfFsVodNo)) {
              _tmpFsVodNo = null;
            } else {
              _tmpFsVodNo = _cursor.getString(_cursorIndexOfFsVodNo);
            }
            _item.setVodNo(_tmpFsVodNo);
            final int _tmpFnSEQ;
            _tmpFnSEQ = _cursor.getInt(_cursorIndexOfFnSEQ);
            _item.setSeq(_tmpFnSEQ);
            final int _tmpFnEpisode;
            _tmpFnEpisode = _cursor.getInt(_cursorIndexOfFnEpisode);
            _item.setEpisode(_tmpFnEpisode);
            final String _tmpFsUnitName;
            if (_cursor.isNull(_cursorIndexOfFsUnitName)) {
              _tmpFsUnitName = null;
            } else {
              _tmpFsUnitName = _cursor.getString(_cursorIndexOfFsUnitName);
            }
            _item.setUnitName(_tmpFsUnitName);
            final String _tmpFsFrame;
            if (_cursor.isNull(_cursorIndexOfFsFrame)) {
              _tmpFsFrame = null;
            } else {
              _tmpFsFrame = _cursor.getString(_cursorIndexOfFsFrame);
            }
            _item.setHeadFrame(_tmpFsFrame);
            final String _tmpFdPlayDate;
            if (_cursor.isNull(_cursorIndexOfFdPlayDate)) {
              _tmpFdPlayDate = null;
            } else {
              _tmpFdPlayDate = _cursor.getString(_cursorIndexOfFdPlayDate);
            }
            _item.setPlayDate(_tmpFdPlayDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter class is declared as needed from outside; this class
  // creates its own Converters instance instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
