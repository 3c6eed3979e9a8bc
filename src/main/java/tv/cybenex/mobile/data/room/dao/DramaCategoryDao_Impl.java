/*
 * Stores DramaCategoryEntity rows in tbDramaCategory, each row holding a vod number, a category
 * code and a name, with all three possibly null. Writes go through adapters and one shared delete
 * statement, all built once in the constructor, and each write runs in its own transaction.
 * Deletes and updates identify rows by fsVodNo together with fsCode. deleteCategoryByVodNo removes
 * every category of one vod, and updateData runs the superclass's Vod-based logic in one
 * transaction. No read queries are defined.
 */
package tv.cybenex.mobile.data.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.cybenex.mobile.data.model.Vod;
import tv.cybenex.mobile.data.room.entity.DramaCategoryEntity;

public final class DramaCategoryDao_Impl extends DramaCategoryDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: an entity whose key clashes with an existing row overwrites that row.
   */
  private final EntityInsertionAdapter<DramaCategoryEntity> __insertionAdapterOfDramaCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<DramaCategoryEntity> __deletionAdapterOfDramaCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<DramaCategoryEntity> __updateAdapterOfDramaCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryByVodNo;

  public DramaCategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDramaCategoryEntity = new EntityInsertionAdapter<DramaCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbDramaCategory` (`fsVodNo`,`fsCode`,`fsName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DramaCategoryEntity value) {
        // Each null string field is bound as SQL NULL, in the column order of the query.
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__deletionAdapterOfDramaCategoryEntity = new EntityDeletionOrUpdateAdapter<DramaCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A null vod number or code becomes "= NULL", which never matches, so such an entity
        // deletes nothing.
        return "DELETE FROM `tbDramaCategory` WHERE `fsVodNo` = ? AND `fsCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DramaCategoryEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
      }
    };
    this.__updateAdapterOfDramaCategoryEntity = new EntityDeletionOrUpdateAdapter<DramaCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 4–5 repeat the entity's own vod number and code, so the key columns keep
        // their values and only fsName changes.
        return "UPDATE OR ABORT `tbDramaCategory` SET `fsVodNo` = ?,`fsCode` = ?,`fsName` = ? WHERE `fsVodNo` = ? AND `fsCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DramaCategoryEntity value) {
        if (value.getVodNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVodNo());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getVodNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVodNo());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
      }
    };
    // Holds one placeholder, bound with the vod number on each call before execution.
    this.__preparedStmtOfDeleteCategoryByVodNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbDramaCategory WHERE fsVodNo = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteCategoryByVodNo(final String vodNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryByVodNo.acquire();
    // A null vodNo binds NULL, and "fsVodNo = NULL" matches no row, so nothing is deleted.
    if (vodNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, vodNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be acquired again after a failed delete.
      __preparedStmtOfDeleteCategoryByVodNo.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<DramaCategoryEntity> dramaCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction; a failure partway rolls back every row.
      __insertionAdapterOfDramaCategoryEntity.insert(dramaCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final ArrayList<Vod> addItems) {
    // DAO calls made by the superclass while it handles the Vod list join this transaction,
    // committing or rolling back as one unit.
    __db.beginTransaction();
    try {
      super.updateData(addItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DramaCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row matching both key fields; no match is not an error.
      __deletionAdapterOfDramaCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DramaCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT means a constraint conflict aborts the statement and, via the exception,
      // skips the commit.
      __updateAdapterOfDramaCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DramaCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any existing row with the same key.
      __insertionAdapterOfDramaCategoryEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DramaCategoryEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes in one transaction; an empty array commits without writing.
      __insertionAdapterOfDramaCategoryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
