/*
 * Room data access for the tooltip table, handling inserts, session countdowns and lookups by
 * type. Writes acquire their statement and run inside a transaction that is marked successful only
 * after the statement succeeds. If the statement throws, endTransaction rolls back. Reads bind the
 * type, map the first matching row to a TooltipEntity, and always close the cursor and release the
 * query.
 */
package app.tooltip;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TooltipDaoImpl implements TooltipDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<TooltipEntity> insertAdapter;

  /**
   * One compiled UPDATE is shared and reused. Every acquire must be paired with a release.
   */
  public final SharedSQLiteStatement decrementAdapter;

  public TooltipDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<TooltipEntity>(database) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique key is replaced rather than causing an error.
        return "INSERT OR REPLACE INTO `tooltip` (`type`,`remainingSessions`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TooltipEntity entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        // The entity's max-sessions value is written to the remainingSessions column.
        if (entity.getMaxSessions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMaxSessions());
        }
      }
    };
    this.decrementAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Applies to every row. The WHERE clause stops counts at zero, so 1 becomes 0 and then
        // stays 0. A NULL count fails the comparison and is left unchanged.
        final String _query = "UPDATE tooltip SET remainingSessions = remainingSessions - 1 WHERE remainingSessions > 0";
        return _query;
      }
    };
  }

  @Override
  public void decreaseSession() {
    // Room rejects blocking calls made while a coroutine-based transaction is open.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.decrementAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released only after the transaction ends, so the statement is not handed out while in use.
      this.decrementAdapter.release(_stmt);
    }
  }

  @Override
  public void insert(final TooltipEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public TooltipEntity findTooltip(final String type) {
    final String _sql = "SELECT * FROM tooltip WHERE type=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. type=NULL never matches in SQL, so the result is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfMaxSessions = CursorUtil.getColumnIndex(_cursor, "remainingSessions");
      final TooltipEntity _result;
      // When no row matches, the method returns null instead of an entity.
      if (_cursor.moveToFirst()) {
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Integer _tmpMaxSessions;
        if (_cursor.isNull(_cursorIndexOfMaxSessions)) {
          _tmpMaxSessions = null;
        } else {
          _tmpMaxSessions = _cursor.getInt(_cursorIndexOfMaxSessions);
        }
        _result = new TooltipEntity(_tmpType,_tmpMaxSessions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including mapping failures.
      _cursor.close();
      _statement.release();
    }
  }
}
