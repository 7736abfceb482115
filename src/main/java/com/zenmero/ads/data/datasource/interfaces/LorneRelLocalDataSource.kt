/*
 * Declares the read, save and delete operations behind event and fill-rate tracking. Events are
 * fetched by EventType in blocks and deleted by request ids, ad ids and type. Fill-rate events are
 * saved with their ads, read as a block and deleted by Long id. Among the getters, only
 * getMatchReason may return null.
 */
package com.zenmero.ads.data.datasource.interfaces

import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity
import com.zenmero.ads.domain.model.internal.enum_.EventType

/**
 * Local storage for tracking events, fill-rate records and single-value fields such as ids, store,
 * user agent and tracking values. Every method is a Kotlin suspending function.
 */
interface LorneRelLocalDataSource {
    /**
     * Takes lists of ids but a single type String, so one call covers only one event type.
     */
    suspend fun deleteEventByAdRequestIdAndType(
        adRequestIds: List<String>,
        adIds: List<Int>,
        type: String
    )

    suspend fun deleteFillRateEventById(ids: List<Long>)

    suspend fun getAdRequestId(): String

    suspend fun getAdResponseId(): String

    /**
     * Returns a list of lists: the events of the given type split into blocks rather than one flat
     * list.
     */
    suspend fun getEventsBlockByType(eventType: EventType): List<List<EventEntity>>

    suspend fun getFillRateAdList(fillRateEventId: Long): List<FillRateAdsEntity>

    suspend fun getFillRateBlock(): List<FillRateEventEntity>

    suspend fun getGATracking(): String

    suspend fun getMatchReason(): String?

    suspend fun getStoreId(): String

    suspend fun getUserAgent(): String

    suspend fun saveAdRequestId(adRequestId: String)

    suspend fun saveAdResponseId(adResponseId: String)

    /**
     * Takes the fill-rate event and its ad rows in one call, so they are saved together.
     */
    suspend fun saveFillRate(
        fillRateEventEntity: FillRateEventEntity,
        fillRateAds: List<FillRateAdsEntity>
    )

    suspend fun saveGATracking(gaTracking: String)

    suspend fun saveMatchReason(matchReason: String)

    suspend fun saveSponsoredProductEvent(eventEntity: EventEntity)

    suspend fun saveStoreId(storeId: String)

    suspend fun saveUserAgent(userAgent: String)
}
