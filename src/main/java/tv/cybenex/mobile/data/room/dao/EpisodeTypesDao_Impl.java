/*
 * Stores episode type rows in tbEpisodeTypes, each linking an episode, identified by vodNo and
 * seq, to a code and a name. Single-row and list writes go through adapters built once in the
 * constructor, and each runs in its own transaction that commits only if the write returns
 * normally. deleteTypeByVodNo clears every code of one episode through a reusable shared
 * statement. updateData runs the inherited list update inside a single transaction.
 */
package tv.cybenex.mobile.data.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import tv.cybenex.mobile.data.model.Episode;
import tv.cybenex.mobile.data.room.entity.EpisodeTypesEntity;

@SuppressWarnings({"unchecked","deprecation"})
public final class EpisodeTypesDao_Impl extends EpisodeTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpisodeTypesEntity> __insertionAdapterOfEpisodeTypesEntity;

  private final EntityDeletionOrUpdateAdapter<EpisodeTypesEntity> __deletionAdapterOfEpisodeTypesEntity;

  private final EntityDeletionOrUpdateAdapter<EpisodeTypesEntity> __updateAdapterOfEpisodeTypesEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTypeByVodNo;

  public EpisodeTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeTypesEntity = new EntityInsertionAdapter<EpisodeTypesEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows that would violate a uniqueness constraint are replaced rather than rejected, so
        // the same row can be written repeatedly.
        return "INSERT OR REPLACE INTO `tbEpisodeTypes` (`fsVodNo`,`fnSEQ`,`fsCode`,`fsName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeTypesEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        stmt.bindLong(2, value.getSeq());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__deletionAdapterOfEpisodeTypesEntity = new EntityDeletionOrUpdateAdapter<EpisodeTypesEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on vodNo, seq and code together, so removing one code leaves the episode's other
        // codes in place.
        return "DELETE FROM `tbEpisodeTypes` WHERE `fsVodNo` = ? AND `fnSEQ` = ? AND `fsCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeTypesEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        stmt.bindLong(2, value.getSeq());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    this.__updateAdapterOfEpisodeTypesEntity = new EntityDeletionOrUpdateAdapter<EpisodeTypesEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbEpisodeTypes` SET `fsVodNo` = ?,`fnSEQ` = ?,`fsCode` = ?,`fsName` = ? WHERE `fsVodNo` = ? AND `fnSEQ` = ? AND `fsCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeTypesEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        stmt.bindLong(2, value.getSeq());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getVodNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVodNo());
        }
        // Positions 5 to 7 repeat the entity's vodNo, seq and code for the WHERE clause, so the
        // update targets the row whose key equals the entity's current values.
        stmt.bindLong(6, value.getSeq());
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
      }
    };
    // One compiled DELETE is shared across calls. acquire hands it out and release returns it, so
    // every acquire must be paired with a release.
    this.__preparedStmtOfDeleteTypeByVodNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this vodNo and seq, whatever its fsCode.
        final String _query = "DELETE FROM tbEpisodeTypes WHERE fsVodNo = ? AND fnSEQ = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EpisodeTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EpisodeTypesEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeTypesEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EpisodeTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEpisodeTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EpisodeTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEpisodeTypesEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<EpisodeTypesEntity> episodeTypesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any row stores none of
      // them.
      __insertionAdapterOfEpisodeTypesEntity.insert(episodeTypesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final List<Episode> episodeList) {
    // This method does not check for a suspending transaction. Whatever the inherited updateData
    // writes commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      EpisodeTypesDao_Impl.super.updateData(episodeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTypeByVodNo(final String vodNo, final int seq) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. A null vodNo binds NULL, which matches no
    // row, so nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTypeByVodNo.acquire();
    int _argIndex = 1;
    if (vodNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vodNo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, seq);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the shared statement returns to the
      // pool even when the delete throws.
      __preparedStmtOfDeleteTypeByVodNo.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
