/*
 * Reads and writes rows of the app_notification table through a RoomDatabase. Each operation is
 * exposed as an RxJava Completable or Single, and its database work runs in call() when
 * subscribed. The constructor builds an insertion adapter and an update adapter, and insert
 * combines them into an update-else-insert inside one transaction. deleteByIds builds its SQL at
 * run time with one placeholder per id. The three reads acquire a pooled RoomSQLiteQuery and bind
 * its argument when the method is called, map each cursor row to an AppNotificationEntity by
 * column name, close the cursor in finally, and release the query only in the callable's finalize.
 */
package app.notification2;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.EmptyResultSetException;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database that compiles every statement here and owns the transactions opened by insert and
     * deleteByIds.
     */
    public final RoomDatabase __db;
    /**
     * Writes all six columns of the row whose id equals the entity's id. Its handle result, the
     * number of rows changed, is what insert uses to choose between update and insert.
     */
    public final EntityDeletionOrUpdateAdapter<AppNotificationEntity> __updateAdapterOfAppNotificationEntity;
    /**
     * Inserts a new row; insert uses it only after the update matched no row.
     */
    private final EntityInsertionAdapter<AppNotificationEntity> __insertionAdapterOfAppNotificationEntity;

    public NotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppNotificationEntity = new EntityInsertionAdapter<AppNotificationEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, so an entity with id 0 is not
                // stored under the literal id 0. OR ABORT makes a constraint conflict fail this
                // statement with an exception.
                return "INSERT OR ABORT INTO `app_notification` (`id`,`read`,`date`,`title`,`message`,`deepLink`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AppNotificationEntity value) {
                // Parameter indexes are 1-based and follow the column list above. id, read and
                // date are bound as longs; title, message and deepLink are each bound as NULL when
                // the getter returns null, because bindString rejects null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRead());
                stmt.bindLong(3, value.getDate());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getDeepLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDeepLink());
                }
            }
        };
        this.__updateAdapterOfAppNotificationEntity = new EntityDeletionOrUpdateAdapter<AppNotificationEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is both written and matched, so the row keeps its id. OR ABORT turns a
                // constraint conflict into an exception that ends insert's transaction without a
                // commit.
                return "UPDATE OR ABORT `app_notification` SET `id` = ?,`read` = ?,`date` = ?,`title` = ?,`message` = ?,`deepLink` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AppNotificationEntity value) {
                // Parameters 1 to 6 bind like the insertion adapter's, except that an id of 0 is
                // written here as 0.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRead());
                stmt.bindLong(3, value.getDate());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getDeepLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDeepLink());
                }
                // Parameter 7 fills the WHERE clause with the same id as parameter 1. When no row
                // has that id, nothing changes and handle returns 0.
                stmt.bindLong(7, value.getId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM app_notification WHERE date <= ?";
            }
        };
    }

    @Override
    public Completable insert(final AppNotificationEntity notification) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // One transaction keeps the update and the insert together. If either throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back, and the
                // Completable signals the error.
                __db.beginTransaction();
                try {
                    if (__updateAdapterOfAppNotificationEntity.handle(notification) == 0) {
                        __insertionAdapterOfAppNotificationEntity.insert(notification);
                    }
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteByIds(final List<Integer> ids) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM app_notification WHERE id IN (");
                final int _inputSize = ids.size();
                // Appends one comma-separated ? per list element, so the placeholder count matches
                // the bind loop below.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The statement is compiled inside call(), so the SQL reflects the list's contents
                // at subscription time, not when deleteByIds was called.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : ids) {
                    // A null entry is bound as NULL, which under SQL comparison never matches an
                    // id, so it deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item.intValue());
                    }
                    _argIndex++;
                }
                // Binding finishes before the transaction opens, and the delete commits only if
                // executeUpdateDelete returns normally.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<AppNotificationEntity>> findByUser(final int read) {
        final String _sql = "SELECT * FROM app_notification WHERE read=? ORDER BY date DESC";
        // Acquired from Room's pool with one argument slot and bound now, at call time, so every
        // subscription reuses the same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, read);
        return Single.fromCallable(new Callable<List<AppNotificationEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<AppNotificationEntity> call() throws Exception {
                // Runs the query on the subscribing thread. The cursor is closed in the finally
                // block even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, which fails the Single
                    // rather than reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
                    // Pre-sized to the cursor's row count, so the list does not grow while rows
                    // are added.
                    final List<AppNotificationEntity> _result = new ArrayList<AppNotificationEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppNotificationEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpRead;
                        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpTitle;
                        // title, message and deepLink may be NULL in the table and map to null
                        // fields; id, read and date are read without null checks.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpDeepLink;
                        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
                            _tmpDeepLink = null;
                        } else {
                            _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
                        }
                        // Constructor arguments follow the column order id, read, date, title,
                        // message, deepLink.
                        _item = new AppNotificationEntity(_tmpId, _tmpRead, _tmpDate ,_tmpTitle, _tmpMessage, _tmpDeepLink);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<AppNotificationEntity> findById(final int id) {
        final String _sql = "SELECT * FROM app_notification WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Single.fromCallable(new Callable<AppNotificationEntity>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public AppNotificationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
                    final AppNotificationEntity _result;
                    // moveToFirst reads only the first row. With no row, _result stays null and
                    // the check below throws.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpRead;
                        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpDeepLink;
                        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
                            _tmpDeepLink = null;
                        } else {
                            _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
                        }
                        _result = new AppNotificationEntity(_tmpId, _tmpRead, _tmpDate, _tmpTitle, _tmpMessage, _tmpDeepLink);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row becomes EmptyResultSetException,
                    // and the message includes _statement.getSql().
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<AppNotificationEntity>> findAll() {
        final String _sql = "SELECT * FROM app_notification ORDER BY date DESC";
        // Acquired with zero argument slots, as this query has nothing to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<AppNotificationEntity>>() {
            @Override
            public void finalize() {
                // As in findByUser, the pooled query goes back to the pool only when the callable
                // is finalized.
                _statement.release();
            }

            @Override
            public List<AppNotificationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
                    final List<AppNotificationEntity> _result = new ArrayList<AppNotificationEntity>(_cursor.getCount());
                    // Same row mapping as findByUser: each row becomes one entity, kept in the
                    // cursor's date-descending order.
                    while (_cursor.moveToNext()) {
                        final AppNotificationEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpRead;
                        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpDeepLink;
                        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
                            _tmpDeepLink = null;
                        } else {
                            _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
                        }
                        _item = new AppNotificationEntity(_tmpId, _tmpRead, _tmpDate, _tmpTitle, _tmpMessage, _tmpDeepLink);
                        _result.add(_item);
                    }
                    // Unlike findById, getting no rows is not an error here.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
