/*
 * EventEntity flattens an ad event into one record of strings and ints for local storage, built
 * from one of several external sources plus the user who saw the ad. Each secondary constructor
 * covers a different source shape: a carousel product, an ad detail, an event paired with one
 * sponsored product, or a click event. Every path copies the ad identifiers, product attributes
 * and the user's id, navigationId and zipCode into the same fields, so the rows look alike
 * whichever constructor made them. The adRequestId, adResponseId and adType fields are var, so
 * they can be reassigned after construction, while every other field is fixed.
 */
package com.zenmero.ads.data.local.model

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelEvent
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProductType
import com.zenmero.ads.domain.model.external.LorneRelSponsoredProduct
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.model.internal.enum_.PlacementType

import java.util.Date
import java.util.UUID

/**
 * Enum values are stored by their name strings, so renaming a constant in EventType,
 * PlacementType, LorneRelPageType or LorneRelProductType changes what gets stored. Every
 * constructor below fills uuid and date itself, with a fresh random UUID and the current time. As
 * a result, two entities built from the same inputs are never equal under the data-class equals.
 */
data class EventEntity(
    val uuid: String,
    var adRequestId: String,
    var adResponseId: String,
    var adType: String,
    val campaignId: Int,
    val adId: Int,
    val sellerId: String,
    val sku: String?,
    val brand: String?,
    val category: String?,
    val subCategory: String?,
    val page: String,
    val placement: String,
    val type: String,
    val date: Date,
    val gender: String?,
    val productName: String?,
    val userId: String,
    val trackId: String,
    val userZipCode: String?
) {
    /**
     * Carousel path: placement is always the literal "CAROUSEL", never a PlacementType name, and
     * the request and response ids come from the caller rather than from the product. For a
     * carousel product with campaignId 12 and adId 7, the row gets campaignId 12, adId 7 and
     * placement "CAROUSEL", with page and adType set to the names of the enums passed in.
     * productName is copied from the product's name.
     */
    constructor(
        lorneRelCarouselProduct: LorneRelCarouselProduct,
        adRequestId: String,
        adResponseId: String,
        type: EventType,
        user: User,
        lorneRelPageType: LorneRelPageType,
        adType: LorneRelProductType
    ) : this(
        uuid = UUID.randomUUID().toString(),
        adRequestId = adRequestId,
        adResponseId = adResponseId,
        adType = adType.name,
        campaignId = lorneRelCarouselProduct.campaignId,
        adId = lorneRelCarouselProduct.adId,
        sellerId = lorneRelCarouselProduct.sellerId,
        sku = lorneRelCarouselProduct.sku,
        brand = lorneRelCarouselProduct.brand,
        category = lorneRelCarouselProduct.category,
        subCategory = lorneRelCarouselProduct.subCategory,
        page = lorneRelPageType.name,
        placement = "CAROUSEL",
        type = type.name,
        date = Date(),
        gender = lorneRelCarouselProduct.gender,
        productName = lorneRelCarouselProduct.name,
        userId = user.id,
        trackId = user.navigationId,
        userZipCode = user.zipCode
    )

    /**
     * Detail path: the request and response ids come from the detail itself. The page, the
     * placement and the ad type all come from the caller's enums, so one detail can be recorded
     * under different placements. productName is copied from the detail's name.
     */
    constructor(
        lorneRelDetail: LorneRelDetail,
        type: EventType,
        user: User,
        lorneRelPageType: LorneRelPageType,
        placementType: PlacementType,
        adType: LorneRelProductType
    ) : this(
        uuid = UUID.randomUUID().toString(),
        adRequestId = lorneRelDetail.adRequestId,
        adResponseId = lorneRelDetail.adResponseId,
        adType = adType.name,
        campaignId = lorneRelDetail.campaignId,
        adId = lorneRelDetail.adId,
        sellerId = lorneRelDetail.sellerId,
        sku = lorneRelDetail.sku,
        brand = lorneRelDetail.brand,
        category = lorneRelDetail.category,
        subCategory = lorneRelDetail.subCategory,
        page = lorneRelPageType.name,
        placement = placementType.name,
        type = type.name,
        date = Date(),
        gender = lorneRelDetail.gender,
        productName = lorneRelDetail.name,
        userId = user.id,
        trackId = user.navigationId,
        userZipCode = user.zipCode
    )

    /**
     * Ad-level context comes from the event: the request and response ids, adType, page, placement
     * and user fields. Product attributes come from the product. Calling this for each product of
     * one event gives rows that share the event and user fields but differ in product fields and
     * uuid.
     */
    constructor(
        event: LorneRelEvent,
        product: LorneRelSponsoredProduct,
        type: EventType
    ) : this(
        uuid = UUID.randomUUID().toString(),
        adRequestId = event.adRequestId,
        adResponseId = event.adResponseId,
        adType = event.adType.name,
        campaignId = product.campaignId,
        adId = product.adId,
        sellerId = product.sellerId,
        sku = product.sku,
        brand = product.brand,
        category = product.category,
        subCategory = product.subCategory,
        page = event.page.name,
        placement = event.placement.name,
        type = type.name,
        date = Date(),
        gender = product.gender,
        productName = product.name,
        userId = event.user.id,
        trackId = event.user.navigationId,
        userZipCode = event.user.zipCode
    )

    /**
     * The click event carries every value except the event type. The stored type is therefore the
     * name of the type argument, whatever the event itself describes, and productName maps from
     * event.productName.
     */
    constructor(event: LorneRelClickEvent, type: EventType) : this(
        uuid = UUID.randomUUID().toString(),
        adRequestId = event.adRequestId,
        adResponseId = event.adResponseId,
        adType = event.adType.name,
        campaignId = event.campaignId,
        adId = event.adId,
        sellerId = event.sellerId,
        sku = event.sku,
        brand = event.brand,
        category = event.category,
        subCategory = event.subCategory,
        page = event.page.name,
        placement = event.placement.name,
        type = type.name,
        date = Date(),
        gender = event.gender,
        productName = event.productName,
        userId = event.user.id,
        trackId = event.user.navigationId,
        userZipCode = event.user.zipCode
    )
}
