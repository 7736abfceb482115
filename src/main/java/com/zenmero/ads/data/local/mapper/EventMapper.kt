/*
 * Turns a stored event row into the domain Event, passing fields by position, so their order must
 * match Event's constructor.
 */
package com.zenmero.ads.data.local.mapper

import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.domain.model.internal.Event

fun EventEntity.toDomain(): Event {
    return Event(adRequestId, adResponseId, campaignId, adId, sellerId, sku, brand, category, subCategory,
        page, placement, type, date, gender, productName, userId, trackId, userZipCode)
}
