/*
 * Room access to fill-rate events and to the ads linked to them through fill_rate_id. saveFillRate
 * writes an event together with its ads, getFillRateEventList reads a batch, and deleteById
 * removes events by id.
 */
package com.zenmero.ads.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity

@Dao
interface FillRateEventDao {

    /**
     * REPLACE deletes a conflicting row and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFillRateAds(vararg fillRateAds: FillRateAdsEntity): Unit

    /**
     * Returns the row id of the inserted event, which saveFillRate sets on each ad.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFillRateEvent(fillRateEventEntity: FillRateEventEntity): Long

    @Query(value = "SELECT * FROM fill_rate_ads WHERE fill_rate_ads.fill_rate_id == :fillRateEventId")
    fun getAllAdsByFillRateEventId(fillRateEventId: Long): List<FillRateAdsEntity>

    @Query(value = "DELETE FROM fill_rate_event WHERE fill_rate_event.id IN(:ids)")
    fun deleteById(ids: List<Long>): Unit

    @Transaction
    @Query(value = "SELECT * FROM fill_rate_event LIMIT :limit")
    fun getFillRateEventList(limit: Int = 10): List<FillRateEventEntity>

    /**
     * Runs as one transaction, so a failure while inserting the ads also rolls back the event; an
     * empty list stores the event alone.
     */
    @Transaction
    fun saveFillRate(fillRateEventEntity: FillRateEventEntity, fillRateAdsEntityList: List<FillRateAdsEntity>) {
        val rateEventId = insertFillRateEvent(fillRateEventEntity)
        // Links every ad to the id of the freshly inserted event
        fillRateAdsEntityList.map { it.fillRateEventId = rateEventId }
        insertFillRateAds(*fillRateAdsEntityList.toTypedArray())
    }

}
