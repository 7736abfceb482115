/*
 * Shows search or category results as a product grid or list that a ProductListPresenter fills
 * through the view callbacks here (showResult, showProductGrid, showEmptyState and the error
 * states), while most collaborators are resolved lazily from ServiceLocator with the fragment
 * passed as their parameter. Lifecycle order matters: onStart refreshes results and attaches the
 * pagination listener, onResume re-attaches it and restores the header's filter data, onPause
 * detaches it and sends the page view, and onDestroyView and onDetach clear the presenter's
 * subscriptions. listPath, selectedFilters, spanCount, aggregates and queryFilters are shared
 * between the filter sheet, pagination, retry actions and analytics. A postal code change strips
 * shipping data from the loaded products, re-appends them and refreshes the results.
 */
package pellenia

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.updatenotice.RecommendUpdateDialog
import app.listing.toggle.GridTypeCheckListener
import app.listing.toggle.ListTypeCheckListener
import app.listing.toggle.ToggleGroupStateListener
import filter.FilterBottomSheetFragment
import filter.getCustomQueriesSize
import app.util.CustomerPreferences
import app.util.DateUtils2
import app.util.EndlessScrollListener
import app.util.FeatureToggleChecker
import onboarding.OnboardingType
import app.di.service.ServiceLocator
import timber.log.Timber
import app.deeplink2.openPlayStore
import app.util.extractName
import app.util.extractPath
import app.util.parseQueryParams
import br.com.talbetra.core.util.removeQueryStringUrl
import app.pdp.attributes.ResultSupplier
import br.com.talbetra.feature_report_review.presentation.ViewClickDispatcher
import br.com.talbetra.feature_report_review.presentation.ViewClickRouter
import br.com.talbetra.core.util.DispatchingClickListener
import vo.ImageSearchView
import app.search3.SaveSearchQuery
import app.update3.InAppUpdateController

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerView
import br.com.talbetra.banner.presentation.ui.model.Banner
import br.com.talbetra.banner.presentations.view.SellerPagerBannerModule
import br.com.talbetra.cluster.presenter.ClusterContract
import br.com.talbetra.core.decode
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.core.util.getInternalMediaOne
import br.com.talbetra.core.util.getParamSuffix
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType
import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import br.com.talbetra.postalcode.PostalCodeModule
import br.com.talbetra.productlist.freeshipping.LstFreeShippingContract
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.skucoupon.lifecycle.SkuCouponLifecycleObserver
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.snackBar
import br.com.talbetra.ui.custom.snackbar.SnackBarStyleModel
import br.com.talbetra.uicomponents.onsite.OnSiteButtonView
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.user.UserRepository
import br.com.talbetra.wishlist.add.WishListAddContract

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.shoestock.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.bitmapFromUri
import talbetra.com.napps.filter.bottom.model.FilterQuery
import talbetra.com.napps.lst.ProductListPresenter
import talbetra.com.napps.lst.closeness.ClosenessListModule
import talbetra.com.napps.lst.view.SearchSuggestionQueryView
import talbetra.com.napps.model.api.freedom.FreedomSubscriber
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.model.response.Aggregate
import talbetra.com.napps.network.api.model.response.QueryFilter
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.view.EmptyView

import org.koin.core.parameter.parametersOf

/**
 * One instance serves as the view for several contracts, which is why each presenter and
 * interactor below is built with parametersOf(this).
 */
open class ProductListFragment : BaseFragment(), ProductListView, WishListAddContract.View, ClusterContract.View,
    LstFreeShippingContract.View, WeltaLorContract.View, FilterBottomSheetFragment.ResultListener {

    /**
     * Read for the analytics uuid and for the preferred list type that showResult and
     * onListTypeSelected use.
     */
    val prefs: Prefs_ by ServiceLocator.lazyLocator(Prefs_::class.java)
    var pageNumber: Int = 0
    var sellerName: String? = null

    var defaultTitle: String = ""
    var deepLinkUri: Uri? = null
    /**
     * Star-projected, so items read back from it are checked with "is ProductItemViewModel" before
     * use; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductListAdapter<*>
    lateinit var closenessModule: ClosenessListModule
    /**
     * Holds the search-term save subscriptions made in showMessage.
     */
    var disposables = CompositeDisposable()
    /**
     * Delegated lazy: the interactor is built on first access, not when the fragment is
     * constructed.
     */
    val clusterInteractor: ClusterContract.Interactor by ServiceLocator.lazyLocatorWithParameters(
        ClusterContract.Interactor::class.java, null
    ) { parametersOf(this@ProductListFragment) }
    /**
     * Nullable; onStart and onResume add it to recyclerView only while deepLinkUri is null, and
     * onPause removes it.
     */
    var scrollListener: PaginationScrollListener? = null

    var onSiteButton: OnSiteButtonView? = null

    /**
     * First accessed in onCreateView, which also starts the list-load metric, so the presenter
     * exists from that point on.
     */
    val presenter: ProductListPresenter by ServiceLocator.lazyLocatorWithParameters(
        ProductListPresenter::class.java, null
    ) { parametersOf(this@ProductListFragment) }
    val wishListInteractor: WishListAddContract.Interactor by ServiceLocator.lazyLocatorWithParameters(
        WishListAddContract.Interactor::class.java, null
    ) { parametersOf(this@ProductListFragment) }
    val freeShippingPresenter: LstFreeShippingContract.Presenter by ServiceLocator.lazyLocatorWithParameters(
        LstFreeShippingContract.Presenter::class.java, null
    ) { parametersOf(this@ProductListFragment) }
    lateinit var postalCodeModule: PostalCodeModule
    val userRepository: UserRepository by ServiceLocator.lazyLocatorWithParameters(
        UserRepository::class.java, null
    ) { parametersOf(this@ProductListFragment) }
    val searchUseCase: UrlTransformer by ServiceLocator.lazyLocator(UrlTransformer::class.java)
    val suggestionUseCase: SaveSearchQuery by ServiceLocator.lazyLocator(SaveSearchQuery::class.java)
    val toggleRepository: ToggleRepository by ServiceLocator.lazyLocator(ToggleRepository::class.java)
    val depreciationHelper: InAppUpdateController by ServiceLocator.lazyLocator(InAppUpdateController::class.java)
    /**
     * Kept as a Lazy rather than delegated with "by", so reading the field returns the Lazy itself
     * and the presenter is built only when .value is read.
     */
    var depreciationPresenter: Lazy<WeltaLorContract.Presenter> =
        ServiceLocator.lazyLocatorWithParameters(
            WeltaLorContract.Presenter::class.java, null
        ) { parametersOf(this@ProductListFragment) }
    /**
     * Kept together with queryFilters so onResume can copy them back into viewHolder when its own
     * copies are null or empty.
     */
    var aggregates: List<Aggregate>? = null
    var queryFilters: List<QueryFilter>? = null
    lateinit var bannerView: BannerView
    lateinit var bannerContainer: RelativeLayout
    lateinit var sellerBannerModule: SellerPagerBannerModule
    /**
     * URL of the current listing; onFiltersConfirmed replaces it, and the pagination, retry and
     * analytics code read it. onResume and getAnalyticsLabel assert it is non-null.
     */
    var listPath: String? = null
    lateinit var productTracker: ImageSearchView
    val repository: Repository by ServiceLocator.lazyLocator(Repository::class.java)
    val gson: Gson by ServiceLocator.lazyLocator(Gson::class.java)
    /**
     * Number of grid columns; updateSpanCount changes it, and createGridLayoutManager reads it
     * both for the manager and for each span lookup.
     */
    var spanCount: Int = 2
    var loadingIndicator: ProgressBar? = null
    lateinit var snackBarContainer: ViewGroup

    /**
     * Chooses "search" or "lst" in pageType, the page-view screen type, and whether the title
     * comes from mTitle or the closeness module.
     */
    var isSearch: Boolean = false

    var searchQuery: String? = null
    /**
     * Replaced as a whole by onFiltersConfirmed; showResult counts its custom queries for the
     * header's filter badge.
     */
    var selectedFilters: MutableList<FilterQuery> = mutableListOf()

    var headerText: TextView? = null
    var recyclerView: RecyclerView? = null
    var suggestionView: SearchSuggestionQueryView? = null
    var viewHolder: AggregatesView? = null

    lateinit var emptyView: EmptyView
    var appBar: AppBarLayout? = null

    val noOpCallback: Function0<Unit> = {}

    /**
     * The unchecked cast is not checked at runtime, so a type mismatch would only surface as a
     * ClassCastException when the banner invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    val onFilterSelected: Function1<Pair<String, String>, Unit> =
        BannerTrackingHandler(this, 1) as (Pair<String, String>) -> Unit

    /**
     * This and the other banner callbacks are handed to bannerView.bind in trackSearch.
     */
    val onBannerAction: Function1<String, Unit> = ProductListNavigation(this)

    val onBannerLinkClick: Function1<String, Unit> = FullshotClick(this)

    val onBannerTextClick: Function1<String, Unit> = UpdateSponsorClick(this)

    val onBannerCategoryClick: Function1<String, Unit> = SellerEvent(this)

    /**
     * Same unchecked cast as onFilterSelected, with mode 1 of PostalCodeHandler.
     */
    @Suppress("UNCHECKED_CAST")
    val onBannerSearchClick: Function1<String, Unit> = PostalCodeHandler(this, 1) as (String) -> Unit

    @Suppress("UNCHECKED_CAST")
    val onBannerTracked: Function1<BannerTracking, Unit> = BannerTrackingHandler(this, 0) as (BannerTracking) -> Unit

    /**
     * Sends the banner's promotion view event for the search screen and reports it as sent. The
     * label comes from the full target URL, while the URL is reported without its query string.
     */
    val onBannerImpression: Function2<BannerTracking, Int, Boolean> = { tracking, _ ->
        JavaWrapperSendAnalytics.sendViewPromotion(
            extractPath(tracking.urlImage, requireContext()),
            tracking.name,
            tracking.urlTarget.removeQueryStringUrl(),
            tracking.id,
            "Impressions_Search",
            "Enhanced_Promoview",
            extractName(parseQueryParams(tracking.urlTarget)),
            "search"
        )
        true
    }

    /**
     * Starts the METRIC_LIST_LOAD timer; presenter.stopListLoadMetric, called from
     * appendProductItems, scrollToTop and showConnectionError, ends it.
     */
    override fun onCreateView(
        @NonNull inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.metricMonitor.start(METRIC_LIST_LOAD)
        return null
    }

    /**
     * Drops the listener that onResume put on the activity's search button, because that lambda
     * captures this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity?)?.run {
            searchBtn?.setOnClickListener(null)
        }
    }

    override fun onDestroyView() {
        // Clears the presenter's subscriptions before the fragment's own, and both before super
        // runs.
        disposeSubscriptions()
        // This composite is cleared here, so it can still take subscriptions made after the
        // view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Repeats the presenter cleanup from onDestroyView.
        disposeSubscriptions()
        super.onDetach()
    }

    /**
     * The scroll listener removed here is re-added in onResume, and only for lists without a
     * deepLinkUri.
     */
    override fun onPause() {
        super.onPause()
        // Detaches the wishlist interactor; nothing in this fragment re-attaches it in onResume.
        wishListInteractor.detachView()
        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }
        lifecycle.removeObserver(SkuCouponLifecycleObserver)
        // Example: isSearch true sends "searchWithResult"; a category listing sends "category".
        val screenType = if (isSearch) "searchWithResult" else "category"
        presenter.sessionTracker.sendPageViewEvent(
            screenType,
            timeScreenConverted,
            DateUtils2.currentDate() + " " + DateUtils2.currentTime()
        )
    }

    override fun onResume() {
        super.onResume()
        // addOnScrollListener does not remove duplicates, and onStart already added the same
        // listener, so it is removed first to keep a single registration.
        if (deepLinkUri == null) {
            scrollListener?.let {
                recyclerView?.removeOnScrollListener(it)
                recyclerView?.addOnScrollListener(it)
            }
        }
        // viewHolder is asserted non-null here, so resuming before the header exists throws.
        if (viewHolder!!.originalAggregates.isNullOrEmpty()) {
            viewHolder!!.originalAggregates = aggregates
        }
        if (viewHolder!!.originalQueryFilter.isNullOrEmpty()) {
            viewHolder!!.originalQueryFilter = queryFilters
        }
        if (toggleRepository.postalCodePromotionToggle()) {
            freeShippingPresenter.checkIfPostalCodeChanged()
        }
        (activity as BaseActivity?)?.run {
            showSearchBtn()
            setToolbarScrollable(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            mToolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
            searchBtn.setOnClickListener { onSearchClicked() }
        }

        // Only behind the toggle; PostalCodeListener receives the update check result as a
        // (Boolean, Int) callback.
        if (toggleRepository.weltaLor()) {
            @Suppress("UNCHECKED_CAST")
            depreciationHelper.checkForUpdate(requireActivity(), PostalCodeListener(this) as (Boolean, Int) -> Unit)
        }

        // listPath!! throws if no listing URL has been set before the fragment resumes.
        BaseAnalytics.screenViewForNoBasedClass(
            prefs.uuid().getOr(""),
            CustomerPreferences.slugify(userRepository.city, userRepository.uf),
            pageType(),
            userRepository.currentPostalCode,
            CurrentCampaign.instance.currentCampaign,
            listPath!!.getInternalMediaOne(),
            getAnalyticsLabel().getParamSuffix(),
            "",
            "",
            userRepository.cnpj,
            userRepository.gender,
            prefs.uuid().getOr(""),
            "",
            listPath.orEmpty(),
            javaClass.simpleName,
            System.currentTimeMillis()
        )
    }

    override fun onShow() {
        // Binds the list banner through trackSearch with an empty message and the list banner type
        // string.
        super.onShow()
        mActivity.setToolbarScrollable(false)
        setFragmentTitle()
        trackSearch("", getString(R.string.banners_type_lst_app))
        (activity as BaseActivity?)?.showSearchBtn()
    }

    override fun onStart() {
        super.onStart()
        // Results are refreshed on every start, not just the first one.
        presenter.refreshResults()
        if (deepLinkUri == null) {
            scrollListener?.let { recyclerView?.addOnScrollListener(it) }
        }
    }

    /**
     * Does nothing when the list view has not been created.
     */
    override fun onToolbarClicked() {
        if (recyclerView != null) {
            recyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * A null or empty mTitle sets an empty title; otherwise the title is decoded as UTF-8 first.
     */
    override fun setFragmentTitle() {
        TextUtils.isNullOrEmpty(mTitle).let {
            (if (it) "" else mTitle.decode("UTF-8")).run(mActivity::setTitle)
        }
    }

    override fun pageType() = if (isSearch) {
        "search"
    } else {
        "lst"
    }

    /**
     * Example: a search for "tenis" gives the runtime class name, then ":", then the stripped
     * query. As the class is open, a subclass puts its own simpleName first.
     */
    override fun pageLocation(): String {
        val strBuilder = StringBuilder()
        strBuilder.append(javaClass.simpleName)
        strBuilder.append(":")

        // A search always uses the stripped query, even when mTitle is set; a category uses mTitle
        // unless it is null.
        val title = if (isSearch || mTitle == null) {
            CustomerPreferences.stripQuery(searchQuery)
        } else {
            mTitle
        }

        strBuilder.append(title)

        return strBuilder.toString()
    }

    override fun getFavoriteStatus(): Boolean = isSearch

    override fun showProducts(list: List<ProductItemViewModel>) {
        presenter.appsFlyerAnalytics.trackProductImpressions(mApp, list)
    }

    /**
     * Both branches fetch the on-site offer; an empty input list is passed on as a new empty
     * ArrayList.
     */
    override fun clusterList(list: List<String>) {
        if (!list.isEmpty()) {
            presenter.fetchOfferOnSite(list)
        } else {
            presenter.fetchOfferOnSite(ArrayList())
        }
    }

    /**
     * Uses clear rather than dispose so the presenter's composite can still take new subscriptions
     * when the view comes back; unbind runs on every call.
     */
    fun disposeSubscriptions() {
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.clear()
        }
        presenter.onSiteConfigUseCase.unbind()
    }

    /**
     * Only searches are tracked; category listings ignore this call.
     */
    override fun showFilterPanel(appSearchCfg: Boolean, isInAppSearch: Boolean, searchQuery: String?) {
        if (isSearch) {
            presenter.appsFlyerAnalytics.trackProductListView(requireContext(), mTitle, appSearchCfg, isInAppSearch, searchQuery)
        }
    }

    override val microConversionScreen: ScreenMap
        get() = ScreenMap.CATALOG
    override fun getPageTitle(): String? = mTitle

    override fun showTitle(title: String) {
        closenessModule.setClosenessTitle(title)
    }

    /**
     * When the seller banner module is visible, the label is built from mTitle; otherwise it comes
     * from searchUseCase applied to listPath with the "q" parameter, which requires listPath to be
     * non-null.
     */
    fun getAnalyticsLabel() =
        if (sellerBannerModule.visibility == View.VISIBLE) {
            getString(R.string.analytics_label_seller_product_list, mTitle)
        } else {
            searchUseCase.execute(listPath!!, QUERY_PARAM)
        }

    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun getScrollable() = arrayListOf<ViewGroup>();

    /**
     * Any exception, including access to an unassigned adapter or emptyView, is logged and
     * swallowed, which leaves the list and empty view as they were and the load metric running.
     */
    fun appendProductItems(list: List<ProductItemViewModel>, term: String?, startIndex: Int, endIndex: Int) {
        try {
            adapter.addItems(list, term, mTitle, startIndex, endIndex)

            if (recyclerView != null) {
                recyclerView!!.visibility = View.VISIBLE
            }

            emptyView.visibility = View.GONE

            presenter.stopListLoadMetric()
        } catch (e: Exception) {
            Timber.tag("PRODUCT_LST").e("Error showing product list ${e.localizedMessage}")
        }
    }

    override fun showProductGrid(list: List<ProductItemViewModel>, term: String?, startIndex: Int, endIndex: Int) {
        appendProductItems(list, term, startIndex, endIndex)
    }

    /**
     * Example: listType 3 (grid) gives 2 columns and listType 2 (list) gives 1; any other value
     * keeps the current count.
     */
    fun updateSpanCount(integer: Int) {
        spanCount = when (integer) {
            3 -> 2

            2 -> 1

            else -> spanCount
        }
    }

    /**
     * Removes the old listener from recyclerView but does not store the new one, so the caller has
     * to assign scrollListener. The cast needs a LinearLayoutManager, which GridLayoutManager from
     * createGridLayoutManager satisfies.
     */
    fun createScrollListener(): PaginationScrollListener {
        scrollListener?.let {
            recyclerView!!.removeOnScrollListener(it)
        }
        return PaginationScrollListener(
            recyclerView!!.layoutManager as LinearLayoutManager
        )
            .also {
                it.listPath = listPath
                it.presenter = presenter
            }
    }

    override fun showMessage(term: String) {
        // The save runs on the io scheduler and its result is ignored; keeping the Disposable lets
        // onDestroyView cancel it.
        val disposable: Disposable = suggestionUseCase.execute(term)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables.add(disposable)
    }

    override fun showSuggestions(suggestions: List<String>) {
        // Needs both the suggestion view and the store-config toggle; a tapped suggestion goes to
        // onSuggestionSelected.
        if (suggestionView != null && FeatureToggleChecker.isEnabled(storeConfig, 63)) {
            suggestionView!!.addQuerySuggestion(suggestions) { suggestion -> onSuggestionSelected(suggestion) }
        }
    }

    fun createGridLayoutManager(): RecyclerView.LayoutManager {
        // Banner mode is on only with more than one column, so the list layout (spanCount 1) turns
        // it off.
        adapter.isBannerMode = spanCount > 1
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // item types 1 and 3 take a single column, every other type takes the whole row
            override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) != 1 &&
                adapter.getItemViewType(position) != 3
            ) {
                spanCount
            } else {
                1
            }
        }
        return gridLayoutManager
    }

    override fun hideProgress() {
        closenessModule.hideClosenessList()
    }

    /**
     * Shows the fulfillment switch and wires it to BannerTrackingHandler mode 2.
     */
    override fun showFulfillmentFilter() {
        with(viewHolder!!) {
            filtersLayout.show()
            fulfillmentSwitch.show()
            @Suppress("UNCHECKED_CAST")
            fulfillmentSwitch.setOnCheckedChangeListener(BannerTrackingHandler(this@ProductListFragment, 2) as (Boolean) -> Unit)
        }

        // firstLoad is cleared only when the onboarding from runAfterLoad is dismissed, so until
        // then every call shows the onboarding again.
        if (presenter.firstLoad) {
            presenter.view.runAfterLoad {
                presenter.firstLoad = false
            }
        }
    }

    override fun showLoading() {
        // The empty view is hidden first so the error or empty state does not stay on screen
        // behind the spinner.
        emptyView.visibility = View.GONE
        loadingIndicator?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingIndicator?.visibility = View.GONE
    }

    override fun showRetry() {
        // Unlike hideLoading, this asserts the indicator is non-null.
        loadingIndicator!!.visibility = View.GONE
    }

    /**
     * Reports the store-config toggle state, not whether the loading indicator is visible.
     */
    override fun isLoading(): Boolean {
        return FeatureToggleChecker.isEnabled(storeConfig, 48)
    }

    override fun getSearchTerm(): String? {
        return mTitle
    }

    override fun showOnSiteConfig(onSiteConfiguration: OnSiteConfigDomain) {
        // Nothing happens when the on-site button is not set.
        onSiteButton?.apply {
            animateView(
                onSiteConfiguration.message,
                onSiteConfiguration.timeToTriggerAnimationInMillis,
                onSiteConfiguration.durationInMillis
            )
        }
    }

    override fun showOnSiteButton(isVisible: Boolean) {
        // A false argument changes nothing, so an already visible button stays visible.
        if (isVisible) {
            onSiteButton!!.visibility = View.VISIBLE
            val type = OnSiteTaggingTypeEnum.VIEW_ICON.type
            presenter.firebaseAnalytics.trackListName(type)
            onSiteButton!!.setOnClickListener(DispatchingClickListener(this, 17))
        }
    }

    override fun loadBitmap(imageUri: Uri): Bitmap? =
        context?.bitmapFromUri(imageUri, 1280)

    override fun showCartBadge() {
        // Visibility of headerText is the only thing the badge methods change.
        headerText?.visibility = View.VISIBLE
    }

    override fun hideCartBadge() {
        headerText?.visibility = View.GONE
    }

    override fun onRefreshTokenExpired(subscriber: FreedomSubscriber<*>) {
        /** DOESN'T DO NOTHING **/
    }

    override fun checkFavoriteWithoutListen() {
        /** DOESN'T NEED IMPLEMENTS **/
    }

    override fun uncheckFavoriteWithoutListen() {
        /** DOESN'T NEED IMPLEMENTS **/
    }

    override fun screenName(): String {
        return ""
    }

    override fun screenClass(): String {
        return ""
    }

    private fun onSearchClicked() {
        // The router gets a null view, as there is no clicked view to pass.
        ViewClickRouter(this, 11).onClick(null)
    }

    override fun onPostalCodeChanged() {
        // Both conditions are read before isSmartSearch is reset at the end of this method.
        if (presenter.canLoadMoreUseCase.execute() && presenter.isSmartSearch) {
            presenter.view.setPage(R.string.free_shipping_warning)
        }
        // Order: uncheck the free-freight switch, rebuild the loaded products without shipping
        // data, refresh results, then leave smart search.
        onPostalCodeRollBack()
        reloadProductListForPostalCode()

        presenter.refreshResults()
        presenter.isSmartSearch = false
    }

    override fun updatePostalCode() {
        // The module reloads the stored postal code itself.
        postalCodeModule.loadCurrentPostalCode()
    }

    override fun onPostalCodeSet() {
        // Searches with the current listPath.
        presenter.search(listPath)
    }

    /** Keeps the filters confirmed in the refine sheet, so it opens with them again, and loads their search. */
    override fun onFiltersConfirmed(searchUrl: String, selectedFilters: List<FilterQuery>) {
        this.selectedFilters = selectedFilters.toMutableList()
        listPath = searchUrl
        presenter.search(searchUrl)
    }

    override fun setPage(messageRes: Int) {
        // Returns when the fragment is not attached, as requireActivity would throw.
        activity ?: return
        bannerContainer.snackBar(
            messageRes,
            SnackBarStyleModel.createStyleByStyleStoreConfig(requireActivity(), R.string.style_free_shipping_waring),
            0,
            null,
            null,
            null,
            null
        )
    }

    override fun onPostalCodeFirstChanged() {
        // Runs a search of listPath and then a refresh, two presenter calls in a row.
        onPostalCodeSet()
        presenter.refreshResults()
    }

    // No caller uses these three; each runs the fragment's member of the same purpose.
    override fun setWishlistState(isLike: Boolean?) =
        if (isLike == true) checkFavoriteWithoutListen() else uncheckFavoriteWithoutListen()

    override fun shoeEmptyView() = showEmptyState()

    override fun refresh() = presenter.refreshResults()

    override fun setRefreshing(freeFreight: Boolean) {
        with(viewHolder!!) {
            // The checked state is set before the listener from this call is attached, so that
            // listener does not see it.
            sellerSwitch!!.isChecked = freeFreight
            filtersLayout.show()
            sellerSwitch!!.show()
            @Suppress("UNCHECKED_CAST")
            sellerSwitch!!.setOnCheckedChangeListener(PostalCodeHandler(this@ProductListFragment, 2) as (Boolean) -> Unit)
        }
    }

    override fun onPostalCodeEmpty() {
        // Opens the postal code bottom sheet so the user can enter one.
        postalCodeModule.openPostalCodeBottomSheet()
    }

    override fun onPostalCodeRollBack() {
        // A missing switch is logged instead of throwing; viewHolder itself is still asserted
        // non-null.
        val freeFreightSwitch = viewHolder!!.sellerSwitch
        if (freeFreightSwitch == null) {
            Timber.tag("FreeFreightView").e("View is nullable")
        } else {
            freeFreightSwitch.isChecked = false
        }
    }

    override fun onPostalCodeIllegible() {
        // The condition is the reverse of onPostalCodeChanged's: the warning shows when more
        // cannot be loaded.
        if (!presenter.canLoadMoreUseCase.execute() && presenter.isSmartSearch) {
            presenter.view.setPage(R.string.free_shipping_warning_eligible_zipcode)
        }
        onPostalCodeRollBack()
        // Unlike onPostalCodeRollBack, this asserts the switch is non-null.
        viewHolder!!.sellerSwitch!!.hide()
        presenter.isSmartSearch = false
    }

    override fun currentPostalCode(): String =
        postalCodeModule.postalCode()

    /**
     * Only ProductItemViewModel items survive: each has its shipping info cleared, the adapter is
     * emptied, and the products are appended again. Example: 2 banners and 10 products become just
     * the 10 products.
     */
    override fun reloadProductListForPostalCode() {
        loadingIndicator!!.visibility = View.VISIBLE
        val products: MutableList<ProductItemViewModel> = mutableListOf()
        adapter.getItems().forEach {
            if (it is ProductItemViewModel) {
                products.add(it)
            }
        }
        products.forEach {
            ShippingInfoClearer.INSTANCE.accept(it)
        }
        adapter.clearItems()
        updateProductList(products)
    }

    override fun updateProductList(list: List<ProductItemViewModel>) {
        // Hides the spinner first, then appends with no search term and an empty start/end range.
        hideLoading()
        appendProductItems(list, null, 0, 0)
    }

    override fun showPostalCodeDialog() {
        // Only the loading indicator is shown here.
        loadingIndicator!!.visibility = View.VISIBLE
    }

    override fun hideFulfillmentFilter() {
        // The on-site config use case gets a callback that refreshes the results; the switch is
        // hidden right away.
        presenter.onSiteConfigUseCase.invoke { presenter.refreshResults() }
        viewHolder!!.fulfillmentSwitch.hide()
    }

    override fun showSortOptions(position: Int, propertyName: String, order: String) {
        // The module is bound to this fragment's lifecycle.
        sellerBannerModule.bind(position, propertyName, order, lifecycle)
    }

    override fun hideFilters() {
        // Once hidden, getAnalyticsLabel takes the listPath branch.
        sellerBannerModule.visibility = View.GONE
    }

    override fun showFilters(queryFilters: List<QueryFilter>) {
        // Stored both here and in viewHolder so onResume can put it back into the header if its
        // copy is emptied.
        this.queryFilters = queryFilters
        viewHolder!!.originalQueryFilter = queryFilters
    }

    override fun showAggregates(aggregates: List<Aggregate>) {
        this.aggregates = aggregates
        viewHolder!!.originalAggregates = aggregates
    }

    /**
     * Highlights the fulfillment switch at a 0.9 ratio and runs delegate when the onboarding is
     * dismissed. viewLifecycleOwner throws IllegalStateException when the fragment has no view.
     */
    override fun runAfterLoad(delegate: Function0<Unit>) {
        val header = viewHolder!!
        val owner = viewLifecycleOwner
        val onboarding = header.presenterLazy.value
        onboarding.view = header.fulfillmentSwitch
        onboarding.highlightRatio = 0.9f
        onboarding.onDismiss = delegate
        onboarding.show(OnboardingType.NETSGO_ONBOARDING_LST, owner)
    }

    override fun showResult(result: SearchResult) {
        val gson = CustomerPreferences.getGson()
        // Results that arrive after the fragment is removed or detached, or before the header
        // exists, are dropped.
        if (!isAdded || isDetached || isRemoving) {
            return
        }
        val header = viewHolder ?: return

        header.setHeaderCount(result.total)
        header.setFulfillmentImageUrl(presenter.fulfillmentImageUrlUseCase.invoke())
        header.setFiltersQuantity(selectedFilters.getCustomQueriesSize())
        // 3 is the default and means grid; the checked button is made unclickable so the current
        // mode cannot be picked again.
        val viewMode = prefs.userPreferredListType().getOr(3)

        val onListType: (Int) -> Unit = { type -> ListFragmentCallback(this).invoke(type) }
        with(header.filterQuantityView) {
            if (viewMode == 3) {
                gridBtn.isChecked = true
                gridBtn.isClickable = false
            } else {
                listBtn.isChecked = true
                listBtn.isClickable = false
            }
            // These listeners are added rather than replaced, so each call to showResult registers
            // another set.
            toggleButtonGroup.addOnButtonCheckedListener(ToggleGroupStateListener(this))
            gridBtn.addOnCheckedChangeListener(ListTypeCheckListener(this, onListType))
            listBtn.addOnCheckedChangeListener(GridTypeCheckListener(this, onListType))
        }

        // The refine action captures this result, so the filter sheet opens with the latest search
        // result.
        val refineAction: () -> Unit = { onRefineClicked(result) }
        header.filterQuantityView.mRefineImage.setOnClickListener { refineAction() }
        header.headerLayout.visibility = View.VISIBLE
    }

    override fun showNoProducts() {
        // Records the screen view for listPath and changes nothing visible.
        mActivity.pushScreenView(listPath)
    }

    override fun showError() {
        // Only the adapter's products are cleared; the empty and error views are not changed.
        adapter.clearProducts()
    }

    /**
     * Shows the "no results for these filters" state. Its action opens the filters again, as a tap
     * on the header's refine image does.
     */
    override fun scrollToTop() {
        // Unlike showEmptyState, the header stays visible so the filters can still be reached, and
        // the load metric is stopped.
        mActivity.setAppBarExpanded(true, false)
        emptyView.apply {
            setIconTitle(R.string.empty_title_list)
            setMessage(R.string.filter_empty_lst)
            setBackgroundColor(context.getColor(R.color.whiteColor))
            setActionWithStyle(
                R.string.new_filter,
                getString(R.string.style_action_button),
                ViewClickDispatcher(this@ProductListFragment, 13)
            )
            visibility = View.VISIBLE
        }
        recyclerView!!.visibility = View.GONE

        presenter.firebaseAnalytics.trackPageView(mApp, isSearch)
        presenter.stopListLoadMetric()
    }

    override fun showEmptyState() {
        emptyView.apply {
            setIconTitle(R.string.empty_title_list)
            setMessage(R.string.empty_lst)
            // The action goes back to the previous screen and sends a "notfound" page view.
            setAction(R.string.new_search, 0, View.OnClickListener {
                activity!!.onBackPressed()
                presenter.sessionTracker.sendPageViewEvent(
                    "notfound",
                    timeScreenConverted,
                    DateUtils2.currentDate() + " " + DateUtils2.currentTime()
                )
            })
            visibility = View.VISIBLE
        }
        recyclerView!!.visibility = View.GONE
        // The header is hidden too, so no filter controls remain on the empty screen.
        viewHolder!!.headerLayout.visibility = View.GONE

        presenter.firebaseAnalytics.trackPageView(mApp, isSearch)
    }

    override fun showNetworkError(numberOfResults: Int) {
        hideLoading()
        emptyView.apply {
            showOpsError()
            setMessage(R.string.network_error)
            // Retry repeats the last kind of request: an image search when deepLinkUri is set,
            // otherwise a search of listPath.
            setAction(R.string.try_again, 0, View.OnClickListener {
                if (deepLinkUri != null) {
                    presenter.searchByImage(deepLinkUri!!)
                } else {
                    presenter.search(listPath)
                }
            })
            visibility = View.VISIBLE
        }
        recyclerView!!.visibility = View.GONE
        presenter.firebaseAnalytics.trackListScreen(mApp, isSearch)
    }

    override fun showConnectionError() {
        // Same screen as showNetworkError, but it also stops the load metric, and any exception is
        // silently swallowed.
        try {
            hideLoading()
            emptyView.apply {
                showOpsError()
                setMessage(R.string.network_error)
                setAction(R.string.try_again, 0, View.OnClickListener {
                    if (deepLinkUri != null) {
                        presenter.searchByImage(deepLinkUri!!)
                    } else {
                        presenter.search(listPath)
                    }
                })
                visibility = View.VISIBLE
            }
            recyclerView!!.visibility = View.GONE
            presenter.firebaseAnalytics.trackListScreen(mApp, isSearch)
            presenter.stopListLoadMetric()
        } catch (e: Exception) {
        }
    }

    override fun trackSearch(message: String, title: String) {
        bannerView.setLifeCycle(lifecycle)
        // An empty title falls back to "APP"; onShow passes the list banner type string as the
        // title.
        bannerView.bind(
            Banner(
                if (title.isEmpty()) "APP" else title,
                "BANNER_STRIPE",
                "",
                message,
                "",
                "",
                null
            ),
            onBannerLinkClick,
            onBannerAction,
            onFilterSelected,
            onBannerCategoryClick,
            onBannerSearchClick,
            onBannerTextClick,
            onBannerTracked
        )
        // Impressions are measured against the banner container and the screen height, and
        // reported through onBannerImpression.
        bannerView.addTrackingData(
            bannerContainer,
            CustomerPreferences.getScreenHeight(requireActivity()),
            onBannerImpression
        )
    }

    private fun onRefineClicked(result: SearchResult) {
        // Mode 2 of ResultSupplier is run with this fragment and the result.
        ResultSupplier(this, result, 2).invoke()
    }

    private fun onListTypeSelected(listType: Int) {
        // A new layout manager is needed because the existing one keeps the span count it was
        // built with. Example: choosing 2 gives 1 column, and storing 2 makes the next showResult
        // check the list button.
        updateSpanCount(listType)
        recyclerView?.layoutManager = createGridLayoutManager()
        prefs.userPreferredListType().put(listType)
    }

    override fun showRecommendationAlert(version: WeltaLorVersion) {
        // The version's title, message and date become the dialog arguments.
        try {
            RecommendUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_RECOMMEND_UPDATE_TITLE", version.title)
                    putString(
                        "EXTRA_RECOMMEND_UPDATE_DESCRIPTION",
                        version.message
                    )
                    putString(
                        "EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE",
                        version.date
                    )
                }
            }.show(parentFragmentManager, "RecommendedUpdateBottomSheetFragment")
        } catch (exception: IllegalStateException) {

        }
    }

    override fun showSuggestionAlert() {
        JavaWrapperSendAnalytics.sendGaClick("Aviso", "comunicacao_sugerida")

        // Shown for 30000 ms; its action sends a second GA click and opens the Play Store.
        snackBarContainer.snackBar(
            R.string.message_snackbar_update_suggestion,
            SnackBarStyleModel.createStyleByStyleStoreConfig(
                requireContext(),
                R.string.style_free_shipping_waring
            ),
            30000,
            resources.getString(R.string.message_snackbar_update_title),
            null,
            null,
            View.OnClickListener {
                JavaWrapperSendAnalytics.sendGaClick("Aviso", "comunicacao_sugerida-atualizar")
                requireContext().openPlayStore()
            }
        )
    }

    fun getListTitle(): String? {
        // Category listings use the closeness title; searches use mTitle. Either can be null,
        // which trackPagination asserts against.
        if (!isSearch) {
            return closenessModule.getClosenessTitle()
        }
        return mTitle
    }

    override fun trackPagination(startIndex: Int, endIndex: Int, time: Long) {
        val products: List<ProductItemViewModel> = adapter.getItemsInRange(startIndex, endIndex)
        val indices: ArrayList<Int> = ArrayList<Int>()
        // End is exclusive: start 20 and end 30 give indices 20 to 29, and equal bounds give none.
        for (i in startIndex..<endIndex) {
            indices.add(i)
        }
        // Returns only when both lists are empty.
        if (products.isEmpty() && indices.isEmpty()) return

        // Example: products [a without price, b priced, c priced] send VIEW_ITEM for a and one
        // impressions call with all three products and b's searchEngine.
        val listTitle = getListTitle()
        // Models without a price each send a Firebase VIEW_ITEM event. The first priced model
        // triggers trackProductImpressionsList once, with the full products and indices lists and
        // that model's searchEngine.
        var impressionsSent = false
        for (model in products) {
            if (!model.hasProductPrice()) {
                presenter.saveProductFirebaseAnalyticsEventUseCase.invoke(
                    listTitle!!,
                    isSearch,
                    model.code,
                    time,
                    ProductFirebaseAnalyticsEventType.VIEW_ITEM
                )
                continue
            }
            if (impressionsSent) continue
            impressionsSent = true
            presenter.firebaseAnalytics.trackProductImpressionsList(
                listTitle!!,
                isSearch,
                products,
                indices,
                time,
                model.searchEngine
            )
        }
    }

    private fun onSuggestionSelected(suggestion: String) {
        // The tapped suggestion is handed to SearchFragmentCallback.
        SearchFragmentCallback(this).invoke(suggestion)
    }

    /**
     * Reverts the optimistic favorite toggle on the item at position; non-product items are
     * skipped, and a position outside the items throws.
     */
    override fun showErrorAddFavoriteItem(position: Int) {
        Toast.makeText(
            activity,
            R.string.wish_list_error_add_item,
            Toast.LENGTH_LONG
        ).show()

        val items = adapter.getItems()
        var item: ProductItemViewModel? = null

        if (items[position] is ProductItemViewModel) {
            item = items[position] as ProductItemViewModel
        }

        item?.changeStatusFavorite()

        // The whole list is redrawn, not only the reverted item.
        adapter.notifyDataSetChanged()
    }

    /**
     * Mirrors showErrorAddFavoriteItem with the remove-error message.
     */
    override fun showErrorRemoveFavoriteItem(position: Int) {
        Toast.makeText(
            activity,
            R.string.wish_list_error_remove_item,
            Toast.LENGTH_LONG
        ).show()

        val items = adapter.getItems()
        var item: ProductItemViewModel? = null

        if (items[position] is ProductItemViewModel) {
            item = items[position] as ProductItemViewModel
        }

        item?.changeStatusFavorite()

        adapter.notifyDataSetChanged()
    }

    companion object Constants {
        const val DEFAULT_POSITION = 0
        /**
         * Key started in onCreateView and ended by presenter.stopListLoadMetric.
         */
        const val METRIC_LIST_LOAD = "LIST_LOAD_TIME"
        /**
         * Parameter name passed to searchUseCase in getAnalyticsLabel.
         */
        const val QUERY_PARAM = "q"
    }

    /**
     * Carries presenter and listPath, both set by createScrollListener right after construction.
     * Loads the next page of listPath while there are pages left.
     */
    class PaginationScrollListener(
        manager: LinearLayoutManager?
    ) : EndlessScrollListener(manager) {
        var presenter: ProductListPresenter? = null
        var listPath: String? = null

        override fun onLoadMore(page: Int) {
            // Loads nothing while presenter has not been set.
            val listPresenter = presenter ?: return
            // Inclusive bound: with totalPages 3, pages 2 and 3 are fetched and page 4 is ignored.
            if (page <= listPresenter.totalPages) {
                // currentPage is set before the fetch, so the presenter already holds the new page
                // when the request starts.
                listPresenter.currentPage = page
                listPresenter.fetchProductList(TextUtils.getPagedUrl(listPath, page))
            }
        }
    }
}
