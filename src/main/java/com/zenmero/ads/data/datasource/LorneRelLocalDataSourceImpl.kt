/*
 * Keeps ad-tracking state on the device in two stores. Small string values (request and response
 * ids, match reason, store id, user agent and tracking value) go in one Preferences DataStore
 * reached through the given Context. Queued events and fill-rate records go through the two DAOs.
 * Each save call overwrites the previous value for its key, and each getter reads one current
 * snapshot. Event reads are grouped by ad request id, so callers get one block per request.
 */
package com.zenmero.ads.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zenmero.ads.data.datasource.interfaces.LorneRelLocalDataSource
import com.zenmero.ads.data.local.dao.EventDao
import com.zenmero.ads.data.local.dao.FillRateEventDao
import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity
import com.zenmero.ads.domain.model.internal.enum_.EventType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LorneRelLocalDataSourceImpl(
    private val context: Context,
    private val eventDao: EventDao,
    private val fillRateEventDao: FillRateEventDao
) :
    LorneRelLocalDataSource {

    companion object {
        const val adRequestIdKey = "adRequestId"
        const val adResponseIdKey = "adResponseId"
        const val matchReasonKey = "matchReason"
        private const val storeIdKey = "storeIdKey"
        private const val userAgentKey = "userAgentKey"
        private const val gaTrackingKey = "gaTrackingKey"

        /**
         * The preferencesDataStore delegate gives one DataStore per file name for the process.
         * Declaring it once in the companion keeps every instance of this class on that same
         * store, since two active DataStores on one file make DataStore throw.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "com.zenmero.ads.shared.preferences")
        val AD_REQUEST_ID_KEY = stringPreferencesKey(adRequestIdKey)
        val AD_RESPONSE_ID_KEY = stringPreferencesKey(adResponseIdKey)
        val MATCH_REASON_ID_KEY = stringPreferencesKey(matchReasonKey)
        private val STORE_ID_KEY = stringPreferencesKey(storeIdKey)
        private val USER_AGENT_KEY = stringPreferencesKey(userAgentKey)
        private val GA_TRACKING_KEY = stringPreferencesKey(gaTrackingKey)
    }

    /**
     * The parameters are renamed on the way to the DAO: todayEvent becomes the event type codes
     * and tomorrowEvent becomes the session id.
     */
    override suspend fun deleteEventByAdRequestIdAndType(
        adRequestIds: List<String>,
        todayEvent: List<Int>,
        tomorrowEvent: String
    ) {
        eventDao.deleteByAdRequestIdAndType(
            adRequestIds = adRequestIds,
            types = todayEvent,
            sessionId = tomorrowEvent
        )
    }

    override suspend fun deleteFillRateEventById(fillRateEventIds: List<Long>) {
        fillRateEventDao.deleteById(fillRateEventIds)
    }

    override suspend fun saveAdRequestId(id: String) {
        // edit runs an atomic read-modify-write and suspends until the change is persisted, so a
        // following get sees the new id.
        context.dataStore.edit { pref -> pref[AD_REQUEST_ID_KEY] = id }
    }

    override suspend fun saveAdResponseId(id: String) {
        context.dataStore.edit { pref -> pref[AD_RESPONSE_ID_KEY] = id }
    }

    override suspend fun saveMatchReason(persistedQuery: String) {
        context.dataStore.edit { pref -> pref[MATCH_REASON_ID_KEY] = persistedQuery }
    }

    /**
     * The fill-rate event and its ad rows are handed to the DAO in one call, so both are stored by
     * the same DAO operation.
     */
    override suspend fun saveFillRate(
        fillRateEventEntity: FillRateEventEntity,
        fillRateAdsEntities: List<FillRateAdsEntity>
    ) {
        fillRateEventDao.saveFillRate(
            fillRateEventEntity = fillRateEventEntity,
            fillRateAdsEntityList = fillRateAdsEntities
        )
    }

    override suspend fun saveStoreId(storeIdKey: String) {
        context.dataStore.edit { pref -> pref[STORE_ID_KEY] = storeIdKey }
    }

    override suspend fun saveUserAgent(userAgentKey: String) {
        context.dataStore.edit { pref -> pref[USER_AGENT_KEY] = userAgentKey }
    }

    override suspend fun saveGATracking(gaTracking: String) {
        context.dataStore.edit { pref -> pref[GA_TRACKING_KEY] = gaTracking }
    }

    override suspend fun saveSponsoredProductEvent(entity: EventEntity) {
        eventDao.insertAll(entity)
    }

    override suspend fun getAdRequestId(): String {
        // data is a Flow of the whole preferences map. first() takes the current snapshot and
        // stops collecting. A missing key yields "", so callers cannot tell an unset id from an
        // empty one.
        return context.dataStore.data.map { prefs -> prefs[AD_REQUEST_ID_KEY] ?: "" }.first()
    }

    override suspend fun getAdResponseId(): String {
        return context.dataStore.data.map { prefs -> prefs[AD_RESPONSE_ID_KEY] ?: "" }.first()
    }

    override suspend fun getStoreId(): String {
        return context.dataStore.data.map { prefs -> prefs[STORE_ID_KEY] ?: "" }.first()
    }

    override suspend fun getUserAgent(): String {
        return context.dataStore.data.map { prefs -> prefs[USER_AGENT_KEY] ?: "" }.first()
    }

    /**
     * Makes one query for the request ids of this type, then one query per id. Ids [a, b] give
     * [[events of a], [events of b]], in the order the ids were returned. No ids gives an empty
     * list.
     */
    override suspend fun getEventsBlockByType(eventType: EventType): List<List<EventEntity>> {
        val adRequestIdList = eventDao.getAllAdRequestIds(eventType.name)
        return adRequestIdList.map { adRequestId ->
            eventDao.getByTypeAndRequestId(
                adRequestId = adRequestId,
                type = eventType.name
            )
        }
    }

    override suspend fun getFillRateBlock(): List<FillRateEventEntity> {
        return fillRateEventDao.getFillRateEventList()
    }

    /**
     * Takes an id from a record returned by getFillRateBlock and returns the ads linked to that
     * fill-rate event.
     */
    override suspend fun getFillRateAdList(fillRateEventId: Long): List<FillRateAdsEntity> {
        return fillRateEventDao.getAllAdsByFillRateEventId(
            fillRateEventId = fillRateEventId
        )
    }

    /**
     * Unlike the other getters, this returns null when no match reason has been saved.
     */
    override suspend fun getMatchReason(): String? {
        return context.dataStore.data.map { prefs -> prefs[MATCH_REASON_ID_KEY] }.first()
    }

    override suspend fun getGATracking(): String {
        return context.dataStore.data.map { prefs -> prefs[GA_TRACKING_KEY] ?: "" }.first()
    }

}
