/*
 * Records one fill-rate event: how many ads were requested versus returned for a page and
 * placement, with the reference product, search term, match reason and zip code behind the
 * request. The secondary constructor builds the event from a product-detail request and typed page
 * and placement values, flattening them into plain strings and stamping the current time.
 */
package com.zenmero.ads.data.local.model

import com.zenmero.ads.data.remote.model.requests.LorneRelProductDetailRequest
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.internal.enum_.PlacementType
import java.util.Date

/**
 * id defaults to 0 and channel to a fixed value, so callers supply only the event data; the
 * reference-product fields are nullable because an event may have no reference product.
 */
data class FillRateEventEntity(
    val id: Long = 0,
    val adRequestId: String?,
    val adResponseId: String?,
    val publisherId: String,
    val channel: String = "APP_ANDROID", // Valor padrão fixo
    val page: String,
    val placement: String,
    val date: Date,
    val referenceProductSku: String?,
    val referenceProductName: String?,
    val referenceProductSellerId: String?,
    val referenceProductCategory: String?,
    val referenceProductSubCategory: String?,
    val referenceProductBrand: String?,
    val referenceProductGender: String?,
    val searchTerm: String?,
    val adsMatchReason: String?,
    val zipCode: String?,
    val adsReturnedCount: Int,
    val adsRequestedCount: Int,
    val pageUri: String?,
) {
    /**
     * When request is null, every reference-product field is null. page and placement store the
     * enum constant's name string, and date is the moment of construction.
     */
    constructor(
        adRequestId: String?,
        adResponseId: String?,
        publisherId: String,
        request: LorneRelProductDetailRequest?,
        zipCode: String?,
        adsMatchReason: String?,
        searchTerm: String?,
        page: LorneRelPageType,
        placement: PlacementType,
        adsReturnedCount: Int,
        adsRequestedCount: Int,
        pageUri: String?,
    ) : this(
        id = 0,
        adRequestId = adRequestId,
        adResponseId = adResponseId,
        publisherId = publisherId,
        page = page.name,
        placement = placement.name,
        date = Date(),
        referenceProductSku = request?.sku,
        referenceProductName = request?.name,
        referenceProductSellerId = request?.sellerId,
        referenceProductCategory = request?.category,
        referenceProductSubCategory = request?.subCategory,
        referenceProductBrand = request?.brand,
        referenceProductGender = request?.gender,
        searchTerm = searchTerm,
        adsMatchReason = adsMatchReason,
        zipCode = zipCode,
        adsReturnedCount = adsReturnedCount,
        adsRequestedCount = adsRequestedCount,
        pageUri = pageUri,
    )
}
