/*
 * Implements WeltaLorDao on a Room database over the friendly_depreciation table, with SQL
 * adapters built once in init. Insert and update each run their adapter inside a transaction
 * within a Completable, so nothing touches the database until subscription. The read acquires a
 * pooled, parameterless query and maps only the first row into a new entity, or yields null so the
 * Maybe completes empty. The statement goes back to the pool when the callable object is
 * finalized.
 */
package weltalor

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.Callable
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity

class WeltaLorDaoImpl(private val __db: RoomDatabase) : WeltaLorDao {
  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that row
   * instead of failing.
   */
  private val __insertionAdapterOfWeltaLorEntity:
      EntityInsertionAdapter<WeltaLorEntity>

  private val __updateAdapterOfWeltaLorEntity:
      EntityDeletionOrUpdateAdapter<WeltaLorEntity>

  init {
    this.__insertionAdapterOfWeltaLorEntity =
        object : EntityInsertionAdapter<WeltaLorEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `friendly_depreciation` (`id`,`typeBlock`,`title`,`message`,`date`,`expirationInterval`) VALUES (?,?,?,?,?,?)"
      // Bind indexes follow the column order in the SQL. Nullable strings are bound as NULL when
      // absent, while id and expirationInterval are always bound as longs.
      protected override fun bind(statement: SupportSQLiteStatement,
          value: WeltaLorEntity) {
        statement.bindLong(1, value.id.toLong())
        if (value.typeBlock == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.typeBlock)
        }
        if (value.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.title)
        }
        if (value.message == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.message)
        }
        if (value.date == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.date)
        }
        statement.bindLong(6, value.expirationInterval)
      }
    }
    // Deletion adapter is built but never kept.
    object : EntityDeletionOrUpdateAdapter<WeltaLorEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `friendly_depreciation` WHERE `id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement,
          value: WeltaLorEntity) {
        statement.bindLong(1, value.id.toLong())
      }
    }
    this.__updateAdapterOfWeltaLorEntity =
        object : EntityDeletionOrUpdateAdapter<WeltaLorEntity>(__db) {
      // Matches the row by id. OR REPLACE means a conflict caused by the SET clause replaces the
      // conflicting row instead of aborting.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `friendly_depreciation` SET `id` = ?,`typeBlock` = ?,`title` = ?,`message` = ?,`date` = ?,`expirationInterval` = ? WHERE `id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement,
          value: WeltaLorEntity) {
        statement.bindLong(1, value.id.toLong())
        if (value.typeBlock == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.typeBlock)
        }
        if (value.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.title)
        }
        if (value.message == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.message)
        }
        if (value.date == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.date)
        }
        statement.bindLong(6, value.expirationInterval)
        // Parameter 7 is the WHERE id. It repeats parameter 1, so this update rewrites a row's id
        // to the same value and never moves it.
        statement.bindLong(7, value.id.toLong())
      }
    }
  }

  public override fun insert(entity: WeltaLorEntity): Completable =
      Completable.fromCallable(object : Callable<Unit> {
    public override fun call() {
      // endTransaction in the finally block commits only when setTransactionSuccessful has run. If
      // the adapter throws, the work is rolled back and the exception reaches subscribers as
      // onError.
      __db.beginTransaction()
      try {
        __insertionAdapterOfWeltaLorEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun update(entity: WeltaLorEntity): Completable =
      Completable.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The affected-row count is ignored. When no row has this id, nothing changes and the
        // Completable still completes normally.
        __updateAdapterOfWeltaLorEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun getWeltaLor(): Maybe<WeltaLorEntity> {
    val _sql: String = "SELECT * FROM friendly_depreciation"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return Maybe.fromCallable(object : Callable<WeltaLorEntity?> {
      public override fun call(): WeltaLorEntity? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // A missing column throws here, and the Maybe then signals an error instead of
          // completing empty.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTypeBlock: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "typeBlock")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfExpirationInterval: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationInterval")
          val _result: WeltaLorEntity?
          if(_cursor.moveToFirst()) {
            _result = WeltaLorEntity()
            _result.id = _cursor.getInt(_cursorIndexOfId)
            _result.typeBlock = _cursor.getString(_cursorIndexOfTypeBlock)
            _result.title = _cursor.getString(_cursorIndexOfTitle)
            _result.message = _cursor.getString(_cursorIndexOfMessage)
            _result.date = _cursor.getString(_cursorIndexOfDate)
            _result.expirationInterval = _cursor.getLong(_cursorIndexOfExpirationInterval)
          }
          else {
            // Maybe.fromCallable treats a null result as empty completion, which the data source
            // turns into a default entity.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Release happens on garbage collection rather than after call, so repeated subscriptions to
      // the same Maybe reuse one statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
