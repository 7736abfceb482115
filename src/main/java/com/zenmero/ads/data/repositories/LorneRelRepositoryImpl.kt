/*
 * Fetches sponsored products and records ad events and fill-rate reports, combining a remote data
 * source for network calls with a local data source that holds configuration, tracking ids and
 * queued records. A successful product fetch stores the ad request id, ad response id and match
 * reason from the response headers. The event and fill-rate methods that take
 * LorneRelCarouselProduct read those stored values back, so they match the most recent fetch.
 * Events and fill-rate records are written locally first and sent later in blocks by
 * sendEventsByType and sendFillRate. Each block is deleted once the server accepts it or answers
 * 400, and sending stops at the first other failure. The store id saved by saveInitialConfig is
 * attached to login, checkout, fill-rate records and every outgoing event request.
 */
package com.zenmero.ads.data.repositories

import com.zenmero.ads.data.datasource.interfaces.LorneRelLocalDataSource
import com.zenmero.ads.data.datasource.interfaces.LorneRelRemoteDataSource
import com.zenmero.ads.data.local.mapper.toDomain
import com.zenmero.ads.data.local.model.EventEntity
import com.zenmero.ads.data.local.model.FillRateAdsEntity
import com.zenmero.ads.data.local.model.FillRateEventEntity
import com.zenmero.ads.data.local.model.InitialConfig
import com.zenmero.ads.data.remote.mapper.toDomain
import com.zenmero.ads.data.remote.mapper.toRequest
import com.zenmero.ads.data.remote.model.requests.CheckoutRequest
import com.zenmero.ads.data.remote.model.requests.ClickEventRequest
import com.zenmero.ads.data.remote.model.requests.EventRequest
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest
import com.zenmero.ads.data.remote.model.requests.FillRateRequest
import com.zenmero.ads.data.remote.model.requests.LoginRequest
import com.zenmero.ads.data.remote.model.requests.UserRequest
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse
import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.model.external.LorneRelProductType
import com.zenmero.ads.domain.model.internal.Event
import com.zenmero.ads.domain.model.internal.SponsoredProductList
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.model.internal.enum_.PlacementType
import com.zenmero.ads.util.normalizeZipCode
import retrofit2.Response

/**
 * Keeps no state of its own: everything persisted, including the header ids shared between calls,
 * goes through localDataSource.
 */
internal class LorneRelRepositoryImpl(
    private val remoteDataSource: LorneRelRemoteDataSource,
    private val localDataSource: LorneRelLocalDataSource
) : LorneRelRepository {

    /**
     * Saves tracking headers only from successful responses. Carousel events and fill-rate entries
     * built from LorneRelCarouselProduct later read these stored values, so each successful
     * response replaces what earlier events get tagged with.
     */
    private suspend fun validateSaveHeaders(response: Response<List<LorneRelCarouselProductResponse>>) {
        if (!response.isSuccessful) return

        val headers = response.headers()
        // A missing header leaves the previously stored value untouched rather than clearing it,
        // so later events can carry ids from an earlier response.
        headers["adResponseId"]?.let { localDataSource.saveAdResponseId(it) }
        headers["adRequestId"]?.let { localDataSource.saveAdRequestId(it) }
        // A blank matchReason is skipped the same way, so the last non-blank reason stays stored.
        headers["matchReason"]?.let {
            if (it.isNotBlank()) localDataSource.saveMatchReason(it)
        }
    }

    override suspend fun login(username: String, password: String): Response<Unit> {
        // The store id is read from whatever saveInitialConfig last stored, and the raw Response
        // is returned so the caller decides how to handle failure.
        return remoteDataSource.login(
            LoginRequest(password, username, localDataSource.getStoreId())
        )
    }

    override suspend fun checkout(
        orderId: String,
        detail: LorneRelOrderDetail,
        userId: String,
        userName: String,
        userEmail: String
    ): Response<Unit> {
        // Wraps the user fields in a UserRequest and converts the order detail with its toRequest
        // mapper; the Response is returned unchecked.
        return remoteDataSource.checkout(
            CheckoutRequest(
                orderId,
                localDataSource.getStoreId(),
                UserRequest(
                    userId,
                    userName,
                    userEmail
                ),
                detail.toRequest()
            )
        )
    }

    override suspend fun saveCarouselEventWithModel(
        detail: LorneRelDetail,
        type: EventType,
        user: User,
        pageType: LorneRelPageType,
    ): Event {
        // Ids come from the detail itself rather than from stored headers, and the placement and
        // product type are fixed to carousel and sponsored product.
        val history = EventEntity(
            detail,
            type,
            user,
            pageType,
            PlacementType.CAROUSEL,
            LorneRelProductType.SPONSORED_PRODUCT
        )
        // The entity is saved before mapping, so the returned Event mirrors the queued row that
        // sendEventsByType will later send.
        localDataSource.saveSponsoredProductEvent(history)
        return history.toDomain()
    }

    override suspend fun saveCarouselEventWithProduct(
        product: LorneRelCarouselProduct,
        type: EventType,
        user: User,
        pageType: LorneRelPageType,
    ): Event {
        // Unlike saveCarouselEventWithModel, the tracking ids are those stored by the latest
        // successful sponsored-product fetch, not values carried by the product.
        val adRequestId = localDataSource.getAdRequestId()
        val adResponseId = localDataSource.getAdResponseId()
        val history = EventEntity(
            product,
            adRequestId,
            adResponseId,
            type,
            user,
            pageType,
            LorneRelProductType.SPONSORED_PRODUCT
        )
        localDataSource.saveSponsoredProductEvent(history)
        return history.toDomain()
    }

    override suspend fun saveInitialConfig(storeId: String, userAgent: String?, gaTracking: String?) {
        // storeId is always overwritten, while a null userAgent or gaTracking leaves the stored
        // value unchanged.
        localDataSource.saveStoreId(storeId)
        userAgent?.let { localDataSource.saveUserAgent(it) }
        gaTracking?.let { localDataSource.saveGATracking(it) }
    }

    override suspend fun saveFillRateCarouselWithModels(
        list: List<LorneRelProduct>,
        page: LorneRelProductDetail?,
        placementType: String,
        origin: String?,
        pageType: LorneRelPageType,
        px: Int,
        py: Int,
        content: String?,
    ) {
        // Tracking ids come from the first product's adDetail only. Example: for products [A with
        // adDetail null, B with ids], the event gets null ids even though B has them; an empty
        // list gives null ids too.
        val reportData = list.firstOrNull()?.adDetail
        val fillRate = FillRateEventEntity(
            reportData?.adRequestId,
            reportData?.adResponseId,
            localDataSource.getStoreId(),
            page?.toRequest(),
            origin,
            placementType,
            null,
            pageType,
            PlacementType.CAROUSEL,
            px,
            py,
            content
        )
        // Products without adDetail map to null and are dropped by filterNotNull before saving, so
        // the ad list can be shorter than the input. Each ad row points to its event through
        // fillRate.id.
        val fillRateAdsList = list.map {
            it.adDetail?.let { product ->
                FillRateAdsEntity(
                    fillRateEventId = fillRate.id,
                    adId = product.adId,
                    campaignId = product.campaignId,
                    sellerId = product.sellerId,
                    sku = product.sku,
                    brand = product.brand,
                    category = product.category,
                    subCategory = product.subCategory,
                    gender = product.gender,
                    productName = product.name
                )
            }
        }

        localDataSource.saveFillRate(fillRate, fillRateAdsList.filterNotNull())
    }

    override suspend fun saveFillRateCarouselWithProducts(
        list: List<LorneRelCarouselProduct>,
        page: LorneRelProductDetail?,
        placementType: String?,
        pageType: LorneRelPageType,
        px: Int,
        py: Int,
        content: String?
    ) {
        // Ids and match reason come from storage written by the latest successful fetch, not from
        // the products passed in.
        val fillRate = FillRateEventEntity(
            localDataSource.getAdRequestId(),
            localDataSource.getAdResponseId(),
            localDataSource.getStoreId(),
            page?.toRequest(),
            placementType,
            localDataSource.getMatchReason(),
            null,
            pageType,
            PlacementType.CAROUSEL,
            px,
            py,
            content
        )
        // Every product becomes an ad row with no filtering, because these products carry the ad
        // fields directly.
        val fillRateAdsList = list.map {
            FillRateAdsEntity(
                fillRateEventId = fillRate.id,
                adId = it.adId,
                campaignId = it.campaignId,
                sellerId = it.sellerId,
                sku = it.sku,
                brand = it.brand,
                category = it.category,
                subCategory = it.subCategory,
                gender = it.gender,
                productName = it.name
            )
        }
        localDataSource.saveFillRate(fillRate, fillRateAdsList)
    }

    override suspend fun saveFillRateSearch(
        list: List<LorneRelProduct>,
        termo: String,
        placementType: String,
        content: String?,
        px: Int,
        py: Int,
        fillRateEventId: String?
    ) {
        // Same first-product rule as saveFillRateCarouselWithModels. Page and placement are fixed
        // to search values, and the search term is stored with the event.
        val reportData = list.firstOrNull()?.adDetail
        val fillRate = FillRateEventEntity(
            reportData?.adRequestId,
            reportData?.adResponseId,
            localDataSource.getStoreId(),
            null,
            content,
            placementType,
            termo,
            LorneRelPageType.SEARCH,
            PlacementType.SEARCH_RESULTS,
            px,
            py,
            fillRateEventId
        )
        // As in the carousel variant, items without adDetail are dropped after mapping.
        val fillRateAdsList =
            list.map {
            it.adDetail?.let { product ->
                FillRateAdsEntity(
                    fillRateEventId = fillRate.id,
                    adId = product.adId,
                    campaignId = product.campaignId,
                    sellerId = product.sellerId,
                    sku = product.sku,
                    brand = product.brand,
                    category = product.category,
                    subCategory = product.subCategory,
                    gender = product.gender,
                    productName = product.name
                )
            }
        }

        localDataSource.saveFillRate(fillRate, fillRateAdsList.filterNotNull())
    }

    override suspend fun saveSearchEvent(
        detail: LorneRelDetail,
        type: EventType,
        user: User
    ): Event {
        // Same as saveCarouselEventWithModel, except that page type and placement are fixed to
        // search values.
        val history = EventEntity(
            detail,
            type,
            user,
            LorneRelPageType.SEARCH,
            PlacementType.SEARCH_RESULTS,
            LorneRelProductType.SPONSORED_PRODUCT
        )
        localDataSource.saveSponsoredProductEvent(history)
        return history.toDomain()
    }

    override suspend fun getSponsoredProductList(list: SponsoredProductList): List<LorneRelCarouselProduct> {
        try {
            // A non-2xx status becomes an exception holding the code and error body, which the
            // catch logs and rethrows. Callers therefore see every failure, network or HTTP, as an
            // exception.
            val response = remoteDataSource.getSponsoredProductList(list.toRequest())
            if (response.isSuccessful){
                validateSaveHeaders(response)
            }else{
                throw Exception("${response.code()} - ${response.errorBody()}")
            }

            // A successful response with a null body yields an empty list instead of failing.
            return response.body()?.map { it.toDomain() } ?: listOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }

    override suspend fun getSponsoredProductList(
        query: String,
        sort: String,
        brand: String,
        category: String,
        filter: String,
        page: Int,
        channel: String?,
        origin: String?,
        user: User
    ): List<LorneRelCarouselProduct> {
        try {
            // The zip code is normalized before sending and is passed as null when the user has
            // none.
            val response = remoteDataSource.getSponsoredProductList(
                query,
                sort,
                brand,
                category,
                filter,
                page,
                user.id,
                channel,
                origin,
                user.zipCode?.normalizeZipCode()
            )
            if (response.isSuccessful){
                validateSaveHeaders(response)
            }else{
                throw Exception("${response.code()} - ${response.errorBody()}")
            }

            return response.body()?.map { it.toDomain() } ?: listOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }

    // Sends the stored events block by block until none is left or a block fails to send.
    override suspend fun sendEventsByType(type: EventType) {
        do {
            // Each pass asks storage for a fresh block, so a block that was sent and deleted is
            // not fetched again, and a failed block stays stored for a later call.
            val block = localDataSource.getEventsBlockByType(type)
            if (block.isEmpty()) return
            // Clicks use their own request type and endpoint, so they go to a separate sender.
            val sent = if (type == EventType.CLICK)
                sendClickEventsBlock(block)
            else
                sendEventsBlockByType(block, type)

            // False also covers a block that produced no requests, which ends the loop instead of
            // fetching the same block forever.
            if (!sent) return
        } while (true)
    }

    private suspend fun sendClickEventsBlock(block: List<List<EventEntity>>): Boolean {
        // Flattens the grouped block so each stored click becomes its own request.
        // getInitialConfig runs once per event and reads all three stored settings each time.
        val click = block.flatMap { it ->
            it.map {
                ClickEventRequest(it, getInitialConfig().storeId)
            }
        }

        if (click.isEmpty()) return false
        val response = remoteDataSource.sendClickEvents(click)

        // A 400 counts as delivered and the block is deleted, so rejected events are dropped
        // rather than retried. Any other failure keeps them for the next call.
        return if (response.isSuccessful || response.code() == 400) {
            deleteSentClickEvents(click)
            true
        } else {
            false
        }
    }

    private suspend fun sendEventsBlockByType(block: List<List<EventEntity>>, eventEnumType: EventType): Boolean {
        // Each inner list becomes one EventRequest, so events grouped together in storage are sent
        // together.
        val eventsRequest = block.map {
            EventRequest(
                it,
                getInitialConfig().storeId
            )
        }

        if (eventsRequest.isEmpty()) return false

        // This when has no else, so EventType has exactly these three values. The CLICK branch is
        // only there for completeness, since sendEventsByType routes clicks elsewhere.
        val response: Response<Unit> = when (eventEnumType) {
            EventType.VIEW -> remoteDataSource.sendViewEvents(eventsRequest)
            EventType.IMPRESSION -> remoteDataSource.sendImpressionEvents(eventsRequest)
            EventType.CLICK -> return false
        }
        return if (response.isSuccessful || response.code() == 400) {
            deleteSentEvents(eventsRequest, eventEnumType)
            true
        } else {
            false
        }
    }

    override suspend fun sendFillRate() {
        // Drains storage the same way as sendEventsByType. It stops when storage is empty or at
        // the first block that is neither accepted nor answered with 400.
        var block = localDataSource.getFillRateBlock()
        while (block.isNotEmpty()) {
            val sent = sendFillRateBlock(block)
            if (sent) block = localDataSource.getFillRateBlock() else return
        }
    }

    private suspend fun sendFillRateBlock(list: List<FillRateEventEntity>): Boolean {
        // Ids are collected while the requests are built, so exactly the records in this block are
        // deleted afterwards.
        val sentFillRate: MutableList<Long> = mutableListOf()
        val fillRate = list.map {
            sentFillRate.add(it.id)
            // Each record's ad rows are loaded separately by its id, which is one local query per
            // record.
            FillRateRequest(
                it,
                localDataSource.getFillRateAdList(it.id),
                it.publisherId
            )
        }

        if (fillRate.isEmpty()) return false

        val response = remoteDataSource.sendFillRate(
            FillRateListRequest(fillRate)
        )

        // Same rule as for events: a 400 deletes the block, and any other failure keeps it.
        return if (response.isSuccessful || response.code() == 400) {
            deleteSentFillRate(sentFillRate)
            true
        } else {
            false
        }
    }

    override suspend fun getInitialConfig(): InitialConfig {
        // Built fresh from storage on every call, with no caching.
        val storeId = localDataSource.getStoreId()
        return InitialConfig(
            storeId = storeId,
            userAgent = localDataSource.getUserAgent(),
            gaTracking = localDataSource.getGATracking()
        )
    }

    private suspend fun deleteSentEvents(block: List<EventRequest>, eventEnumType: EventType) {
        val adRequestIds: MutableList<String> = mutableListOf()
        val adIds: MutableList<Int> = mutableListOf()

        // map is used only to fill the two lists. One request id can go with several ad ids, so
        // the lists do not line up by index, and pairing them is left to the local data source's
        // query.
        block.map { request ->
            adRequestIds.add(request.adRequestId)
            request.ads.map { event ->
                adIds.add(event.adId)
            }
        }

        localDataSource.deleteEventByAdRequestIdAndType(
            adRequestIds = adRequestIds,
            adIds = adIds,
            type = eventEnumType.name
        )
    }

    private suspend fun deleteSentFillRate(ids: List<Long>) {
        // Deletes by the ids collected in sendFillRateBlock, so records saved while the request
        // was in flight are not removed.
        localDataSource.deleteFillRateEventById(ids)
    }

    private suspend fun deleteSentClickEvents(block: List<ClickEventRequest>) {
        val adRequestIds: MutableList<String> = mutableListOf()
        val adIds: MutableList<Int> = mutableListOf()

        // Each click request adds one request id and one ad id, so here the two lists do line up
        // by index.
        block.map {
            adRequestIds.add(it.adRequestId)
            adIds.add(it.adId)
        }

        localDataSource.deleteEventByAdRequestIdAndType(
            adRequestIds = adRequestIds,
            adIds = adIds,
            type = EventType.CLICK.name
        )

    }
}
