/*
 * Implements Room data access for the onsite_config table with one insert adapter and two shared
 * update statements, all built once in the constructor. Each write method first asserts it is not
 * inside a suspending transaction. It then runs its statement in a transaction, marks it
 * successful and ends it in a finally block, so a thrown error rolls the write back. getConfig
 * maps at most the first row to an entity. Acquired statements and queries are released after use
 * so Room can reuse them.
 */
package app.onsite;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class OnsiteConfigDaoImpl implements OnSiteConfigDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OnSiteConfigEntity> insertionAdapter;
    public final SharedSQLiteStatement updateAnimatedStatement;
    public final SharedSQLiteStatement decrementSessionsStatement;

    public OnsiteConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means an entity whose id already exists overwrites that row instead of
        // failing.
        this.insertionAdapter = new EntityInsertionAdapter<OnSiteConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `onsite_config` (`id`,`maxSessions`,`remainingSessions`,`message`,`timeToTriggerAnimationInMillis`,`durationInMillis`,`alreadyAnimated`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OnSiteConfigEntity entity) {
                // Placeholders are 1-based and follow the column order of the INSERT; the nullable
                // Integer and String fields bind SQL NULL explicitly.
                statement.bindLong(1, entity.getId());
                if (entity.getMaxSessions() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getMaxSessions().intValue());
                }

                if (entity.getRemainingSessions() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getRemainingSessions().intValue());
                }

                if (entity.getMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMessage());
                }

                statement.bindLong(5, entity.getTimeToTriggerAnimationInMillis());
                statement.bindLong(6, entity.getDurationInMillis());
                // Booleans are stored as 1 or 0, which getConfig turns back into a boolean with !=
                // 0.
                statement.bindLong(7, entity.getAlreadyAnimated() ? 1L : 0L);
            }
        };
        this.updateAnimatedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row in the table gets the new flag value.
                return "UPDATE onsite_config SET alreadyAnimated = ?";
            }
        };
        this.decrementSessionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The guard stops the count at zero: a row at 2 becomes 1, then 0, and then stays
                // 0. A NULL count never matches `> 0`, so it is left unchanged.
                return "UPDATE onsite_config SET remainingSessions = remainingSessions - 1 WHERE remainingSessions > 0";
            }
        };
    }

    @Override
    public void insert(OnSiteConfigEntity config) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(config);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void setAlreadyAnimated(boolean animated) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound after acquire, and it is released in the finally block
        // only after the update and the end of the transaction.
        SupportSQLiteStatement stmt = this.updateAnimatedStatement.acquire();
        stmt.bindLong(1, animated ? 1L : 0L);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAnimatedStatement.release(stmt);
        }
    }

    @Override
    public void decreaseSession() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.decrementSessionsStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.decrementSessionsStatement.release(stmt);
        }
    }

    @Override
    public OnSiteConfigEntity getConfig() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onsite_config LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indices are looked up by name and throw if a column is missing, so a schema
            // mismatch fails here instead of reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int maxSessionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxSessions");
            int remainingSessionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remainingSessions");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int timeToTriggerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeToTriggerAnimationInMillis");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationInMillis");
            int alreadyAnimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alreadyAnimated");
            OnSiteConfigEntity result = null;
            // An empty table leaves result null, so callers must handle a null config.
            if (cursor.moveToFirst()) {
                int configId = cursor.getInt(idIndex);
                Integer maxSessions = cursor.isNull(maxSessionsIndex) ? null : cursor.getInt(maxSessionsIndex);
                Integer remainingSessions = cursor.isNull(remainingSessionsIndex) ? null : cursor.getInt(remainingSessionsIndex);
                String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                long timeToTrigger = cursor.getLong(timeToTriggerIndex);
                long duration = cursor.getLong(durationIndex);
                boolean alreadyAnimated = cursor.getInt(alreadyAnimatedIndex) != 0;
                result = new OnSiteConfigEntity(configId, maxSessions, remainingSessions, message, timeToTrigger, duration, alreadyAnimated);
            }

            return result;
        } finally {
            // The cursor is closed and the query released even when mapping a column throws.
            cursor.close();
            query.release();
        }
    }
}
