/*
 * Implements the Room database behind ten tables. It builds the SQLite open helper whose delegate
 * creates, drops and validates the version 9 schema, names the tables the invalidation tracker
 * watches, wipes every row on demand, and hands out one lazily built DAO per getter. Room calls
 * createOpenHelper with its configuration, and RoomOpenHelper then drives the delegate callbacks
 * as the file is created, opened or migrated. The same ten table names must stay in step across
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * The DAO getters all lock on this instance.
 */
package talbetra.com.napps.localdatasource;

import androidx.annotation.NonNull;

import app.onsite.db.OnsiteConfigMigration;
import cluster.local.ClusterDao;
import cluster.ClusterDaoImpl;
import coupon.SkuCouponDao;
import coupon.SkuCouponDaoImpl;
import weltalor.WeltaLorDao;
import weltalor.WeltaLorDaoImpl;
import weltalor.VersionCodeDao;
import weltalor.VersionCodeDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import ncard.NcardSurprisedDao;
import app.notification2.NotificationDao;
import app.notification2.NotificationDaoImpl;
import app.onsite.OnSiteConfigDao;
import app.onsite.OnsiteConfigDaoImpl;
import data.searchhistory.SearchSuggestionDao;
import searchhistory.SearchSuggestionDaoImpl;
import app.tooltip.TooltipDao;
import app.tooltip.TooltipDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import app.wishlist.local.WishListDao;
import wishlist.WishListDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int initialVersion = 0;
    /**
     * Each cache is volatile so the unlocked null check in its getter sees an instance that
     * another thread published inside the synchronized block.
     */
    public volatile WishListDao wishListDaoCache;
    public volatile SkuCouponDao skuCouponDaoCache;
    public volatile SearchSuggestionDao searchSuggestionDaoCache;
    public volatile NotificationDao notificationDaoCache;
    public volatile WeltaLorDao weltaLorDaoCache;
    public volatile VersionCodeDao versionCodeDaoCache;
    public volatile ClusterDao clusterDaoCache;
    public volatile TooltipDao tooltipDaoCache;
    public volatile OnSiteConfigDao onSiteConfigDaoCache;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 9 is the schema version that RoomOpenHelper compares with the
        // version stored in the file to decide between create, migrate or open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps a rerun harmless on an existing file. Each column definition
                // here must match its TableInfo entry in onValidateSchema, or opening fails
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wish_list_product` (`sku` TEXT NOT NULL, PRIMARY KEY(`sku`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_coupon` (`sku` TEXT NOT NULL, `checkedDate` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_suggestion_history` (`name` TEXT NOT NULL, `normalized_name` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`normalized_name`))");
                // SQLite's AUTOINCREMENT stops row ids of deleted notifications from being handed
                // out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `read` INTEGER NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `deepLink` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ncard_surprised` (`id` INTEGER NOT NULL, `pre_approved` INTEGER NOT NULL, `pre_approved_request_expiration_date` INTEGER NOT NULL, `expiration_date` INTEGER NOT NULL, `dismissed_floater` INTEGER NOT NULL, `open_sea_refused_expiration_date` INTEGER NOT NULL, `ncard_status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `friendly_depreciation` (`id` INTEGER NOT NULL, `typeBlock` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `date` TEXT NOT NULL, `expirationInterval` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `version_code` (`id` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cluster` (`clusterId` TEXT NOT NULL, PRIMARY KEY(`clusterId`))");
                // remainingSessions has no NOT NULL, and validation mirrors that with notNull
                // false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tooltip` (`type` TEXT NOT NULL, `remainingSessions` INTEGER, PRIMARY KEY(`type`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `onsite_config` (`id` INTEGER NOT NULL, `maxSessions` INTEGER, `remainingSessions` INTEGER, `message` TEXT NOT NULL, `timeToTriggerAnimationInMillis` INTEGER NOT NULL, `durationInMillis` INTEGER NOT NULL, `alreadyAnimated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room keeps one row under id 42 holding the identity hash. The same string is
                // passed to RoomOpenHelper below, so a later open can detect a schema that does
                // not match this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f99c0f034c2bc7633b120bf0df429bd4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The same ten tables are dropped; room_master_table is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `wish_list_product`");
                _db.execSQL("DROP TABLE IF EXISTS `sku_coupon`");
                _db.execSQL("DROP TABLE IF EXISTS `search_suggestion_history`");
                _db.execSQL("DROP TABLE IF EXISTS `app_notification`");
                _db.execSQL("DROP TABLE IF EXISTS `ncard_surprised`");
                _db.execSQL("DROP TABLE IF EXISTS `friendly_depreciation`");
                _db.execSQL("DROP TABLE IF EXISTS `version_code`");
                _db.execSQL("DROP TABLE IF EXISTS `cluster`");
                _db.execSQL("DROP TABLE IF EXISTS `tooltip`");
                _db.execSQL("DROP TABLE IF EXISTS `onsite_config`");
                // mCallbacks may be null when no callbacks were configured. Otherwise every
                // callback is told about the destructive migration, in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                int version = AppDatabase_Impl.initialVersion;
                // Runs for a freshly created file after createAllTables, notifying callbacks in
                // list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and invalidation tracking is set up before the user
                // callbacks run, so callbacks that use this database find both in place.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migrations run; none of the
                // tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each block builds the expected TableInfo, whose Column arguments are the name,
                // the type, notNull, and the 1-based primary-key position (0 when the column is
                // outside the key). The empty sets mean no foreign keys and no indices.
                // TableInfo.read loads the actual layout from the file, and any difference fails
                // validation.
                HashMap hashMap = new HashMap(1);
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                TableInfo tableInfo = new TableInfo("wish_list_product", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(_db, "wish_list_product");
                if (!tableInfo.equals(existing)) {
                    // Returning here skips the remaining tables, so only the first mismatching
                    // table appears in the error.
                    return new RoomOpenHelper.ValidationResult(false, "wish_list_product(talbetra.com.napps.localdatasource.wishlist.WishListProduct).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                hashMap2.put("checkedDate", new TableInfo.Column("checkedDate", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("sku_coupon", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo existing2 = TableInfo.read(_db, "sku_coupon");
                if (!tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "sku_coupon(talbetra.com.napps.localdatasource.skucoupon.SkuCoupon).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The key is normalized_name with position 1, while name is an ordinary column;
                // this matches PRIMARY KEY(`normalized_name`) above.
                hashMap3.put("normalized_name", new TableInfo.Column("normalized_name", "TEXT", true, 1, null, 1));
                hashMap3.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("search_suggestion_history", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo existing3 = TableInfo.read(_db, "search_suggestion_history");
                if (!tableInfo3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_suggestion_history(talbetra.com.napps.localdatasource.search.SearchSuggestionEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                HashMap hashMap4 = new HashMap(6);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                hashMap4.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap4.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap4.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("app_notification", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo existing4 = TableInfo.read(_db, "app_notification");
                if (!tableInfo4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_notification(talbetra.com.napps.localdatasource.notification.AppNotificationEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
                }
                HashMap hashMap5 = new HashMap(7);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("pre_approved", new TableInfo.Column("pre_approved", "INTEGER", true, 0, null, 1));
                hashMap5.put("pre_approved_request_expiration_date", new TableInfo.Column("pre_approved_request_expiration_date", "INTEGER", true, 0, null, 1));
                hashMap5.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", true, 0, null, 1));
                hashMap5.put("dismissed_floater", new TableInfo.Column("dismissed_floater", "INTEGER", true, 0, null, 1));
                hashMap5.put("open_sea_refused_expiration_date", new TableInfo.Column("open_sea_refused_expiration_date", "INTEGER", true, 0, null, 1));
                hashMap5.put("ncard_status", new TableInfo.Column("ncard_status", "TEXT", true, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("ncard_surprised", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo existing5 = TableInfo.read(_db, "ncard_surprised");
                if (!tableInfo5.equals(existing5)) {
                    return new RoomOpenHelper.ValidationResult(false, "ncard_surprised(talbetra.com.napps.localdatasource.ncard.NcardSurprisedEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
                }
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("typeBlock", new TableInfo.Column("typeBlock", "TEXT", true, 0, null, 1));
                hashMap6.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap6.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                // date is TEXT in this table, while the other date columns are INTEGER; the
                // declared type must match the CREATE statement.
                hashMap6.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap6.put("expirationInterval", new TableInfo.Column("expirationInterval", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("friendly_depreciation", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo existing6 = TableInfo.read(_db, "friendly_depreciation");
                if (!tableInfo6.equals(existing6)) {
                    return new RoomOpenHelper.ValidationResult(false, "friendly_depreciation(talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("version_code", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo existing7 = TableInfo.read(_db, "version_code");
                if (!tableInfo7.equals(existing7)) {
                    return new RoomOpenHelper.ValidationResult(false, "version_code(talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
                }
                HashMap hashMap8 = new HashMap(1);
                hashMap8.put("clusterId", new TableInfo.Column("clusterId", "TEXT", true, 1, null, 1));
                TableInfo tableInfo8 = new TableInfo("cluster", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo existing8 = TableInfo.read(_db, "cluster");
                if (!tableInfo8.equals(existing8)) {
                    return new RoomOpenHelper.ValidationResult(false, "cluster(talbetra.com.napps.localdatasource.cluster.ClusterEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                // notNull is false here because the CREATE statement allows null in this column.
                hashMap9.put("remainingSessions", new TableInfo.Column("remainingSessions", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("tooltip", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo existing9 = TableInfo.read(_db, "tooltip");
                if (!tableInfo9.equals(existing9)) {
                    return new RoomOpenHelper.ValidationResult(false, "tooltip(talbetra.com.napps.localdatasource.tooltip.TooltipEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
                }
                HashMap hashMap10 = new HashMap(7);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("maxSessions", new TableInfo.Column("maxSessions", "INTEGER", false, 0, null, 1));
                hashMap10.put("remainingSessions", new TableInfo.Column("remainingSessions", "INTEGER", false, 0, null, 1));
                hashMap10.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap10.put("timeToTriggerAnimationInMillis", new TableInfo.Column("timeToTriggerAnimationInMillis", "INTEGER", true, 0, null, 1));
                hashMap10.put("durationInMillis", new TableInfo.Column("durationInMillis", "INTEGER", true, 0, null, 1));
                hashMap10.put("alreadyAnimated", new TableInfo.Column("alreadyAnimated", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("onsite_config", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo existing10 = TableInfo.read(_db, "onsite_config");
                // The test is inverted for the last table: success is returned only when this
                // check passes, which means all ten tables matched.
                if (tableInfo10.equals(existing10)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "onsite_config(talbetra.com.napps.localdatasource.onsite.OnSiteConfigEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
            }
        }, "f99c0f034c2bc7633b120bf0df429bd4", "68a34973db8e3aa664b6f4dd66bf9f66");
        // The helper takes its context and file name from the configuration, and RoomOpenHelper
        // serves as its callback. The configuration's factory builds the actual
        // SupportSQLiteOpenHelper; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Only tables listed here raise
        // change notifications for observers, so a new table must be added to this list.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "wish_list_product", "sku_coupon", "search_suggestion_history", "app_notification", "ncard_surprised", "friendly_depreciation", "version_code", "cluster", "tooltip", "onsite_config");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten deletes share one transaction, so a failure midway leaves every table as it
            // was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `wish_list_product`");
            _db.execSQL("DELETE FROM `sku_coupon`");
            _db.execSQL("DELETE FROM `search_suggestion_history`");
            _db.execSQL("DELETE FROM `app_notification`");
            _db.execSQL("DELETE FROM `ncard_surprised`");
            _db.execSQL("DELETE FROM `friendly_depreciation`");
            _db.execSQL("DELETE FROM `version_code`");
            _db.execSQL("DELETE FROM `cluster`");
            _db.execSQL("DELETE FROM `tooltip`");
            _db.execSQL("DELETE FROM `onsite_config`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect is wanted: it
            // flushes the write-ahead log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller holds an outer transaction,
            // endTransaction above only closed the nested one, so compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public NotificationDao getNotificationDao() {
        NotificationDao notificationDao;
        // Double-checked locking: the fast path reads the volatile field without a lock. The
        // second check inside synchronized(this) ensures two racing threads build only one
        // NotificationDaoImpl.
        if (this.notificationDaoCache != null) {
            return this.notificationDaoCache;
        }
        synchronized (this) {
            if (this.notificationDaoCache == null) {
                this.notificationDaoCache = new NotificationDaoImpl(this);
            }
            notificationDao = this.notificationDaoCache;
        }
        return notificationDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public ClusterDao getClusterDao() {
        ClusterDao clusterDao;
        // Same pattern and lock as the notification getter; ClusterDaoImpl receives this database.
        if (this.clusterDaoCache != null) {
            return this.clusterDaoCache;
        }
        synchronized (this) {
            if (this.clusterDaoCache == null) {
                this.clusterDaoCache = new ClusterDaoImpl(this);
            }
            clusterDao = this.clusterDaoCache;
        }
        return clusterDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public WeltaLorDao getWeltaLorDao() {
        WeltaLorDao weltaLorDao;
        // Returns the cached instance when present; otherwise one WeltaLorDaoImpl is built under
        // the lock.
        if (this.weltaLorDaoCache != null) {
            return this.weltaLorDaoCache;
        }
        synchronized (this) {
            if (this.weltaLorDaoCache == null) {
                this.weltaLorDaoCache = new WeltaLorDaoImpl(this);
            }
            weltaLorDao = this.weltaLorDaoCache;
        }
        return weltaLorDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public OnSiteConfigDao getOnSiteConfigDao() {
        OnSiteConfigDao onSiteConfigDao;
        if (this.onSiteConfigDaoCache != null) {
            return this.onSiteConfigDaoCache;
        }
        synchronized (this) {
            if (this.onSiteConfigDaoCache == null) {
                // The implementation class name differs in case from the interface, but the
                // caching works the same way.
                this.onSiteConfigDaoCache = new OnsiteConfigDaoImpl(this);
            }
            onSiteConfigDao = this.onSiteConfigDaoCache;
        }
        return onSiteConfigDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public SearchSuggestionDao getSearchSuggestionDao() {
        SearchSuggestionDao searchSuggestionDao;
        if (this.searchSuggestionDaoCache != null) {
            return this.searchSuggestionDaoCache;
        }
        synchronized (this) {
            if (this.searchSuggestionDaoCache == null) {
                // After the first call, every later call returns the same SearchSuggestionDaoImpl
                // without locking.
                this.searchSuggestionDaoCache = new SearchSuggestionDaoImpl(this);
            }
            searchSuggestionDao = this.searchSuggestionDaoCache;
        }
        return searchSuggestionDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public SkuCouponDao getSkuCouponDao() {
        SkuCouponDao skuCouponDao;
        if (this.skuCouponDaoCache != null) {
            return this.skuCouponDaoCache;
        }
        synchronized (this) {
            if (this.skuCouponDaoCache == null) {
                // Built at most once under the shared lock, then reused for the life of this
                // database object.
                this.skuCouponDaoCache = new SkuCouponDaoImpl(this);
            }
            skuCouponDao = this.skuCouponDaoCache;
        }
        return skuCouponDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public TooltipDao getTooltipDao() {
        TooltipDao tooltipDao;
        if (this.tooltipDaoCache != null) {
            return this.tooltipDaoCache;
        }
        synchronized (this) {
            if (this.tooltipDaoCache == null) {
                // The instance is built while holding this object's lock, the same lock every
                // other DAO getter uses.
                this.tooltipDaoCache = new TooltipDaoImpl(this);
            }
            tooltipDao = this.tooltipDaoCache;
        }
        return tooltipDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public VersionCodeDao getVersionCodeDao() {
        VersionCodeDao versionCodeDao;
        if (this.versionCodeDaoCache != null) {
            return this.versionCodeDaoCache;
        }
        synchronized (this) {
            if (this.versionCodeDaoCache == null) {
                // A second check under the lock covers a thread that built the DAO between the
                // first check and acquiring the lock.
                this.versionCodeDaoCache = new VersionCodeDaoImpl(this);
            }
            versionCodeDao = this.versionCodeDaoCache;
        }
        return versionCodeDao;
    }

    @Override // talbetra.com.napps.localdatasource.AppDatabase
    public WishListDao getWishListDao() {
        WishListDao wishListDao;
        if (this.wishListDaoCache != null) {
            return this.wishListDaoCache;
        }
        synchronized (this) {
            if (this.wishListDaoCache == null) {
                // Once set, the cached instance is never cleared by this class.
                this.wishListDaoCache = new WishListDaoImpl(this);
            }
            wishListDao = this.wishListDaoCache;
        }
        return wishListDao;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns the single OnsiteConfigMigration whatever specs map is passed; the map is not
        // read.
        return Arrays.asList(new Migration[]{new OnsiteConfigMigration()});
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set tells Room that no AutoMigrationSpec instances need to be supplied.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter;
        // NcardSurprisedDao is listed with the others.
        HashMap hashMap = new HashMap();
        hashMap.put(WishListDao.class, Collections.emptyList());
        hashMap.put(SkuCouponDao.class, Collections.emptyList());
        hashMap.put(SearchSuggestionDao.class, Collections.emptyList());
        hashMap.put(NotificationDao.class, Collections.emptyList());
        hashMap.put(NcardSurprisedDao.class, Collections.emptyList());
        hashMap.put(WeltaLorDao.class, Collections.emptyList());
        hashMap.put(VersionCodeDao.class, Collections.emptyList());
        hashMap.put(ClusterDao.class, Collections.emptyList());
        hashMap.put(TooltipDao.class, Collections.emptyList());
        hashMap.put(OnSiteConfigDao.class, Collections.emptyList());
        return hashMap;
    }
}
