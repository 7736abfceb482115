package app.onsite;

import android.database.Cursor;

import u1.f_2;
import u1.r;
import u1.t_2;
import u1.w_2;

public final class OnsiteConfigDaoImpl implements OnSiteConfigDao {
    public final r database;
    public final f_2<OnSiteConfigEntity> insertionAdapter;
    public final w_2 updateAnimatedStatement;
    public final w_2 decrementSessionsStatement;

    public OnsiteConfigDaoImpl(r database) {
        this.database = database;
        this.insertionAdapter = new f_2<OnSiteConfigEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a config with an existing id overwrites that row instead
                // of failing with a constraint error.
                return "INSERT OR REPLACE INTO `onsite_config` (`id`,`maxSessions`,`remainingSessions`,`message`,`timeToTriggerAnimationInMillis`,`durationInMillis`,`alreadyAnimated`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(y1.f_2 statement, OnSiteConfigEntity entity) {
                statement.T(1, entity.getConfigId());
                // Placeholders 1 to 7 follow the column order in the insert query; nullable
                // columns are bound as SQL NULL so getConfig reads them back as null.
                if (entity.getMaxSessions() == null) {
                    statement.u0(2);
                } else {
                    statement.T(2, entity.getMaxSessions().intValue());
                }

                if (entity.getRemainingSessions() == null) {
                    statement.u0(3);
                } else {
                    statement.T(3, entity.getRemainingSessions().intValue());
                }

                if (entity.getMessage() == null) {
                    statement.u0(4);
                } else {
                    statement.r(4, entity.getMessage());
                }

                statement.T(5, entity.getTimeToTriggerAnimationInMillis());
                statement.T(6, entity.getDurationInMillis());
                // The boolean is stored as 1 or 0, and getConfig treats any nonzero value as true.
                statement.T(7, entity.getAlreadyAnimated() ? 1L : 0L);
            }
        };
        this.updateAnimatedStatement = new w_2(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this sets the flag on every row in the table.
                return "UPDATE onsite_config SET alreadyAnimated = ?";
            }
        };
        this.decrementSessionsStatement = new w_2(database) {
            @Override
            public String createQuery() {
                // Only positive counts are decremented, so the value stops at 0: 1 becomes 0, and
                // later calls leave it at 0. Rows with a NULL count are untouched, because NULL >
                // 0 is not true.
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
        y1.f_2 stmt = this.updateAnimatedStatement.acquire();
        // The argument is bound before the transaction starts; the statement is executed inside
        // it.
        stmt.T(1, animated ? 1L : 0L);
        this.database.beginTransaction();
        try {
            stmt.v();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released in the finally block, so it is returned even when
            // execution throws.
            this.updateAnimatedStatement.release(stmt);
        }
    }

    @Override
    public void decreaseSession() {
        this.database.assertNotSuspendingTransaction();
        y1.f_2 stmt = this.decrementSessionsStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.v();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.decrementSessionsStatement.release(stmt);
        }
    }

    @Override
    public OnSiteConfigEntity getConfig() {
        // Only the first row is read, even if the table holds several.
        t_2 query = t_2.d("SELECT * FROM onsite_config LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = w1.b_2.b(this.database, query, false, null);
        try {
            int idIndex = w1.a_2.b(cursor, "id");
            int maxSessionsIndex = w1.a_2.b(cursor, "maxSessions");
            int remainingSessionsIndex = w1.a_2.b(cursor, "remainingSessions");
            int messageIndex = w1.a_2.b(cursor, "message");
            int timeToTriggerIndex = w1.a_2.b(cursor, "timeToTriggerAnimationInMillis");
            int durationIndex = w1.a_2.b(cursor, "durationInMillis");
            int alreadyAnimatedIndex = w1.a_2.b(cursor, "alreadyAnimated");
            OnSiteConfigEntity result = null;
            // An empty table gives null rather than throwing.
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
            // The cursor is closed even when reading a column throws.
            cursor.close();
            query.e();
        }
    }
}
