/*
 * Displays a titled carousel of recommended products and reports analytics for it. The host
 * assigns the lateinit views, rest client and store config, then calls bind. bind stores the
 * recommendation and a new NotificationPresenter, sets up the RecyclerView, and fills the adapter
 * from the recommendation. It also installs a click handler that sends a click event and reports
 * the click to RecommendationUseCase. startTracking registers a TrackingScroll. When the tracked
 * view scrolls past the anchor, TrackingScroll fires impressionListener once, and that listener
 * sends an impression event for the first three stored recommendations. Impressions depend on bind
 * having run first, since the listener reads the recommendation and presenter it set.
 */
package talbetra.com.napps.recommendation

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.orZero
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.ProductToMap
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.divider.DividerItemDecoration
import com.shoestock.R
import pellenia.ProductListAdapter
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.lst.fulfillment.FulfillmentPresenter
import talbetra.com.napps.model.api.RestClient
import notificationapi.NotificationPresenter
import notificationapi.RecommendationUseCase
import org.koin.java.KoinJavaComponent.inject
import presenter.PresenterScrollListener
import tracking.ProductTrackingInfo
import garvelia.ProductAnalyticsEvent
import app.home.tracking.RecommendationScrollTracker
import app.util.AnalyticsKeys
import app.util.DateUtils2
import app.util.DimensionUtils
import app.util.FeatureToggleChecker
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Objects

open class RecommendationView : RelativeLayout {

    /**
     * The lateinit views, adapter, rest client and store config must be assigned before bind is
     * called; otherwise bindData throws UninitializedPropertyAccessException on first access.
     */
    lateinit var titleView: NStyleTextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ProductListAdapter<*>
    lateinit var restClient: RestClient
    /**
     * bindData sets this field and the presenter together; until then impressionListener returns
     * without sending anything.
     */
    var recommendation: Recommendation? = null
    var presenter: NotificationPresenter? = null
    /**
     * This lifecycle is handed to each TrackingScroll, which registers itself on it so it can
     * unsubscribe on pause; if it is null, pausing does not remove the scroll listener.
     */
    var lifecycle: Lifecycle? = null
    var pageName: String? = null
    /**
     * bindData passes this listener to the RecommendationScrollTracker it creates, so it must be
     * set before bind for that tracker to receive it.
     */
    var listener: ProductsListener? = null
    /**
     * Set by the home module, which loads the recommendation when this asks for it.
     */
    var onLoadRecommendation: () -> Unit = {}
    lateinit var storeConfig: StoreConfig
    /**
     * The use cases and presenter are injected lazily from Koin, so they are resolved on first
     * access rather than at construction.
     */
    val recommendationUseCase by inject<RecommendationUseCase>(
        RecommendationUseCase::class.java
    )
    val paymentPromoTypeUseCase by inject<GetPaymentPromoTypeUseCase>(
        GetPaymentPromoTypeUseCase::class.java
    )
    val fulfillmentPresenter by inject<FulfillmentPresenter>(
        FulfillmentPresenter::class.java
    )

    /**
     * The same value drives the LinearLayoutManager direction, and the divider decoration is added
     * only when it equals the default horizontal orientation.
     */
    var orientation: Int = defaultOrientation
    /**
     * bindData copies this flag into the adapter's carousel mode.
     */
    var isCompact = false
    var showTitle = true

    /**
     * productList exposes the same RecyclerView instance as recyclerView.
     */
    val productList: RecyclerView
        get() = recyclerView

    constructor(context: Context) : super(context)

    /**
     * A new TrackingScroll is registered on each call, so every call reports at most one
     * impression of its own. In that listener, view serves as the anchor and this
     * RecommendationView is the tracked view, and the category and position are passed back
     * unchanged to impressionListener.
     */
    fun startTracking(view: View, category: ProductTrackingInfo, position: Int) {
        view.viewTreeObserver.addOnScrollChangedListener(
            TrackingScroll(
                view,
                this,
                lifecycle,
                impressionListener,
                category,
                position
            )
        )
    }

    /**
     * Callback used by every TrackingScroll this view creates; it builds the impression payload
     * from the stored recommendation rather than from the adapter's items.
     */
    val impressionListener = object : TrackingScroll.ImpressionCallback {
        override fun onImpression(category: ProductTrackingInfo, position: Int, timestamp: Long) {
            // A view that has not been bound yet has no recommendation, so the impression is
            // dropped silently.
            val rec = recommendation ?: return
            // Throws NullPointerException when presenter is null; bindData assigns it together
            // with the recommendation.
            Objects.requireNonNull(presenter)
            val eventCategory = if (category == ProductTrackingInfo.HOME)
                "home:nordalia:vitrine"
            else
                "produto:nordalia:vitrine"

            val eventLabel = AnalyticsKeys.gridSlotKey(rec.title, position)
            val itemListName = AnalyticsKeys.showcaseKey(false, rec.title, null)
            val time = timestamp.toString()
            val listOfItemsList = arrayListOf<ItemsList>()
            val currencyCode = CustomApplication.getInstance().getString(R.string.currency_code)
            // Only the first three recommended products are reported
            rec.recommendations.take(3).forEachIndexed { index, it ->
                val listPrice = AnalyticsKeys.priceKey(
                    it.discountPrice.toPrice(),
                    it.finalPriceInCentsChaordic.toPrice()
                )
                val availability = AnalyticsKeys.availabilityKey(
                    it.reviewCount,
                    it.reviewStars.toFloat()
                )
                val shipment = if (it.isFreeShipping) "frete-gratis" else ""
                val stamps = it.stamps?.mapNotNull { stamp -> stamp.name?.normalize() }
                val discountPercent = AnalyticsKeys.discountPercent(it.discountPercent)
                val tags = AnalyticsKeys.tagsKey(
                    discountPercent,
                    stamps,
                    shipment
                )

                // Recommendation items carry no promo type here, so every impression uses
                // PaymentPromoType.Unknown with the item's installment values.
                val paymentPromo = AnalyticsKeys.paymentPromoKey(
                    PaymentPromoType.Unknown,
                    it.installment.numberOfInstallments,
                    it.installment.amountInCents,
                    it.installment.fullAmountInCents
                )

                // The index is the position within the first three items (0, 1 or 2), not the
                // carousel slot passed in as position.
                listOfItemsList.add(
                    ItemsList(
                        itemName = it.name,
                        itemCategory = it.department,
                        itemBrand = it.brand,
                        itemVariant = it.code.orEmpty(),
                        itemId = it.code.orEmpty(),
                        price = it.discountPrice.toPrice().orZero().toInt(),
                        index = "$index",
                        itemCategory2 = recommendation?.title.orEmpty(),
                        itemCategory5 = tags,
                        itemCategory3 = availability,
                        valores = listPrice,
                        dimension14 = it.firstSku.orEmpty(),
                        dimension21 = it.reviewStars.toString(),
                        dimension26 = it.sellerId,
                        dimension23 = discountPercent,
                        valoresCartao = paymentPromo,
                        dimension64 = rec.title.orEmpty(),
                        dimension115 = rec.title.orEmpty(),
                        dimension110 = it.sellerId,
                        dimension113 = "alg:nordalia",
                        dimension114 = "nordalia",
                        dimension121 = tags,
                        dimension123 = availability,
                        dimension134 = listPrice
                    )
                )
            }

            // The sale price is fixed at 0.0 and the page type at an empty string for every
            // impression sent from this view.
            JavaWrapperSendAnalytics.sendRecommendationViewImpressionView(
                DispatchProductAnalytics(
                    eventCategory,
                    "impression",
                    eventLabel,
                    itemListName,
                    0.0,
                    currencyCode,
                    "",
                    listOfItemsList,
                    time,
                    ""
                )
            )
        }
    }



    /**
     * Configures the RecyclerView and adapter, installs the click handler, stores the
     * recommendation and presenter, then adds the products. Each call adds new scroll listeners
     * and, for horizontal orientation, another divider decoration instead of replacing the earlier
     * ones.
     */
    private fun bindData(
        recommendation: Recommendation,
        isBannerMode: Boolean,
        sourceInfo: ProductTrackingInfo,
        sortOption: String?,
        viewMode: Int
    ) {
        adapter.isCarouselMode = isCompact

        // The manager is attached inside apply and also kept in a local, because
        // RecommendationScrollTracker needs the same instance.
        val layoutManager = LinearLayoutManager(context, orientation, false).apply {
            recyclerView.layoutManager = this
        }

        recyclerView.adapter = adapter
        recyclerView.isFocusable = false
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addOnScrollListener(PresenterScrollListener())
        recyclerView.addOnScrollListener(
            RecommendationScrollTracker(layoutManager, adapter, listener)
        )
        // Product clicks send the recommendation click event, then report the click to the use case.
        adapter.urlTransformer = object : ProductListAdapter.ProductClickListener {
            override fun onProductClick(
                searchOption: String?,
                trackingInfo: ProductTrackingInfo?,
                searchTerm: String?,
                listItem: ProductItemViewModel,
                clickAction: Int,
                variant: Int,
                flag: Long
            ) {
                // Home clicks get the home label and page type; every other source is labelled as
                // a product showcase with an empty page type.
                val isHome = trackingInfo === ProductTrackingInfo.HOME
                // The event label combines the search option with the click action and variant;
                // the timestamp is the flag value rendered as text.
                val event = ProductAnalyticsEvent(
                    if (isHome) "home:nordalia:vitrine" else "produto:nordalia:vitrine",
                    "click",
                    AnalyticsKeys.adSlotKey(searchOption.orEmpty(), clickAction, variant),
                    AnalyticsKeys.showcaseKey(false, searchOption.orEmpty(), null, false),
                    flag.toString(),
                    if (isHome) "home" else ""
                )
                // These keys are built the same way as in the impression path, but from the
                // clicked ProductItemViewModel.
                val listPrice = AnalyticsKeys.priceKey(listItem.listPrice.toPrice(), listItem.salePrice.toPrice())
                val availability = AnalyticsKeys.availabilityKey(listItem.reviewCount, listItem.rating)
                val shipment = if (listItem.freeShippingEnable) "frete-gratis" else ""
                val stamps = listItem.stamps.map { stamp -> stamp.name.normalize() }
                val discountPercent = AnalyticsKeys.discountPercent(listItem.discountPercent)
                val tags = AnalyticsKeys.tagsKey(discountPercent, stamps, shipment)
                val paymentPromo = AnalyticsKeys.paymentPromoKey(
                    listItem.paymentPromoType,
                    listItem.installments.numberOfInstallments,
                    listItem.installments.installmentAmountInCents,
                    listItem.installments.fullPriceInCents
                )
                // The sale price is used when positive and the list price otherwise.
                event.salePrice =
                    (if (listItem.salePrice > 0) listItem.salePrice else listItem.listPrice).toDouble()
                val productStamp = ArrayList<String>()
                val seasonStamp = ArrayList<String>()
                val promoStamp = ArrayList<String>()
                val logisticsStamp = ArrayList<String>()
                val highlightStamp = ArrayList<String>()
                val hiddenStamp = ArrayList<String>()
                event.distributeStamps(
                    listItem.stamps,
                    { stamp: Stamp -> stamp.name },
                    { stamp: Stamp -> stamp.type },
                    { stamp: Stamp -> stamp.visible },
                    productStamp,
                    seasonStamp,
                    promoStamp,
                    logisticsStamp,
                    highlightStamp,
                    hiddenStamp
                )
                // price comes from the chosen sale price, so salePrice 0 with listPrice 199 gives
                // event.salePrice 199.0 and price 199.
                val items = arrayListOf(
                    ItemsList(
                        itemName = listItem.title,
                        itemCategory = listItem.category,
                        itemVariant = null,
                        itemBrand = listItem.brand,
                        itemId = listItem.code,
                        price = event.salePrice.toInt(),
                        discount = listItem.discountPrice.toPrice(),
                        index = null,
                        quantity = null,
                        coupon = null,
                        valores = listPrice,
                        valoresCartao = paymentPromo,
                        itemListName = null,
                        itemCategory2 = searchOption.orEmpty(),
                        itemCategory3 = availability,
                        itemCategory5 = tags,
                        dimension14 = listItem.code,
                        dimension21 = listItem.rating.toString(),
                        dimension23 = discountPercent,
                        dimension26 = listItem.sellerId,
                        dimension27 = null,
                        dimension64 = searchOption.orEmpty(),
                        dimension110 = listItem.sellerId,
                        dimension113 = "alg:nordalia",
                        dimension114 = "nordalia",
                        dimension115 = searchOption.orEmpty(),
                        dimension121 = tags,
                        dimension123 = availability,
                        dimension134 = listPrice,
                        productStamp = productStamp.toString(),
                        seasonStamp = seasonStamp.toString(),
                        promoStamp = promoStamp.toString(),
                        logisticsStamp = logisticsStamp.toString(),
                        highlightStamp = highlightStamp.toString(),
                        hiddenStamp = hiddenStamp.toString()
                    )
                )
                // The event keeps the same single-item list that is also passed to the dispatch
                // call below.
                event.items = items
                JavaWrapperSendAnalytics.sendRecommendationClickItem(
                    DispatchProductAnalytics(
                        event.eventCategory,
                        event.eventAction,
                        event.eventLabel,
                        event.itemListName,
                        event.salePrice,
                        event.currencyCode,
                        "",
                        items,
                        event.timestamp,
                        event.pageType
                    )
                )
                // The click is reported to the use case after the analytics event is sent.
                // trackingInfo must be non-null here, because the !! throws NullPointerException
                // before trackClick runs. The timestamp string is the current UTC date and time
                // joined by one space.
                recommendationUseCase.trackClick(
                    searchOption,
                    trackingInfo!!,
                    listItem.code,
                    searchTerm.orEmpty(),
                    clickAction,
                    variant,
                    "${DateUtils2.currentDateUtc()} ${DateUtils2.currentTimeUtc()}"
                )
            }
        }

        // The divider width is given as the dp string "8" and converted to pixels for this
        // context.
        if (orientation == defaultOrientation) {
            recyclerView.addItemDecoration(DividerItemDecoration(DimensionUtils.dpToPixel(context, "8")))
        }

        // A new presenter is built on every bind and replaces the previous one in the field that
        // impressionListener checks.
        val presenter = NotificationPresenter(restClient)
        this.recommendation = recommendation
        this.presenter = presenter

        // With showTitle false the title view is GONE, so it takes no layout space.
        if (showTitle) {
            titleView.text = recommendation.title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // The adapter's searchTerm is set from the recommendation's name, while its title comes
        // from the recommendation's title.
        adapter.apply {
            this.title = recommendation.title
            this.isBannerMode = isBannerMode
            this.sourceInfo = sourceInfo
            this.searchTerm = recommendation.name
            this.sortOption = sortOption
            this.viewMode = viewMode
            // The recommendation list is wrapped with the page name, title, the MINI_PDP_HOME
            // screen and two store feature-toggle results, and the promo-type use case is passed
            // along for the adapter's items.
            val listOfProducts = ProductToMap(
                recommendation.recommendations,
                pageName,
                recommendation.title,
                false,
                ScreenMap.MINI_PDP_HOME,
                FeatureToggleChecker.isToggleEnabled(storeConfig, 24),
                FeatureToggleChecker.isToggleEnabled(storeConfig, 62),
                paymentPromoTypeUseCase
            )

            // Only the products are supplied; the other four addItems arguments are passed as
            // null.
            addItems(listOfProducts, null, null, null, null)
        }
    }

    /**
     * Returns this view so the caller can chain calls after binding.
     */
    fun bind(
        recommendation: Recommendation, isBannerMode: Boolean, sourceInfo: ProductTrackingInfo,
        sortOption: String?, viewMode: Int
    ): RecommendationView {
        bindData(recommendation, isBannerMode, sourceInfo, sortOption, viewMode)

        return this
    }

    /**
     * Implemented by the host and handed to RecommendationScrollTracker, which receives the shown
     * products together with their positions.
     */
    interface ProductsListener {
        fun onProductsShown(productList: List<ProductItemViewModel>, positions: List<Int>)
    }

    companion object {
        /**
         * The horizontal default is used for the initial orientation and for the divider check in
         * bindData.
         */
        const val defaultOrientation = RecyclerView.HORIZONTAL
    }

    /**
     * Scroll listener that fires one impression callback and then unregisters itself. It also
     * observes the lifecycle and unregisters on ON_PAUSE. Views and the callback are held through
     * weak references, so this listener never keeps them alive by itself.
     */
    class TrackingScroll(
        anchor: View,
        tracked: View,
        val lifecycle: Lifecycle?,
        callback: ImpressionCallback,
        var category: ProductTrackingInfo,
        var position: Int
    ) : ViewTreeObserver.OnScrollChangedListener, LifecycleObserver {
        /**
         * Reusable buffer filled by getLocationInWindow; index 1 holds the tracked view's y
         * coordinate.
         */
        val location = IntArray(2)
        /**
         * The anchor is the view whose ViewTreeObserver the listener is registered on, and
         * removeListener unregisters from that same observer.
         */
        val anchorView = WeakReference(anchor)
        val trackedView = WeakReference(tracked)
        val callback = WeakReference(callback)

        /**
         * Registering in init lets ON_PAUSE call removeListener without the creator having to
         * attach the observer.
         */
        init {
            @Suppress("LeakingThis")
            lifecycle?.addObserver(this)
        }

        // Reports a single impression once the tracked view moves above the anchor's bottom edge
        override fun onScrollChanged() {
            // If the tracked view has been collected, scroll changes do nothing. Example: a
            // tracked y of 900 and an anchor bottom of 1000 give -100, so the impression fires; a
            // y of 1000 or more does not.
            trackedView.get()?.let {
                it.getLocationInWindow(location)
                if (location[1] - anchorView.get()!!.bottom < 0) {
                    // Unregistering happens before the callback, so later scroll events in the
                    // same pass cannot report the impression again.
                    removeListener()
                    callback.get()?.onImpression(category, position, Date().time)
                }
            }
        }

        /**
         * The listener is removed on pause and never re-added, so a later impression needs a new
         * startTracking call.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun removeListener() {
            anchorView.get()?.viewTreeObserver?.removeOnScrollChangedListener(this)
            lifecycle?.removeObserver(this)
        }

        /**
         * The callback receives the category and position given at construction, plus the current
         * time in epoch milliseconds.
         */
        interface ImpressionCallback {
            fun onImpression(category: ProductTrackingInfo, position: Int, timestamp: Long)
        }
    }
}
