/*
 * Implements the Room database over three tables, Event, FillRateEvent and FillRateAds, where each
 * FillRateAds row belongs to a FillRateEvent row and is deleted with it. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 7, then
 * hands it to the configured SQLite open-helper factory. On every open the delegate stores the
 * connection, enables foreign keys and starts the invalidation tracker, which observes all three
 * tables. The two DAOs are built lazily, once per database instance, and run their queries through
 * it.
 */
package com.zenmero.ads.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenmero.ads.data.local.dao.EventDao;
import com.zenmero.ads.data.local.dao.EventDao_Impl;
import com.zenmero.ads.data.local.dao.FillRateEventDao;
import com.zenmero.ads.data.local.dao.FillRateEventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The inherited mCallbacks, mDatabase, transaction methods and open helper used below come from
 * the superclass chain.
 */
public final class LorneRelDb_Impl extends LorneRelDb {
    /**
     * Cached DAO instances stay null until first requested; volatile lets the unsynchronized
     * fast-path read in the getters see an instance fully published by another thread.
     */
    private volatile EventDao _eventDao;
    private volatile FillRateEventDao _fillRateEventDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 7 is the schema version, and the two hash strings identify the expected schema,
        // so RoomOpenHelper can compare them with the identity stored in room_master_table when it
        // opens an existing file.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only when a new database file is created, and IF NOT EXISTS makes each
                // statement harmless if the table already exists. Event rows are keyed by the text
                // uuid, so inserting an existing uuid conflicts instead of adding a second row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`uuid` TEXT NOT NULL, `adRequestId` TEXT NOT NULL, `adResponseId` TEXT NOT NULL, `adType` TEXT NOT NULL, `campaignId` INTEGER NOT NULL, `adId` INTEGER NOT NULL, `sellerId` TEXT NOT NULL, `sku` TEXT, `brand` TEXT, `category` TEXT, `subCategory` TEXT, `page` TEXT NOT NULL, `placement` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `gender` TEXT, `productName` TEXT, `userId` TEXT NOT NULL, `trackId` TEXT NOT NULL, `userZipCode` TEXT, PRIMARY KEY(`uuid`))");
                // AUTOINCREMENT means SQLite never reuses a FillRateEvent id, even after rows are
                // deleted; unlike in Event, the ad request and response ids may be null here.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FillRateEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adRequestId` TEXT, `adResponseId` TEXT, `publisherId` TEXT NOT NULL, `channel` TEXT NOT NULL, `page` TEXT NOT NULL, `placement` TEXT NOT NULL, `date` INTEGER NOT NULL, `referenceProductSku` TEXT, `referenceProductName` TEXT, `referenceProductSellerId` TEXT, `referenceProductCategory` TEXT, `referenceProductSubCategory` TEXT, `referenceProductBrand` TEXT, `referenceProductGender` TEXT, `searchTerm` TEXT, `adsMatchReason` TEXT, `zipCode` TEXT, `adsReturnedCount` INTEGER NOT NULL, `adsRequestedCount` INTEGER NOT NULL, `pageUri` TEXT)");
                // Composite key example: with fillRateEventId 5, ads 10 and 11 can both be stored,
                // but a second (5, 10) row conflicts. ON DELETE CASCADE removes an event's ads
                // when its FillRateEvent row is deleted, but only while foreign keys are enabled
                // on the connection.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FillRateAds` (`fillRateEventId` INTEGER NOT NULL, `adId` INTEGER NOT NULL, `campaignId` INTEGER NOT NULL, `sellerId` TEXT NOT NULL, `sku` TEXT NOT NULL, `brand` TEXT NOT NULL, `category` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `gender` TEXT, `productName` TEXT NOT NULL, PRIMARY KEY(`fillRateEventId`, `adId`), FOREIGN KEY(`fillRateEventId`) REFERENCES `FillRateEvent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This non-unique index on the foreign-key column speeds lookups of an event's ads
                // and the cascade check, and onValidateSchema expects this exact name.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_FillRateAds_fillRateEventId` ON `FillRateAds` (`fillRateEventId`)");
                // Stores the schema identity hash, so a later open can tell whether the file
                // matches this schema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '463274d0bbe61860edac17d94cd470ff')");
            }

            // Used when the schema is rebuilt destructively, which loses all data in the three
            // tables; registered callbacks are told afterwards through onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Event`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FillRateEvent`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FillRateAds`");
                // mCallbacks is null when no callbacks were registered, which is why every hook
                // guards the loop.
                if (LorneRelDb_Impl.this.mCallbacks != null) {
                    int size = LorneRelDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LorneRelDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Notifies registered callbacks after createAllTables has built the tables for a
                // new file.
                if (LorneRelDb_Impl.this.mCallbacks != null) {
                    int size = LorneRelDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LorneRelDb_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open connection for the superclass before tracking and callbacks run.
                LorneRelDb_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection, so observers of the three tables get
                // notified of writes.
                LorneRelDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LorneRelDb_Impl.this.mCallbacks != null) {
                    int size = LorneRelDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LorneRelDb_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this before running migration steps; it removes Room's FTS
                // sync triggers from the file.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing needs restoring after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares the expected layout of each table with what TableInfo.read finds in the
            // file, in the order Event, FillRateEvent, FillRateAds, and returns at the first
            // mismatch with both layouts in the message. A false result makes RoomOpenHelper fail
            // the open rather than use a file with the wrong schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column arguments are name, SQL type, not-null flag, primary-key position (0
                // means not part of the key) and default value; uuid, at position 1, is the only
                // key column.
                HashMap hashMap = new HashMap(20);
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, (String) null, 1));
                hashMap.put("adRequestId", new TableInfo.Column("adRequestId", "TEXT", true, 0, (String) null, 1));
                hashMap.put("adResponseId", new TableInfo.Column("adResponseId", "TEXT", true, 0, (String) null, 1));
                hashMap.put("adType", new TableInfo.Column("adType", "TEXT", true, 0, (String) null, 1));
                hashMap.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, (String) null, 1));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, (String) null, 1));
                hashMap.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, (String) null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, (String) null, 1));
                hashMap.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, (String) null, 1));
                hashMap.put("page", new TableInfo.Column("page", "TEXT", true, 0, (String) null, 1));
                hashMap.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, (String) null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, (String) null, 1));
                hashMap.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, (String) null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, (String) null, 1));
                hashMap.put("trackId", new TableInfo.Column("trackId", "TEXT", true, 0, (String) null, 1));
                hashMap.put("userZipCode", new TableInfo.Column("userZipCode", "TEXT", false, 0, (String) null, 1));
                // Event declares no foreign keys and no indices, so both sets are empty, and an
                // extra index in the file would make the comparison fail.
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("Event", hashMap, hashSet, new HashSet(0));
                TableInfo existingEvent = TableInfo.read(supportSQLiteDatabase, "Event");
                if (tableInfo.equals(existingEvent)) {
                    // Reached only when the Event table matched.
                    HashMap hashMap2 = new HashMap(21);
                    // id is a not-null primary key at position 1, matching the AUTOINCREMENT
                    // column created above.
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                    hashMap2.put("adRequestId", new TableInfo.Column("adRequestId", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("adResponseId", new TableInfo.Column("adResponseId", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("publisherId", new TableInfo.Column("publisherId", "TEXT", true, 0, (String) null, 1));
                    hashMap2.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, (String) null, 1));
                    hashMap2.put("page", new TableInfo.Column("page", "TEXT", true, 0, (String) null, 1));
                    hashMap2.put("placement", new TableInfo.Column("placement", "TEXT", true, 0, (String) null, 1));
                    hashMap2.put("date", new TableInfo.Column("date", "INTEGER", true, 0, (String) null, 1));
                    hashMap2.put("referenceProductSku", new TableInfo.Column("referenceProductSku", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductName", new TableInfo.Column("referenceProductName", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductSellerId", new TableInfo.Column("referenceProductSellerId", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductCategory", new TableInfo.Column("referenceProductCategory", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductSubCategory", new TableInfo.Column("referenceProductSubCategory", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductBrand", new TableInfo.Column("referenceProductBrand", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("referenceProductGender", new TableInfo.Column("referenceProductGender", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("searchTerm", new TableInfo.Column("searchTerm", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("adsMatchReason", new TableInfo.Column("adsMatchReason", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, (String) null, 1));
                    hashMap2.put("adsReturnedCount", new TableInfo.Column("adsReturnedCount", "INTEGER", true, 0, (String) null, 1));
                    hashMap2.put("adsRequestedCount", new TableInfo.Column("adsRequestedCount", "INTEGER", true, 0, (String) null, 1));
                    hashMap2.put("pageUri", new TableInfo.Column("pageUri", "TEXT", false, 0, (String) null, 1));
                    HashSet hashSet2 = new HashSet(0);
                    TableInfo tableInfo2 = new TableInfo("FillRateEvent", hashMap2, hashSet2, new HashSet(0));
                    TableInfo existingFillRateEvent = TableInfo.read(supportSQLiteDatabase, "FillRateEvent");
                    if (tableInfo2.equals(existingFillRateEvent)) {
                        HashMap hashMap3 = new HashMap(10);
                        // fillRateEventId and adId take key positions 1 and 2, so the comparison
                        // also checks the column order of the composite primary key.
                        hashMap3.put("fillRateEventId", new TableInfo.Column("fillRateEventId", "INTEGER", true, 1, (String) null, 1));
                        hashMap3.put("adId", new TableInfo.Column("adId", "INTEGER", true, 2, (String) null, 1));
                        hashMap3.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 0, (String) null, 1));
                        hashMap3.put("sellerId", new TableInfo.Column("sellerId", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("category", new TableInfo.Column("category", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("subCategory", new TableInfo.Column("subCategory", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, (String) null, 1));
                        hashMap3.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, (String) null, 1));
                        HashSet hashSet3 = new HashSet(1);
                        // ForeignKey arguments are the referenced table, the ON DELETE action, the
                        // ON UPDATE action, the local columns and the referenced columns,
                        // mirroring the CREATE TABLE clause.
                        hashSet3.add(new TableInfo.ForeignKey("FillRateEvent", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"fillRateEventId"}), Arrays.asList(new String[]{"id"})));
                        HashSet hashSet4 = new HashSet(1);
                        // A non-unique index on one ascending column, mirroring the CREATE INDEX
                        // statement.
                        hashSet4.add(new TableInfo.Index("index_FillRateAds_fillRateEventId", false, Arrays.asList(new String[]{"fillRateEventId"}), Arrays.asList(new String[]{"ASC"})));
                        TableInfo tableInfo3 = new TableInfo("FillRateAds", hashMap3, hashSet3, hashSet4);
                        TableInfo existingFillRateAds = TableInfo.read(supportSQLiteDatabase, "FillRateAds");
                        if (!tableInfo3.equals(existingFillRateAds)) {
                            return new RoomOpenHelper.ValidationResult(false, "FillRateAds(com.zenmero.ads.data.local.model.FillRateAdsEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingFillRateAds);
                        }
                        // All three tables matched the expected layouts.
                        return new RoomOpenHelper.ValidationResult(true, (String) null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "FillRateEvent(com.zenmero.ads.data.local.model.FillRateEventEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingFillRateEvent);
                }
                return new RoomOpenHelper.ValidationResult(false, "Event(com.zenmero.ads.data.local.model.EventEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingEvent);
            }
        }, "463274d0bbe61860edac17d94cd470ff", "792ce644550e67af6a11526bae343e4f");
        // Builds the low-level helper configuration from the app context, the database file name
        // and the RoomOpenHelper as callback, then lets the configured factory create the helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM all block
        // on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Defers foreign-key checks until commit, so the delete order inside the transaction
            // cannot trip the FillRateAds constraint; by commit all three tables are empty.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `Event`");
            // With foreign keys on, deleting FillRateEvent rows cascades to FillRateAds, and the
            // next statement clears any rows that remain.
            writableDatabase.execSQL("DELETE FROM `FillRateEvent`");
            writableDatabase.execSQL("DELETE FROM `FillRateAds`");
            setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction always ends; if a delete threw,
            // setTransactionSuccessful was never reached and the transaction rolls back.
            endTransaction();
            // Checkpoints the write-ahead log so the deletions reach the main file; the cursor is
            // closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still
            // holds an outer one; otherwise it compacts the file after the deletes.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks the three tables by name, with no shadow tables or views, so a write to any of
        // them notifies the observers registered for it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Event", "FillRateEvent", "FillRateAds");
    }

    @Override
    public EventDao eventDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check inside synchronized ensures that two racing threads still build only one
        // EventDao_Impl.
        EventDao eventDao;
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new EventDao_Impl(this);
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }

    @Override
    public FillRateEventDao fillRateEventDao() {
        // Uses the same lazy single-instance pattern and the same monitor as eventDao.
        FillRateEventDao fillRateEventDao;
        if (this._fillRateEventDao != null) {
            return this._fillRateEventDao;
        }
        synchronized (this) {
            if (this._fillRateEventDao == null) {
                this._fillRateEventDao = new FillRateEventDao_Impl(this);
            }
            fillRateEventDao = this._fillRateEventDao;
        }
        return fillRateEventDao;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so upgrading from an older version relies on whatever
        // migrations or fallback the database builder was given.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no auto-migration needs a spec.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check that every required converter was supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        hashMap.put(FillRateEventDao.class, FillRateEventDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
