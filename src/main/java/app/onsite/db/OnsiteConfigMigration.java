/*
 * Room migration from schema version 8 to 9 that adds the onsite_config table, keyed by id, with
 * nullable session counts.
 */
package app.onsite.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class OnsiteConfigMigration extends Migration {

    public OnsiteConfigMigration() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes this step leave an already existing onsite_config table untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `onsite_config` (`id` INTEGER NOT NULL, `maxSessions` INTEGER, `remainingSessions` INTEGER, `message` TEXT NOT NULL, `timeToTriggerAnimationInMillis` INTEGER NOT NULL, `durationInMillis` INTEGER NOT NULL, `alreadyAnimated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
