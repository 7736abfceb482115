/*
 * Expands tracking event lists into event entities and tags each entity with the given EventType.
 */
package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.domain.model.external.LorneRelClickEventList
import com.zenmero.ads.domain.model.external.LorneRelEventList
import com.zenmero.ads.domain.model.internal.enum_.EventType

internal fun LorneRelEventList.toEntities(eventType: EventType): List<EventEntity> =
    this.items.flatMap { event ->
        val sponsoredProducts = event.sponsoredProducts

        // A null sponsoredProducts list yields no entities, so that event is dropped; events with
        // two products and with null give two entities.
        sponsoredProducts?.map { EventEntity(event, it, eventType) }.orEmpty()
    }

/**
 * Click events produce exactly one entity per event.
 */
internal fun LorneRelClickEventList.toEntities(eventType: EventType): List<EventEntity> =
    this.items.map { event -> EventEntity(event, eventType) }
