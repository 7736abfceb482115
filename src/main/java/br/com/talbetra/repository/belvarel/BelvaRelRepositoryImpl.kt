/*
 * Sends analytics events to a remote source and keeps run mode and session info in a local source.
 * Each call only forwards to one of the two sources, and no state is held between calls. Only
 * event sending catches exceptions; the read and save calls let failures reach the caller.
 */
package br.com.talbetra.repository.belvarel

import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.domain.belvarel.SessionInfoDomain
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.RunningMode
import br.com.talbetra.remotedatasource.belvarel.BelvaRelRemoteDataSource

import com.google.gson.Gson

import talbetra.com.napps.localdatasource.belvarel.BelvaRelLocalDataSource

/**
 * Key under which the failed event's JSON is attached to the error log.
 */
private const val BODY = "body"

class BelvaRelRepositoryImpl(
    private val logger: LoggerWrap,
    private val gson: Gson,
    private val remoteDataSource: BelvaRelRemoteDataSource,
    private val localDataSource: BelvaRelLocalDataSource,
) : BelvaRelRepository {

    /**
     * Picks the remote send method by the event's subtype, so a new event subtype needs its own
     * branch here.
     */
    override suspend fun sendEvent(data: BelvaRelData) {
        try {
            when (data) {
                is BelvaRelData.SearchEventRequest -> remoteDataSource.sendSearchEvent(data)
                is BelvaRelData.OrderEventRequest -> remoteDataSource.sendOrderEvent(data)
                is BelvaRelData.HomeEventRequest -> remoteDataSource.sendHomeEvent(data)
                is BelvaRelData.CategoryPageViewRequest -> remoteDataSource.sendCategoriesEvent(data)
                is BelvaRelData.AddToCartRequest -> remoteDataSource.sendAddToCartEvent(data)
                is BelvaRelData.DetailPageViewRequest -> remoteDataSource.sendPDPEvent(data)
                is BelvaRelData.CartViewEventRequest -> remoteDataSource.sendCartViewEvent(data)
                is BelvaRelData.RefreshSessionEventRequest -> remoteDataSource.sendRefreshSessionEvent(data)
                is BelvaRelData.ShowcaseEventRequest -> remoteDataSource.sendShowcaseEvent(data)
                is BelvaRelData.WishlistViewEventRequest -> remoteDataSource.sendWishlistViewEvent(data)
                is BelvaRelData.FinishSessionEventRequest -> remoteDataSource.sendFinishSessionEvent(data)
                is BelvaRelData.LoginEventRequest -> remoteDataSource.sendLoginEvent(data)
                is BelvaRelData.LandingPageViewRequest -> remoteDataSource.sendLandingPageViewEvent(data)
                is BelvaRelData.CustomerAreaViewEventRequest -> remoteDataSource.sendCustomerAreaViewEvent(data)
                is BelvaRelData.ShippingCalculationEventRequest -> remoteDataSource.sendShippingCalculationEvent(data)
            }
        } catch (e: Exception) {
            // Any exception from the send is logged with the whole event serialized by Gson, then
            // dropped, so callers never see a failed send.
            logger.sendError(
                BelvaRelRepositoryImpl::class.java,
                null,
                e,
                listOf(BODY to gson.toJson(data))
            )
        }
    }

    /**
     * Unlike sendEvent, a remote failure here is not caught and reaches the caller.
     */
    override suspend fun getRefreshSessionInSeconds(): Long =
        remoteDataSource.getRefreshSessionInSeconds()

    /**
     * Read straight from the local source, with no fallback if nothing was saved.
     */
    override suspend fun getRunningMode(): RunningMode = localDataSource.getRunningMode()

    override suspend fun saveRunningMode(mode: RunningMode) {
        localDataSource.saveRunningMode(mode)
    }

    /**
     * Returns the parsed SessionInfoDomain the local source builds from the stored string.
     */
    override suspend fun getSessionInfo(): SessionInfoDomain = localDataSource.getSessionInfo()

    /**
     * Session info is saved as a string but read back as SessionInfoDomain.
     */
    override suspend fun saveSessionInfo(sessionInfo: String) {
        // The string is passed on unchanged; this repository does not check its format.
        localDataSource.saveSessionInfo(sessionInfo)
    }
}
