/*
 * Declares where click, impression and view events are stored locally. It exposes its Android
 * Context and EventDao, and each store call returns a Boolean.
 */
package com.zenmero.ads.data.datasource.interfaces

import android.content.Context

import com.zenmero.ads.data.local.dao.EventDao
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelEventList

interface LorneRelSdkTrackingLocalDataSource {
    val context: Context

    val dao: EventDao

    suspend fun storeClick(lorneRelClickEvent: LorneRelClickEvent): Boolean

    suspend fun storeImpressions(lorneRelEventList: LorneRelEventList): Boolean

    suspend fun storeViews(lorneRelEventList: LorneRelEventList): Boolean
}
