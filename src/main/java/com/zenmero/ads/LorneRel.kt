package com.zenmero.ads

import android.content.Context
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.exceptions.EmptyEventsException
import com.zenmero.ads.domain.exceptions.MustNotNullOrBlankEmptyException
import com.zenmero.ads.domain.exceptions.NullOrEmptyException
import com.zenmero.ads.domain.exceptions.TrackNotSavedException
import com.zenmero.ads.domain.exceptions.TypeMismatchException
import com.zenmero.ads.domain.model.external.LorneRelBannerModel
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelEventList
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.util.normalizeZipCode
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LorneRel {
    /**
     * A plain Job, not a SupervisorJob, so one child that fails without catching cancels this
     * scope and every later launch on it. The launched bodies below wrap their work in runCatching
     * for that reason.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Count of one, released once by init. Every await after that returns at once.
     */
    internal val countDownLatch = CountDownLatch(1)

    internal suspend fun ensureInitialized() {
        if(!AppContainer.initialized()) return

        // await blocks its thread, so it runs on IO rather than holding a Default worker until
        // init releases the latch.
        withContext(Dispatchers.IO) {
            countDownLatch.await()
        }
    }



    /**
     * Initializes the LorneRel SDK singleton instance.
     *
     * This function should be called once, preferably in your Application's class onCreate method,
     * to set up the SDK with the necessary configurations and context for operation.
     * Calls after the SDK has been initialized are ignored.
     *
     * @param applicationContext The application context. It's recommended to use the application context
     * to prevent memory leaks.
     * @param isDebug Indicates whether the SDK should be initialized in debug mode. Default is false.
     * @param adsSdkConfigs Configuration settings for the Ads SDK, encapsulated in [LorneRelConfig].
     * This includes essential parameters like storeId, userAgent, and gaTracking IDs.
     * @throws RuntimeException If the storeId of [adsSdkConfigs] is empty.
     */
    public fun init(
        applicationContext: Context,
        isDebug: Boolean = false,
        adsSdkConfigs: LorneRelConfig) {
        // Checked before anything else, so a second call changes neither the context nor the
        // configs.
        if(AppContainer.initialized()) return

        if (adsSdkConfigs.storeId.isEmpty()) throw RuntimeException("[LorneRel] StoreId cannot be empty.")
        // The container must exist before saveInitConfigs, which reads AppContainer.instance.
        AppContainer.init(
            context = applicationContext,
            isDebug = isDebug)
        // An empty storeId was already rejected above, before the container was created.
        saveInitConfigs(adsSdkConfigs)
        // Released once the config save is launched, not once it has finished, so waiters may run
        // before the config is stored.
        countDownLatch.countDown()
    }

    /**
     * @suppress
     */
    internal fun reset() {
        AppContainer.reset()
    }

    /**
     * Fetches sponsored banners using the specified parameters.
     *
     * This function retrieves sponsored banner information based on the current page context
     * and user information.
     *
     * @param userId The unique identifier for the user. Required for personalizing the request.
     * @param navigationId A unique identifier for the current navigation session. Useful for tracking
     * user journeys through the app.
     * @param zipCode The user's postal code.
     * @param pageUri The URI of the current page where the request is originating.
     * @param adsMatchReason Why the page was visited or selected.
     * @param adsRequestedCount The number of banners the client expects to receive.
     * @param placementId A user-assigned id used to show different placements.
     * @return A list of [LorneRelBannerModel] containing the details of the sponsored banners. An empty list is
     * returned if an error occurs.
     */
    suspend fun loadSponsoredBanners(
        userId: String,
        navigationId: String,
        zipCode: String,
        pageUri: String,
        adsMatchReason: String,
        adsRequestedCount: Int,
        placementId: String? = null
    ): List<LorneRelBannerModel> {
        // Read before runCatching so the failure handler can check isDebug.
        val appContainer = AppContainer.instance
        return runCatching {
            ensureInitialized()
            val useCase = appContainer.loadSponsoredBannersUseCase

            useCase(
                userId,
                navigationId,
                zipCode,
                pageUri,
                adsMatchReason,
                adsRequestedCount,
                placementId
            )
        }.getOrElse { e ->
            if (appContainer.isDebug) {
               e.printStackTrace()
            }

            emptyList()
        }
    }

    /**
     * Tracks a user's click on a sponsored banner.
     *
     * @param event The [LorneRelClickEvent] object containing detailed information about the click event.
     */
    public suspend fun trackBannerClick(event: LorneRelClickEvent) {
        val appContainer = AppContainer.instance
        runCatching {
            coroutineScope.launch { ensureInitialized() }

            val useCase = appContainer.storeBannerClickUseCase
            useCase(event)
            // Runs only after the store call returns, so an event that fails to store never
            // triggers a send.
            appContainer.scheduleSendEventsUseCase()
        }.onFailure { e ->
            if (appContainer.isDebug) {
                when (e) {
                    is NullOrEmptyException, is TypeMismatchException -> {
                    }

                    is TrackNotSavedException -> {
                    }
                }

                e.printStackTrace()
            }
        }
    }

    /**
     * Tracks a user's click on a sponsored product.
     *
     * @param event The [LorneRelClickEvent] object containing detailed information about the click event.
     */
    public suspend fun trackClick(event: LorneRelClickEvent) {
        val appContainer = AppContainer.instance
        runCatching {
            coroutineScope.launch { ensureInitialized() }

            val useCase = appContainer.storeClickUseCase
            useCase(event)
            appContainer.scheduleSendEventsUseCase()
        }.onFailure { e ->
            if (appContainer.isDebug) {
                when (e) {
                    is MustNotNullOrBlankEmptyException -> {
                    }

                    is TrackNotSavedException -> {
                    }
                }

                e.printStackTrace()
            }
        }
    }

    internal suspend fun saveNewImpressionEvent(
        detail: LorneRelDetail,
        userId: String,
        navigationId: String,
        zipCode: String?,
        page: LorneRelPageType,
        appContainer: AppContainer
    ) {
        // Set before saving, so a later saveImpressionEvents pass skips this detail even if the
        // save below throws.
        detail.printed = true
        appContainer.saveSponsoredProductEventUseCase.saveCarouselEventWithModel(
            detail,
            EventType.IMPRESSION,
            User(
                userId,
                navigationId,
                zipCode
            ),
            page
        )
        // Scheduled after each impression, so a list of several products schedules once per
        // product.
        appContainer.scheduleSendEventsUseCase()
    }

    /**
     * Used to save fill rate and impression events for the requested page
     * @param userId The id for the current user.
     * @param navigationId The id for the current navigation session.
     * @param lorneRelProducts The products shown on the page.
     * @param detail The product details, if needed by the current LorneRelPageType
     * @param zipCode The zip code for the current user location, if available.
     * @param pageUrl The current page url, if available.
     */
    public fun fillRateAndImpressionsEvent(
        userId: String,
        navigationId: String,
        lorneRelProducts: List<LorneRelProduct>,
        detail: LorneRelProductDetail?,
        adsRequestedCount: Int,
        adsMatchReason: String,
        page: LorneRelPageType,
        zipCode: String?,
        pageUrl: String?
    ) {
        // Both calls only launch coroutines and return at once. Fill rate and impressions run
        // concurrently, with no ordering between them.
        saveCarouselFillRate(
            list = lorneRelProducts,
            adsRequestedCount = adsRequestedCount,
            adsMatchReason = adsMatchReason,
            page = page,
            detail = detail,
            zipCode = zipCode,
            pageUrl = pageUrl
        )
        saveImpressionEvents(lorneRelProducts, page, userId, navigationId, zipCode)
    }

    private fun saveCarouselFillRate(
        list: List<LorneRelProduct>,
        adsRequestedCount: Int,
        adsMatchReason: String,
        page: LorneRelPageType,
        detail: LorneRelProductDetail?,
        zipCode: String?,
        pageUrl: String?
    ) {
        coroutineScope.launch {
            runCatching {
                ensureInitialized()

                val appContainer = AppContainer.instance
                val saveFillRateUseCase = appContainer.saveFillRateUseCase
                // The returned count is the size of the list actually passed in. For example, 3
                // products against an adsRequestedCount of 5 records 3 returned for 5 requested.
                saveFillRateUseCase.saveCarouselFillRateWithModels(
                    list,
                    detail,
                    adsMatchReason,
                    zipCode?.normalizeZipCode()?.toString(),
                    page,
                    list.size,
                    adsRequestedCount,
                    pageUrl
                )
                // Reached only if the fill-rate save did not throw.
                appContainer.scheduleSendEventsUseCase()
            }.onFailure { e ->
                Timber.e(
                    "%s%s",
                    "[LorneRel] ",
                    "Failed to save carrousel fill rate: ${e.message}"
                )
            }
        }
    }

    private fun saveImpressionEvents(
        list: List<LorneRelProduct>,
        page: LorneRelPageType,
        userId: String,
        navigationId: String,
        zipCode: String?
    ) = coroutineScope.launch {
        runCatching {

            // Failures here, and in any product below, are caught once for the whole list.
            ensureInitialized()

            val appContainer = AppContainer.instance
            // One product that throws stops the remaining products in this call, because
            // runCatching wraps the whole loop.
            list.forEach { lorneRelProduct ->
                val adDetail = lorneRelProduct.adDetail ?: return@forEach
                // An impression is saved once per detail object, even when the same product
                // appears again in this or a later list.
                if (synchronized(adDetail) { adDetail.printed.also { adDetail.printed = true } }) return@forEach
                saveNewImpressionEvent(
                    detail = adDetail,
                    userId = userId,
                    navigationId = navigationId,
                    zipCode = zipCode,
                    page = page,
                    appContainer = appContainer
                )
            }
        }.onFailure { e ->
            Timber.e(
                "%s%s",
                "[LorneRel] ",
                "Failed to save impression events: ${e.message}"
            )
        }
    }

    private fun saveInitConfigs(config: LorneRelConfig) {
        // Checked synchronously so the caller of init gets the exception. The save itself is
        // asynchronous, and its failures are only logged.
        if (config.storeId.isEmpty()) throw RuntimeException("[LorneRel] StoreId cannot be empty.")
        coroutineScope.launch {
            runCatching {
                AppContainer.instance.saveInitialConfigUseCase(
                    config.storeId,
                    config.userAgent,
                    config.gaTracking
                )
            }.onFailure { e ->
                Timber.e(
                    "%s%s",
                    "[LorneRel] ",
                    "Failed to save init config: ${e.message}"
                )
            }
        }
    }

    public fun checkout(
        orderId: String,
        orderDetail: LorneRelOrderDetail,
        userId: String,
        navigationId: String,
        userZipCode: String) {
        // Fire-and-forget. The caller gets no result, and a failure is only logged through Timber.
        coroutineScope.launch {
            runCatching {
                ensureInitialized()
                val appContainer = AppContainer.instance
                appContainer.checkoutUseCase.invoke(
                    orderId,
                    orderDetail,
                    userId,
                    navigationId,
                    userZipCode
                )
            }.onFailure { e ->
                Timber.e(
                    "%s%s",
                    "[LorneRel] ",
                    "Failed to save checkout: ${e.message}"
                )
            }
        }
    }

    public fun login(
        userId: String,
        anonymousUserId: String
    ) {
        // Same pattern as checkout: it waits for init inside the coroutine, and failures only
        // reach the log.
        coroutineScope.launch {
            runCatching {
                ensureInitialized()
                val appContainer = AppContainer.instance
                appContainer.loginUseCase.invoke(
                    userId,
                    anonymousUserId
                )
            }.onFailure { e ->
                Timber.e(
                    "%s%s",
                    "[LorneRel] ",
                    "Failed to save login: ${e.message}"
                )
            }
        }
    }

    public suspend fun trackViews(eventList: LorneRelEventList) {
        val appContainer = AppContainer.instance
        runCatching {
            coroutineScope.launch { ensureInitialized() }

            val useCase = appContainer.storeViewsUseCase
            useCase(eventList)
            // Skipped when storeViewsUseCase throws, for example on the exceptions matched below.
            appContainer.scheduleSendEventsUseCase()
        }.onFailure { e ->
            if (appContainer.isDebug) {
                when (e) {
                    is EmptyEventsException -> {
                    }

                    is TrackNotSavedException -> {
                    }
                }

                e.printStackTrace()
            }
        }
    }

    public suspend fun trackImpressions(eventList: LorneRelEventList) {
        val appContainer = AppContainer.instance
        runCatching {
            coroutineScope.launch { ensureInitialized() }

            val useCase = appContainer.storeImpressionsUseCase
            useCase(eventList)
            // Skipped when storeImpressionsUseCase throws. Stored impressions are only sent once
            // this scheduling call runs.
            appContainer.scheduleSendEventsUseCase()
        }.onFailure { e ->
            if (appContainer.isDebug) {
                when (e) {
                    is EmptyEventsException -> {
                    }

                    is TrackNotSavedException -> {
                    }
                }

                e.printStackTrace()
            }
        }
    }


}
