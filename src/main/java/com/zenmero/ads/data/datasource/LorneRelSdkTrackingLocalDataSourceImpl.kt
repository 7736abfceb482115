/*
 * Saves ad tracking events to the local database through EventDao. Each event list is converted
 * into entities tagged with its EventType (impression, view or click). Every store method returns
 * true after the insert and false if conversion or insertion throws, instead of passing the error
 * on.
 */
package com.zenmero.ads.data.datasource

import android.content.Context
import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkTrackingLocalDataSource
import com.zenmero.ads.data.local.dao.EventDao
import com.zenmero.ads.data.remote.mapper.toEntities
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelClickEventList
import com.zenmero.ads.domain.model.external.LorneRelEventList
import com.zenmero.ads.domain.model.internal.enum_.EventType

internal class LorneRelSdkTrackingLocalDataSourceImpl(
    override val context: Context,
    override val dao: EventDao
) : LorneRelSdkTrackingLocalDataSource {

    override suspend fun storeImpressions(data: LorneRelEventList): Boolean {
        return try {
            // The entity list is converted to an array and spread to fit the vararg insertAll, so
            // the whole batch goes in one call.
            dao.insertAll(*data.toEntities(EventType.IMPRESSION).toTypedArray())
            true
        } catch (e: Throwable) { false }
    }

    override suspend fun storeViews(data: LorneRelEventList): Boolean {
        return try {
            dao.insertAll(*data.toEntities(EventType.VIEW).toTypedArray())
            true
        } catch (e: Throwable) { false }
    }

    override suspend fun storeClick(data: LorneRelClickEvent): Boolean {
        return try {
            // A single click is wrapped in a one-element list so it can reuse the batch
            // list-to-entity mapping.
            dao.insertAll(*LorneRelClickEventList(listOf(data)).toEntities(EventType.CLICK).toTypedArray())
            true
        } catch (e: Throwable) { false }
    }
}
