/*
 * Room access to the cluster table, which has a single clusterId column. The constructor builds an
 * insert-or-replace adapter and a shared delete statement once, over the same RoomDatabase. Each
 * method returns an Rx type whose callable runs only on subscription. Nothing touches the database
 * until then, and each new subscription repeats the work.
 */
package cluster;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cluster.local.ClusterDao;
import cluster.local.ClusterEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ClusterDao over the cluster table. Writes run in their own transaction once the Completable is
 * subscribed.
 */
public final class ClusterDaoImpl implements ClusterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClusterEntity> __insertionAdapterOfClusterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClusterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that clashes with an existing key replaces the old row instead
    // of failing.
    this.__insertionAdapterOfClusterEntity = new EntityInsertionAdapter<ClusterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cluster` (`clusterId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClusterEntity value) {
        // A null clusterId is stored as SQL NULL through bindNull.
        if (value.getClusterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClusterId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cluster";
      }
    };
  }

  @Override
  public Completable insertAll(final List<ClusterEntity> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfClusterEntity.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<List<ClusterEntity>> findAll() {
    // The query is acquired when findAll is called, not on subscription. It is released only in
    // finalize, once the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cluster", 0);
    return Maybe.fromCallable(new Callable<List<ClusterEntity>>() {
      @Override
      public List<ClusterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clusterId");
          // An empty table yields an empty, non-null list, so the Maybe succeeds with that list
          // instead of completing empty.
          final List<ClusterEntity> _result = new ArrayList<ClusterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ClusterEntity(_cursor.getString(_cursorIndexOfClusterId)));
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

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction and released in finally, after
        // endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
