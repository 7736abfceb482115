/*
 * Reads and writes a one-table store of an id and a version code. The constructor builds two
 * statement adapters that turn an entity into a bound insert or update statement. insert and
 * update run those adapters, and getVersionCode reads a cursor, each inside an RxJava source that
 * does nothing until subscribed. All three share the one RoomDatabase, whose transactions bracket
 * the two writes; the read runs outside any transaction.
 */
package weltalor;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity;

/**
 * VersionCodeDao over the version_code table. Writes run in their own transaction once the
 * Completable is subscribed; the read maps the first row only.
 */
public final class VersionCodeDaoImpl implements VersionCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VersionCodeEntity> __insertionAdapterOfVersionCodeEntity;

  private final EntityDeletionOrUpdateAdapter<VersionCodeEntity> __updateAdapterOfVersionCodeEntity;

  public VersionCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionCodeEntity = new EntityInsertionAdapter<VersionCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, SQLite deletes that row and inserts this one instead
        // of failing.
        return "INSERT OR REPLACE INTO `version_code` (`id`,`versionCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionCodeEntity value) {
        // Placeholders are 1-based and follow the column list: 1 is id, 2 is versionCode.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersionCode());
      }
    };
    this.__updateAdapterOfVersionCodeEntity = new EntityDeletionOrUpdateAdapter<VersionCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a conflict by removing the row that conflicts, rather than failing
        // the update.
        return "UPDATE OR REPLACE `version_code` SET `id` = ?,`versionCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VersionCodeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersionCode());
        // The third placeholder is the WHERE id. For an entity with id 1 the statement becomes SET
        // id = 1, versionCode = ? WHERE id = 1, so the row keeps its id.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public Completable insert(final VersionCodeEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful runs only if insert returns. If insert throws, endTransaction
        // in finally rolls back, and fromCallable passes the exception to the subscriber as an
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVersionCodeEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final VersionCodeEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If the id matches no row, nothing changes and the Completable still completes. The
          // affected-row count that handle returns is ignored.
          __updateAdapterOfVersionCodeEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<VersionCodeEntity> getVersionCode() {
    // The query is acquired once per getVersionCode call, not per subscription. It is released
    // only in finalize below, so the returned Maybe can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM version_code", 0);
    return Maybe.fromCallable(new Callable<VersionCodeEntity>() {
      @Override
      public VersionCodeEntity call() throws Exception {
        // The cursor is closed in finally, even when a column lookup below throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // If the result lacks a column, getColumnIndexOrThrow throws, and the Maybe ends with
          // that error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final VersionCodeEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new VersionCodeEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setVersionCode(_cursor.getInt(_cursorIndexOfVersionCode));
          } else {
            // A null result makes the Maybe complete empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This returns the query to Room's shared pool once the callable is garbage-collected, not
        // after each read.
        _statement.release();
      }
    });
  }
}
