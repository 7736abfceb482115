/*
 * Room database for ad events, fill-rate events and their ads, handed out as one shared instance
 * per process. Callers get it only through getDatabase, which reads the volatile field first and
 * takes the lock only while no instance exists yet.
 */
package com.zenmero.ads.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenmero.ads.data.local.dao.EventDao
import com.zenmero.ads.data.local.dao.FillRateEventDao
import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity
import timber.log.Timber

@Database(
    entities = [
        EventEntity::class,
        FillRateAdsEntity::class,
        FillRateEventEntity::class
    ],
    version = 1)
internal abstract class LorneRelDb : RoomDatabase() {

    abstract fun eventDao(): EventDao
    abstract fun fillRateEventDao(): FillRateEventDao

    companion object {
        /**
         * Volatile so that a write made inside the lock is seen by threads on the unlocked fast
         * path.
         */
        @Volatile
        private var INSTANCE : LorneRelDb? = null

        fun getDatabase(context: Context): LorneRelDb {
            val tempInstance = INSTANCE
            if (tempInstance != null) return tempInstance
            synchronized(this) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(context.applicationContext,
                    LorneRelDb::class.java, "zenmero-ads-db")
                    .fallbackToDestructiveMigration().addCallback(object : RoomDatabase.Callback() {
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            super.onDestructiveMigration(db)
                            Timber.i("Destroyed and Recreated Database")
                        }
                    }).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
