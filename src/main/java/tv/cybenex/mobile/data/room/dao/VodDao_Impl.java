/*
 * Writes video-on-demand rows to tbVOD, keyed by the fsVodNo string, through insert, update and
 * delete; it has no query methods. The insert and update adapters bind the same twelve columns in
 * the same order. Nullable strings become text or NULL, the three boolean flags become 1 or 0, and
 * the episode and the two order values go in as integers. Each public method wraps a single
 * adapter call in its own transaction and commits only when that call returns without throwing.
 */
package tv.cybenex.mobile.data.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tv.cybenex.mobile.data.room.entity.VodEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDao_Impl extends VodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VodEntity> __insertionAdapterOfVodEntity;

  private final EntityDeletionOrUpdateAdapter<VodEntity> __deletionAdapterOfVodEntity;

  private final EntityDeletionOrUpdateAdapter<VodEntity> __updateAdapterOfVodEntity;

  public VodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodEntity = new EntityInsertionAdapter<VodEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a uniqueness constraint is replaced
        // rather than rejected; for example, a repeated fsVodNo is replaced if that column is the
        // key. Placeholder positions follow this column list, so the bind indexes below must keep
        // the same order.
        return "INSERT OR REPLACE INTO `tbVOD` (`fsVodNo`,`fsTitle`,`fsChannelType`,`fbIsFinal`,`fnEpisode`,`fbIsFree`,`fsFrame`,`fsDate`,`fnNewOrder`,`fnHotOrder`,`fcOVERSEAS`,`fsVIDEO_FROM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelType());
        }
        final int _tmp;
        // Booleans are stored as integers: isFinal() true binds 1 and false binds 0. The free and
        // overseas flags use the same mapping.
        _tmp = value.isFinal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The episode and the two order values are bound with bindLong and have no null branch.
        stmt.bindLong(5, value.getEpisode());
        final int _tmp_1;
        _tmp_1 = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getFrame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrame());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        stmt.bindLong(9, value.getNewOrder());
        stmt.bindLong(10, value.getHotOrder());
        final int _tmp_2;
        _tmp_2 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getVideoFrom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideoFrom());
        }
      }
    };
    this.__deletionAdapterOfVodEntity = new EntityDeletionOrUpdateAdapter<VodEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbVOD` WHERE `fsVodNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodEntity value) {
        // A null VodNo binds NULL, and fsVodNo = NULL is never true in SQL, so such an entity
        // deletes no row.
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
      }
    };
    this.__updateAdapterOfVodEntity = new EntityDeletionOrUpdateAdapter<VodEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is rewritten, and the 13th placeholder repeats fsVodNo
        // for the WHERE clause.
        return "UPDATE OR ABORT `tbVOD` SET `fsVodNo` = ?,`fsTitle` = ?,`fsChannelType` = ?,`fbIsFinal` = ?,`fnEpisode` = ?,`fbIsFree` = ?,`fsFrame` = ?,`fsDate` = ?,`fnNewOrder` = ?,`fnHotOrder` = ?,`fcOVERSEAS` = ?,`fsVIDEO_FROM` = ? WHERE `fsVodNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelType());
        }
        final int _tmp;
        _tmp = value.isFinal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getEpisode());
        final int _tmp_1;
        _tmp_1 = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getFrame() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrame());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        stmt.bindLong(9, value.getNewOrder());
        stmt.bindLong(10, value.getHotOrder());
        final int _tmp_2;
        _tmp_2 = value.getOverseas() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getVideoFrom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideoFrom());
        }
        // The 13th parameter locates the row. As with delete, a null VodNo matches no row, so the
        // update changes nothing and raises no error.
        if (value.getVodNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVodNo());
        }
      }
    };
  }

  // No converter classes are reported because every bound field is a string, a number or a boolean
  // mapped to 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(VodEntity vodEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the key is read from the entity; its other fields do not affect which row is removed.
      __deletionAdapterOfVodEntity.handle(vodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VodEntity vodEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With UPDATE OR ABORT, a constraint conflict throws, so setTransactionSuccessful is skipped
      // and endTransaction rolls the change back.
      __updateAdapterOfVodEntity.handle(vodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VodEntity vodEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity is inserted under the same replace rule as the array form below.
      __insertionAdapterOfVodEntity.insert(vodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VodEntity... vodEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array go in one transaction, so one failing row keeps every row of the
      // call out of the table. An empty array commits nothing.
      __insertionAdapterOfVodEntity.insert(vodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
