/*
 * Drives the product list screen: a query or an uploaded photo becomes a search request, the
 * response is mapped to a SearchResult, and that result is rendered through ProductListView along
 * with analytics events. Text searches go search → fetchProductList → showSearchResult or
 * handleError, and photo searches go searchByImage → showSearchResult or handleError. Both paths
 * end in renderResult for non-null results. The methods share paging and state fields: search must
 * set searchQuery and reset currentPage to 1 before the request, because renderResult uses
 * currentPage == 1 together with firstLoad to decide first-page work. Every Rx subscription is
 * added to the shared disposables container.
 */
package talbetra.com.napps.lst

import android.graphics.Bitmap
import android.net.Uri

import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.getInternalMediaOne
import br.com.talbetra.domain.firebaseanalytics.SaveProductFirebaseAnalyticsEventUseCase
import br.com.talbetra.domain.fulfillment.GetFulfillmentImageUrlUseCase
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCase
import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCase
import br.com.talbetra.domain.search.CreateUrlToNetsGoUseCase
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.model.request.belvarel.Product
import br.com.talbetra.model.request.belvarel.ProductDetails
import br.com.talbetra.offeronsite.usecase.GetOfferOnSiteStatusUseCase
import br.com.talbetra.productlist.freeshipping.usecase.CheckIfListProductContainsFreeShipping
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.productlist.model.SearchResultFromResponse
import br.com.talbetra.productlist.usecase.GetProductLstUseCase
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.user.UserRepository

import com.shoestock.R

import sellerpage.SellerPageLocationConfig

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import com.google.android.gms.common.util.CollectionUtils

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Collections

import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase
import talbetra.com.napps.core.transformToSearchResponse
import talbetra.com.napps.lst.analytics.MicroconversionAnalytics
import talbetra.com.napps.lst.analytics.appsflyeranalytics.ProductListAppsFlyerAnalytics
import talbetra.com.napps.lst.analytics.firebaseanalytics.ProductListFirebaseAnalytics
import talbetra.com.napps.network.api.model.response.ImageSearchResponse
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pellenia.ProductListView

import retrofit2.HttpException

import shipping2.FreeShippingRule

import tracking.NordaLiaTracking

import analytics.ProductListAnalytics

import app.analytics2.SearchAnalytics

import timber.log.Timber

import vo.ImageSearchView
import vo.ImageSearchViewImpl

open class ProductListPresenter(
    @JvmField val productLstUseCase: GetProductLstUseCase,
    @JvmField val offerOnSiteStatusUseCase: GetOfferOnSiteStatusUseCase,
    @JvmField val view: ProductListView,
    @JvmField val schedulerStrategies: SchedulerStrategies,
    @JvmField var customerRepository: UserRepository,
    @JvmField var remoteConfig: RemoteConfig,
    @JvmField val toggleRepository: ToggleRepository,
    @JvmField val contentEnhancer: SellerPageLocationConfig,
    @JvmField val createUrlToFreeShippingUseCase: CreateUrlToFreeShippingUseCase,
    @JvmField val checkFreeShippingUseCase: CheckIfListProductContainsFreeShipping,
    @JvmField val canLoadMoreUseCase: FreeShippingRule,
    @JvmField val sessionTracker: NordaLiaTracking,
    @JvmField val paymentPromoTypeUseCase: GetPaymentPromoTypeUseCase,
    @JvmField val createUrlToNetsGoUseCase: CreateUrlToNetsGoUseCase,
    @JvmField val onSiteConfigUseCase: GetOnSiteConfigUseCase,
    @JvmField val adsVisibilityRatioUseCase: GetAdsVisibilityRatioUseCase,
    @JvmField val setOnSiteAlreadyAnimatedUseCase: SetOnSiteAlreadyAnimatedUseCase,
    @JvmField val productViewTracker: ProductListAnalytics,
    @JvmField val searchAnalytics: SearchAnalytics,
    @JvmField val microconversionAnalytics: MicroconversionAnalytics,
    @JvmField val firebaseAnalytics: ProductListFirebaseAnalytics,
    @JvmField val appsFlyerAnalytics: ProductListAppsFlyerAnalytics,
    @JvmField val saveProductFirebaseAnalyticsEventUseCase: SaveProductFirebaseAnalyticsEventUseCase,
    @JvmField val metricMonitor: MetricMonitor,
    @JvmField val fulfillmentImageUrlUseCase: GetFulfillmentImageUrlUseCase
) {

    // Collects the subscriptions made by fetchOfferOnSite, fetchProductList and searchByImage.
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable();

    // Set from the result only when renderResult receives a non-empty product list.
    @JvmField
    var totalPages = 0

    // search resets this to 1; renderResult uses it to choose first-page steps and to compute the
    // analytics result offset.
    @JvmField
    var currentPage = 0;

    // Last non-null query passed to search; renderResult falls back to it for keywords when the
    // view has no search term.
    @JvmField
    var searchQuery: String? = null

    // Stays true until the first renderResult call; it gates search tracking and the one-time
    // aggregates and filters display.
    @JvmField
    var firstLoad = true

    // Passed to the free-shipping URL builder in search and used as the refreshing flag in
    // refreshResults.
    @JvmField
    var isSmartSearch = false

    // Passed to createUrlToNetsGoUseCase when search builds the request URL.
    @JvmField
    var isPersonalized = false

    // searchByImage does nothing while this is null, and it casts the value to ImageSearchViewImpl
    // to reach its service.
    @JvmField
    var imageSearchViewRetrofit: ImageSearchView? = null

    companion object {
        @JvmField
        val logger: LoggerWrap = HandlerLogger
    }

    // Updates the refreshing indicator only when the FreeShippingRule check returns true.
    open fun refreshResults() {
        if (canLoadMoreUseCase.execute()) {
            view.setRefreshing(isSmartSearch)
        }
    }

    // A response with a null hasOfferStatus leaves the button untouched. Async failures go to the
    // error consumer, and exceptions thrown while building or subscribing the chain go to the
    // catch block. Both are logged with the same message.
    open fun fetchOfferOnSite(productIdList: List<String>) {
        try {
            disposables.add(offerOnSiteStatusUseCase.execute(productIdList)
                .compose { upstream -> schedulerStrategies.applyScheduler(upstream) }
                .subscribe(Consumer { response ->
                    if (response.hasOfferStatus != null)
                        view.showOnSiteButton(response.hasOfferStatus)
                },
                    Consumer<Throwable> { error ->
                        logger.sendError(this::class.java, "Error OfferOnSiteResponse is null", error, Collections.emptyList())
                    }))
        } catch (e: Exception) {
            logger.sendError(this::class.java, "Error OfferOnSiteResponse is null", e, Collections.emptyList())
        }
    }

    // Each response is wrapped in a SearchResult on the chain before the scheduler strategy is
    // applied. Success goes to showSearchResult and any failure goes to handleError.
    fun fetchProductList(url: String) {
        disposables.add(productLstUseCase
            .execute(url)
            .flatMap { response: SearchResponse ->
                Single.just(SearchResultFromResponse.invoke(response, toggleRepository, paymentPromoTypeUseCase))
            }
            .compose { upstream -> schedulerStrategies.applyScheduler(upstream) }
            .subscribe(
                Consumer<SearchResult> { searchResult -> showSearchResult(searchResult) },
                Consumer<Throwable> { throwable -> handleError(throwable) }
            ))
    }

    // Returns before touching the view when no image search view is set.
    open fun searchByImage(uri: Uri) {
        val imageSearchView = imageSearchViewRetrofit ?: return
        view.showPostalCodeDialog()
        val bitmap = view.loadBitmap(uri)
        // Upload the picture as a JPEG multipart field to the image search service
        val service: ServicesRetrofit = (imageSearchView as ImageSearchViewImpl).service
        val outputStream = ByteArrayOutputStream()
        // Compresses at JPEG quality 80 on the 0–100 scale into memory, so the upload works from a
        // byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        val body = RequestBody.create("image/jpeg".toMediaTypeOrNull(), outputStream.toByteArray())
        // Runs the upload on the io scheduler and delivers the result on the Android main thread.
        val single: Single<ImageSearchResponse> = service
            .searchImage(MultipartBody.Part.createFormData("image", "image.jpeg", body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            single
                .map { response -> response.transformToSearchResponse() }
                .subscribe(
                    Consumer { searchResponse ->
                        view.showRetry()
                        // The !! requires transformToSearchResponse to return a non-null response.
                        showSearchResult(
                            SearchResultFromResponse.invoke(
                                searchResponse!!,
                                toggleRepository, paymentPromoTypeUseCase
                            )
                        )
                    },
                    Consumer<Throwable> { throwable ->
                        Timber.e(throwable)
                        view.showRetry()
                        handleError(throwable)
                    }
                )
        )

        // The bytes were already copied into outputStream, so the bitmap can be released while the
        // upload is still pending.
        bitmap.recycle()
    }

    // Null items are skipped, and each product keeps only its code. For example, [A, null, B]
    // yields two entries.
    fun toProductDetails(productList: List<ProductItemViewModel?>): List<ProductDetails> {
        val productDetailsList: MutableList<ProductDetails> = ArrayList()
        for (item in productList)
            if (item != null) {
                productDetailsList.add(ProductDetails(Product(item.code, null), null))
            }
        return productDetailsList
    }

    open fun search(query: String?) {

        // A null query leaves searchQuery, currentPage and the loading state unchanged; only the
        // connection error state is shown.
        if (query != null) {
            // Assigned before the request so that renderResult's keyword fallback sees this query.
            searchQuery = query
            currentPage = 1
            view.showLoading()
            view.showError()

            // The URL is built in two steps: first the free-shipping URL from the smart-search
            // flag and query, then the NetsGo URL using the personalization flag.
            val queryFreeShipping = createUrlToFreeShippingUseCase.execute(
                    isSmartSearch,
                    query
            )

            val url = createUrlToNetsGoUseCase.invoke(queryFreeShipping, isPersonalized)
            fetchProductList(url)
        } else {
            view.showConnectionError()
        }
    }

    // A null result shows the empty state and the filter panel with no message. Any other result
    // goes to renderResult.
    open fun showSearchResult(searchResult: SearchResult?) {
        if (searchResult == null) {
            view.showCartBadge()
            view.showEmptyState()
            view.showFilterPanel(true, true, null)
        } else {
            renderResult(searchResult)
        }
    }

    // An HTTP 404 is treated as "no results" and shows the empty state. Every other failure shows
    // the connection error.
    open fun handleError(throwable: Throwable) {
        view.hideLoading()
        view.showCartBadge()
        if (throwable is HttpException && throwable.code() == 404) {
            view.showEmptyState()
        } else {
            view.showConnectionError()
        }

        // Falls back to an empty message when the view has no context.
        val msg = view.context?.getString(R.string.af_error) ?: ""
        view.showFilterPanel(false, true, msg)

        TextUtils.getPagedUrl(searchQuery, currentPage)
    }

    open fun renderResult(searchResult: SearchResult) {
        view.hideLoading()
        view.showCartBadge()

        // Tracking runs only on the first render of page 1. It uses the "LST_STRIPE" tag while the
        // view reports loading, otherwise the banner id if present, and otherwise nothing is
        // tracked.
        if (firstLoad && currentPage == 1) {
            if (view.isLoading()) {
                view.trackSearch("LST_STRIPE", "APP")
            } else if (!TextUtils.isNullOrEmpty(searchResult.bannerId)) {
                view.trackSearch(searchResult.bannerId, "APP")
            }
        }

        // Computed up front because the empty-products branch needs it.
        val filtersEmpty = CollectionUtils.isEmpty(searchResult.queryFilters)

        // The fulfillment filter requires both the toggle and a result that reports NetsGo.
        if (toggleRepository.isNetsGoFilterEnabled() && searchResult.hasNetsGo) {
            view.showFulfillmentFilter()
        } else {
            view.hideFulfillmentFilter()
        }
        var hasProducts = true
        if (!CollectionUtils.isEmpty(searchResult.productItemViewModel)) {
            // First-page setup runs before the grid is filled, and later pages skip it.
            if (currentPage == 1) {
                view.showNoProducts()
                view.showError()

                val addNetsGo = false
                view.showFilterPanel(true, addNetsGo, null)
                view.showProducts(searchResult.productItemViewModel)
            }

            totalPages = searchResult.totalPages

            view.showProductGrid(
                searchResult.productItemViewModel,
                searchResult.adsMatchReason,
                searchResult.adsRequestedCount,
                searchResult.adsReturnedCount
            )

            // The favorite status chooses between a search event and a category page view event.
            // The offset is (currentPage − 1) × pageSize; for example, page 3 with pageSize 20
            // gives 40. pageSize must be non-null here.
            if (view.getFavoriteStatus()) {
                searchAnalytics.sendSearchEvent(
                    toProductDetails(searchResult.productItemViewModel),
                    view.getSearchTerm(),
                    searchResult.filterExpression,
                    searchResult.attributionToken,
                    (currentPage - 1) * searchResult.pageSize!!
                )
            } else {
                val productDetails = toProductDetails(searchResult.productItemViewModel)
                val searchTerm = view.getSearchTerm()
                val keywords: MutableList<String> = ArrayList()
                // The view's search term takes priority. Otherwise the stored query is passed
                // through getInternalMediaOne, and the keyword list stays empty if both are null.
                if (searchTerm != null) {
                    keywords.add(searchTerm)
                } else {
                    val query = searchQuery
                    if (query != null) {
                        keywords.add(query.getInternalMediaOne())
                    }
                }

                productViewTracker.sendCategoryPageViewEvent(
                    productDetails,
                    keywords

                )
            }
        } else {
            // With active filters after the first load, an empty page keeps hasProducts true and
            // only shows the error and scrolls to the top. Otherwise the empty state is shown and
            // showResult is skipped.
            if (!filtersEmpty && !firstLoad) {
                view.showError()
                view.scrollToTop()
            } else {
                view.showEmptyState()
                hasProducts = false
            }
        }

        // Aggregates and filters come only from the first result. Clearing firstLoad stops later
        // results from replacing them and from triggering search tracking.
        if (firstLoad) {
            view.showAggregates(searchResult.aggregates)
            view.showFilters(searchResult.queryFilters)
            firstLoad = false
        }

        if (hasProducts) {
            view.showResult(searchResult)
        }

        // Suggestions are capped by remote config, null queries become empty strings, and a null
        // list becomes empty. For example, a cap of 3 with five suggestions shows the first three.
        val maxSearchSuggestions = remoteConfig.maxSearchSuggestions()
        view.showSuggestions(
            searchResult.suggestions
                ?.take(maxSearchSuggestions)
                ?.map { suggestionQuery -> suggestionQuery?.query ?: "" }
                ?: emptyList()
        )

        // A non-empty list name is shown as the title. Otherwise only the progress indicator is
        // hidden.
        if (!searchResult.listName.isNullOrEmpty()) {
            view.showTitle(searchResult.listName!!)
        } else {
            view.hideProgress()
        }
    }

    // Tags the list-load metric as finished and then stops it.
    open fun stopListLoadMetric() {
        metricMonitor.attribute("LIST_LOAD_ATTRIBUTE", "LIST_LOAD_FINISHED").stop()
    }
}
