/*
 * Shows a seller's profile page and a preview of the products that seller sells. onCreate reads
 * the seller id from the intent and asks the seller presenter to load the page. The presenter then
 * calls back into the view methods here, such as showLoading, showSellerPage and showError.
 * showSellerPage binds the header, score histogram, quality stamps, info and description. It then
 * starts the product preview fetch, which is answered by showProducts or errorLoadingProducts, and
 * the spotlight-config request, after which showShareMessage may add a banner. Product rows get
 * their shipping and price text lazily through two function fields. Product clicks send two
 * analytics events and open the product detail.
 */
package talbetra.com.napps.sellerpage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerView
import br.com.talbetra.banner.presentation.ui.model.Banner
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.model.request.fulfillment.Product
import br.com.talbetra.model.request.fulfillment.ShippingGroup
import br.com.talbetra.model.request.fulfillment.ShippingItem
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.productlist.ProductListModule
import br.com.talbetra.productlist.ProductsContract
import br.com.talbetra.productlist.analytics.ProductAnalyticsSender
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.sellerpage.domain.model.SellerPage
import br.com.talbetra.sellerpage.domain.model.getHeader
import br.com.talbetra.sellerpage.domain.model.getInfo
import br.com.talbetra.sellerpage.usecase.OnTimeDeliveryUseCase
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.emptyview.EmptyView
import br.com.talbetra.uicomponents.productlist.PaymentPromo
import br.com.talbetra.uicomponents.productlist.ProductListModel
import br.com.talbetra.uicomponents.qualitystamp.QualityStampType
import br.com.talbetra.uicomponents.qualitystamp.QualityStampView
import br.com.talbetra.uicomponents.scoredistribution.ScoreDistributionView
import br.com.talbetra.uicomponents.sellerdescription.SellerDescriptionView
import br.com.talbetra.uicomponents.sellerheader.SellerHeaderView
import br.com.talbetra.uicomponents.sellerinfo.SellerInfoView
import br.com.talbetra.user.UserRepository
import com.shoestock.R
import app.deeplink2.openProductDetail
import app.util.AnalyticsKeys
import app.util.CustomerPreferences
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.lst.fulfillment.FulfillmentPresenter
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import garvelia.ProductAnalyticsEvent
import garvelia.StampTypeKindKey
import garvelia.StampTypeNameKey
import garvelia.StampTypeVisibleKey
import sellerpage.AnalyticsClickBlock
import sellerpage.AnalyticsImpressionClickBlock
import sellerpage.AnalyticsImpressionViewBlock
import sellerpage.BannerClickHandler
import sellerpage.ErrorDismissHandler
import sellerpage.OpenReviewsAction
import sellerpage.SellerPagePresenter
import sellerpage.SellerPageView
import sellerpage.percentOfVotesForStar
import app.productlist.callbacks.LogErrorFunction
import app.productlist.callbacks.ShippingInfoCallback

/**
 * Acts as the view for the seller presenter and for the products presenter. Both presenters
 * receive this activity through Koin's parametersOf(this), which is how their callbacks reach the
 * methods below.
 */
class SellerPageActivity: AppCompatActivity(), SellerPageView, ProductsContract.View, KoinComponent {

    /**
     * Every view field is resolved with findViewById on first access and then cached by lazy. The
     * first access must therefore come after setContentView in onCreate, or the cached lookup will
     * not find the view.
     */
    private val divider by lazy {
        findViewById<View>(R.id.divider)
    }

    private val qualityStampView by lazy {
        findViewById<QualityStampView>(R.id.quality_stamp_view)
    }

    private val scoreDistributionView by lazy {
        findViewById<ScoreDistributionView>(R.id.score_distribution_view)
    }

    private val sellerBannerContainer by lazy {
        findViewById<LinearLayout>(R.id.seller_banner_container)
    }

    private val sellerDescription by lazy {
        findViewById<SellerDescriptionView>(R.id.seller_description)
    }

    private val sellerEmptyView by lazy {
        findViewById<EmptyView>(R.id.seller_empty_view)
    }

    private val sellerHeader by lazy {
        findViewById<SellerHeaderView>(R.id.seller_header)
    }

    val sellerInfo by lazy {
        findViewById<SellerInfoView>(R.id.seller_info)
    }

    private val sellerPageContainer by lazy {
        findViewById<NestedScrollView>(R.id.seller_page_container)
    }

    private val sellerPageProgress by lazy {
        findViewById<FrameLayout>(R.id.seller_page_progress)
    }

    private val sellerProductListModule by lazy {
        findViewById<ProductListModule>(R.id.seller_product_list_module)
    }

    private val sellerProductListTextView by lazy {
        findViewById<NStyleTextView>(R.id.seller_product_list_textView)
    }

    private val sellerShowMoreProductsButton by lazy {
        findViewById<NStyleButton>(R.id.seller_show_more_products_button)
    }

    private val sellerToolbar by lazy {
        findViewById<NStyleToolbar>(R.id.seller_toolbar)
    }

    /**
     * Falls back to 0 when the intent has no SELLER_ID_EXTRA. The same id is used for the page
     * load, the product fetch, per-seller pricing, the banner and the product detail link.
     */
    val sellerId: Int by lazy {
        intent.getIntExtra(SELLER_ID_EXTRA, 0)
    }

    /**
     * Koin resolves these on first access, so the presenters are created when onCreate first
     * touches sellerPresenter.
     */
    val sellerPresenter: SellerPagePresenter by inject { parametersOf(this) }
    val productsPresenter: ProductsContract.Presenter by inject { parametersOf(this) }
    val analyticsSender: ProductAnalyticsSender by inject()
    val remoteConfig: RemoteConfig by inject { parametersOf(this) }
    val onTimeDeliveryUseCase: OnTimeDeliveryUseCase by inject()
    val userRepository: UserRepository by inject { parametersOf(this) }

    private val prefs by inject<Prefs_> {
        parametersOf(this)
    }

    val fulfillmentPresenter: FulfillmentPresenter by inject()

    /**
     * Stays empty until showSellerPage fills it with the seller's name. showShareMessage reads it
     * for the banner title, so the banner only gets a real title when it is built after the page
     * has loaded.
     */
    var bannerTitle: String = ""

    /**
     * Null until the presenter delivers a page. sendScreenAnalytics reads it for the page path.
     */
    var sellerPage: SellerPage? = null

    /**
     * The product list module calls this for each item that needs shipping text. It runs only when
     * the shipping-information toggle is on, and it passes the item view on to onComplete once a
     * result exists.
     */
    private val getShippingInformation: (ProductListModel, View, (View) -> Unit) -> Unit = { itemViewModel, itemView, onComplete ->
        val presenter = fulfillmentPresenter
        if (presenter.toggleRepository.shippingInformationRequest()) {
            // The stored postal code is sanitized first. If the result is empty, no request is
            // built or sent.
            val postalCode = presenter.sanitizePostalCodeUseCase.execute(presenter.userRepository.currentPostalCode)
            if (postalCode.isNotEmpty()) {
                // When the item has no first SKU, the product code is sent in its place. For
                // example, an empty firstSku with code "X1" sends "X1".
                val firstSku = itemViewModel.firstSku
                val product = Product(
                    itemViewModel.height,
                    itemViewModel.depth,
                    itemViewModel.preSale,
                    itemViewModel.finalPriceWithoutPaymentBenefitDiscount,
                    if (firstSku.isEmpty()) itemViewModel.code else firstSku,
                    itemViewModel.weight,
                    itemViewModel.width
                )
                // The request always holds exactly one shipping item, built from this product, its
                // seller and the sanitized postal code.
                val shippingGroup = ShippingGroup(product, itemViewModel.sellerId)
                val listShippingGroup = listOf(ShippingItem(itemViewModel.freeShippingEnable, shippingGroup, postalCode))
                // The subscription is tracked in the fulfillment presenter's disposables, so
                // clearing that container cancels a pending lookup. Results go to
                // ShippingInfoCallback along with the item and onComplete, and errors go to
                // LogErrorFunction.
                presenter.disposables.add(
                    presenter.shippingUseCase.getShippingInformation(ShippingRequest(listShippingGroup))
                        .compose { presenter.schedulerStrategies.applyScheduler(it) }
                        .subscribe(ShippingInfoCallback(itemViewModel, onComplete, itemView), LogErrorFunction)
                )
            }
        } else {
            // With the toggle off, the item's shipping text is blanked and completion is signalled
            // at once, so the row does not wait for a request.
            itemViewModel.shippingInfo = ""
            onComplete(itemView)
        }
    }

    /**
     * The price is looked up for this page's sellerId rather than the item's own seller field.
     * ProductClickAction carries onComplete, the item and its view through to the presenter's
     * answer.
     */
    private val getProductPrice: (ProductListModel, View, (ProductListModel, View) -> Unit) -> Unit = { itemViewModel, itemView, onComplete ->
        productsPresenter.getProductPriceBySeller(itemViewModel, sellerId, ProductClickAction(onComplete, itemViewModel, itemView))
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires. Whatever a launched activity returns is passed straight back
     * as this activity's own result.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, result.data)
        }

    /**
     * Fills every section from one SellerPage and then starts the two follow-up requests: the
     * product preview and the spotlight config.
     */
    override fun showSellerPage(response: SellerPage) {
        this.sellerPage = response

        sellerPageContainer.show()
        sellerEmptyView.hide()

        // The toolbar becomes the action bar. The title is set only when the action bar exists
        // after that call.
        setSupportActionBar(sellerToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            title = getString(R.string.partner_seller)
        }

        // The status bar takes the configured secondary color.
        val secondaryColor = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = secondaryColor
        sellerHeader.show()
        sellerHeader.bind(response.getHeader(), OpenReviewsAction(this, response))
        scoreDistributionView.show()
        // Passes the vote percentage for 1 through 5 stars, in that order.
        scoreDistributionView.create(
            response.histograms.percentOfVotesForStar(1f),
            response.histograms.percentOfVotesForStar(2f),
            response.histograms.percentOfVotesForStar(3f),
            response.histograms.percentOfVotesForStar(4f),
            response.histograms.percentOfVotesForStar(5f)
        )
        scoreDistributionView.setTitle(getString(R.string.distribution_score_title))
        sellerProductListTextView.text = getString(R.string.label_sold_by_seller, response.name)
        qualityStampView.show()
        divider.show()
        // The vertical stamp layout is used. The on-time stamp is derived from the seller's
        // average through the use case, while the other two come straight from the page flags.
        qualityStampView.bind(QualityStampType.VERTICAL).apply {
            onTimeDeliveryStamp(onTimeDeliveryUseCase.execute(response.average))
            productQualityStamp(response.isQualityProduct)
            friendRecommendationStamp(response.isRecommendedBuy)
        }

        sellerInfo.show()
        sellerInfo.bind(response.getInfo())

        // The description block is only shown when the seller has a non-blank description
        val description = response.description
        if (!description.isNullOrBlank()) {
            // Routed through the presenter's view, which is this activity, so it lands in
            // showDialog below.
            sellerPresenter.view.showDialog(response.name, description)
        }
        // Only the preview quantity from remote config is fetched here. The button below opens the
        // full list for the same seller.
        productsPresenter.fetchProducts(sellerId, remoteConfig.sellerPage().productsPreviewQuantity)

        sellerShowMoreProductsButton.setOnClickListener {
            SellerProductListActivity.openSellerProductList(
                this@SellerPageActivity,
                sellerId
            )
        }

        // Must be set before the spotlight request below is subscribed, because the banner built
        // later in showShareMessage reads bannerTitle.
        bannerTitle = getString(R.string.seller_banner_label, response.name)

        val presenter = sellerPresenter
        // The subscription is added to the seller presenter's disposables, which onDestroy clears,
        // so a pending request is cancelled when the activity is destroyed.
        val disposable = presenter.getSpotlightConfigUseCase.execute()
            .compose { presenter.schedulers.applyScheduler(it) }
            .subscribe(BannerClickHandler(presenter), ErrorDismissHandler(presenter))
        presenter.disposables.add(disposable)

        // Runs after sellerPage was assigned at the top of this method, so the screen view sees a
        // non-null page.
        sendScreenAnalytics()
    }

    /**
     * Only the banner container is hidden; the seller sections stay visible.
     */
    override fun showEmptyState() {
        sellerBannerContainer.hide()
    }

    /**
     * Called with the preview products. It shows the list heading and the show-more button, which
     * errorLoadingProducts hides.
     */
    override fun showProducts(products: List<ProductListModel>) {
        sellerProductListTextView.show()
        sellerShowMoreProductsButton.show()

        // Both lazy lookups are assigned to the module before the adapter chain below is built.
        sellerProductListModule.getShippingInformation = getShippingInformation
        sellerProductListModule.getPriceLazy = getProductPrice

        sellerProductListModule.addShippingInfoRequestToAdapter()
            .addPriceLayRequestToAdapter()
            .showStaticList(products)
            .addOnWishListClick { productCode: String, favorited: Boolean ->
                BaseAnalytics.sendAnalytics(AnalyticsClickBlock(favorited, this@SellerPageActivity, productCode))
            }
            .addOnProductClick { productForAnalytics: ProductListModel, position: Int ->

                val initTime = System.currentTimeMillis()
                // A missing seller name becomes empty, so the brand is then just "seller_".
                val sellerName = sellerHeader.sellerName().orEmpty()
                val sellerBrand = "seller_$sellerName"

                // Carries the list label built from "seller" and the name, the fixed action
                // "product-click" and a label of "product-list:" plus the code. A product with
                // code "AB12" gets "product-list:AB12". The click time is passed as a string.
                val eventGA4 = ProductAnalyticsEvent(
                    AnalyticsKeys.eventListLabel("seller", sellerName),
                    "product-click",
                    "product-list:${productForAnalytics.code}",
                    sellerBrand,
                    initTime.toString()
                )

                // The price key is built from list and sale prices, and the availability key from
                // review count and rating.
                val priceValue = AnalyticsKeys.priceKey(productForAnalytics.listPrice.toPrice(), productForAnalytics.salePrice.toPrice())
                val availableQuantity = AnalyticsKeys.availabilityKey(productForAnalytics.reviewCount, productForAnalytics.rating)

                // The flag stays empty unless free shipping is enabled for the product.
                var shippingFreeFlagCHDF = ""
                if (productForAnalytics.freeShippingEnable) {
                    shippingFreeFlagCHDF = "frete-gratis"
                }

                // Stamp names are normalized before they are combined into the tag list with the
                // discount key and the free-shipping flag.
                val tagListValue = productForAnalytics.stamps
                    .map {
                        it.name.normalize()
                    }

                val discountValue = AnalyticsKeys.discountPercent(productForAnalytics.discountPercent)
                val tagList = AnalyticsKeys.tagsKey(discountValue, tagListValue, shippingFreeFlagCHDF)
                // The installment string is sent only when the promo equals a credit-card promo
                // with the product's own installment count. Its format is price in cents,
                // installments and installment amount. For example, 15990 cents in 3 installments
                // of 5330 gives "cartao-credito:15990:3:5330". Any other promo sends an empty
                // string.
                val paymentType = if (productForAnalytics.paymentPromoType == PaymentPromo.CreditCard(productForAnalytics.numberOfInstallments)) {
                    "cartao-credito:" +
                        "${productForAnalytics.fullPriceInCents}:" +
                        "${productForAnalytics.numberOfInstallments}:" +
                        "${productForAnalytics.installmentAmountInCents}"
                } else {
                    ""
                }

                // A sale price of zero or less falls back to the list price. For example, a sale
                // price of 0 with a list price of 89.9 sends 89.9.
                val productPrice = if (productForAnalytics.salePrice > 0) {
                    productForAnalytics.salePrice
                } else {
                    productForAnalytics.listPrice
                }

                eventGA4.salePrice = productPrice.toDouble()

                // These six lists are filled in place by distributeStamps according to each
                // stamp's kind and visibility. Each list is sent using ArrayList.toString, so it
                // arrives as "[a, b]", or "[]" when empty.
                val productStamp = ArrayList<String>()
                val seasonStamp = ArrayList<String>()
                val promoStamp = ArrayList<String>()
                val logisticsStamp = ArrayList<String>()
                val highlightStamp = ArrayList<String>()
                val hiddenStamp = ArrayList<String>()

                eventGA4.distributeStamps(
                    productForAnalytics.stamps,
                    StampTypeNameKey(),
                    StampTypeKindKey(),
                    StampTypeVisibleKey(),
                    productStamp,
                    seasonStamp,
                    promoStamp,
                    logisticsStamp,
                    highlightStamp,
                    hiddenStamp
                )

                // price is the event's sale price truncated toward zero, so 199.9 is sent as 199.
                // itemVariant, dimension64 and dimension115 all carry the same key.
                eventGA4.items = listOf(
                    ItemsList(
                        itemName = productForAnalytics.title,
                        itemCategory = productForAnalytics.category,
                        itemBrand = productForAnalytics.brand,
                        itemId = productForAnalytics.code,
                        price = eventGA4.salePrice.toInt(),
                        index = position.toString(),
                        valores = priceValue,
                        valoresCartao = paymentType,
                        itemListName = AnalyticsKeys.eventListLabel("seller", sellerName),
                        itemVariant = AnalyticsKeys.showcaseKey(false, sellerName, productForAnalytics.searchEngine),
                        itemCategory3 = availableQuantity,
                        itemCategory5 = tagList,
                        dimension14 = productForAnalytics.firstSku.orEmpty(),
                        dimension21 = productForAnalytics.rating.toString(),
                        dimension23 = discountValue,
                        dimension26 = productForAnalytics.sellerId,
                        dimension64 = AnalyticsKeys.showcaseKey(false, sellerName, productForAnalytics.searchEngine),
                        dimension110 = productForAnalytics.sellerId,
                        dimension113 = "alg:nordalia",
                        dimension114 = "nordalia",
                        dimension115 = AnalyticsKeys.showcaseKey(false, sellerName, productForAnalytics.searchEngine),
                        dimension121 = tagList,
                        dimension123 = availableQuantity,
                        dimension134 = priceValue,
                        productStamp = productStamp.toString(),
                        seasonStamp = seasonStamp.toString(),
                        promoStamp = promoStamp.toString(),
                        logisticsStamp = logisticsStamp.toString(),
                        highlightStamp = highlightStamp.toString(),
                        hiddenStamp = hiddenStamp.toString()
                    )
                )

                // Forwards the event's own fields, with an empty seventh argument.
                JavaWrapperSendAnalytics.sendRecommendationClickItem(
                    DispatchProductAnalytics(
                        eventGA4.eventCategory,
                        eventGA4.eventAction,
                        eventGA4.eventLabel,
                        eventGA4.itemListName,
                        eventGA4.salePrice,
                        eventGA4.currencyCode,
                        "",
                        eventGA4.items,
                        eventGA4.timestamp,
                        eventGA4.pageType
                    )
                )

                // A second analytics path starts from the presenter's data for this product code.
                // The list name and the action are overwritten before sending.
                val productAnalyticData = productsPresenter.analyticsDataForProduct(productForAnalytics.code)
                productAnalyticData.productListName =
                    getString(R.string.analytics_label_seller_product_list, sellerHeader.sellerName())
                productAnalyticData.eventAction = "Click_PáginaDoLojista"
                analyticsSender.sendProductAnalytics(productAnalyticData)

                // Opens the detail screen with this page's seller id as a string and a getter for
                // the clicked product's code.
                sellerProductListModule.context.openProductDetail(
                    sellerId.toString(),
                    productCode = ProductCodeGetter(productForAnalytics)
                )
            }
    }

    /**
     * Sends one screen view with the stored uuid, which falls back to an empty string, the user's
     * city and UF slug, postal code, campaign, CNPJ and gender. Both page paths are built from the
     * seller's name.
     */
    private fun sendScreenAnalytics() {
        val page = sellerPage
        BaseAnalytics.screenViewForNoBasedClass(
            prefs.uuid().getOr(""),
            CustomerPreferences.slugify(userRepository.city, userRepository.uf),
            "lojista",
            userRepository.currentPostalCode,
            CurrentCampaign.instance.currentCampaign,
            "",
            "",
            CustomerPreferences.slugify("/lojista", page?.name),
            "",
            userRepository.cnpj,
            userRepository.gender,
            prefs.uuid().getOr(""),
            "",
            "/lojista/${page?.name}",
            "SellerPageActivity",
            System.currentTimeMillis()
        )
    }

    /**
     * Passed to the banner as its click tracker.
     */
    private fun sendBannerClickGa(tracking: BannerTracking) {
        BaseAnalytics.sendAnalytics(AnalyticsImpressionClickBlock(tracking, this))
    }

    /**
     * Passed to the banner, which calls it with a list URL to open the product list screen.
     */
    private fun goListProduct(url: String) {
        BottomNavigationActivity_.intent(this).listUrl(url).start()
    }

    /**
     * The layout must be set before the load, because presenter callbacks touch the lazy views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_page)
        sellerPresenter.loadSellerPage(sellerId)
    }

    /**
     * Unbinds the products presenter and cancels the seller presenter's pending work before
     * destruction.
     */
    override fun onDestroy() {
        productsPresenter.unBind()
        sellerPresenter.disposables.clear()
        // The typed null selects the overload that takes a NestedScrollView listener, which
        // detaches any scroll listener from the container.
        sellerPageContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onDestroy()
    }

    /**
     * Every menu item, including the home-as-up arrow, triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        sellerPageProgress.show()
    }

    override fun hideLoading() {
        sellerPageProgress.hide()
    }

    /**
     * The error itself is not inspected; every failure shows the same network-error empty view.
     */
    override fun showError(error: Throwable) {
        val emptyView = sellerEmptyView.bind(R.string.ops_title, R.string.network_error)
        emptyView.show()
        emptyView.setImage(br.com.talbetra.di.R.drawable.icon_ops)
        // The action retries the full page load for the same sellerId.
        emptyView.setAction(R.string.try_again, 0) {
            sellerPresenter.loadSellerPage(sellerId)
        }
    }

    /**
     * Hides the empty view that showError may have left visible.
     */
    override fun showContent() {
        sellerEmptyView.hide()
    }

    /**
     * Reached from showSellerPage only when the description is not blank.
     */
    override fun showDialog(name: String, description: String) {
        sellerDescription.show()
        sellerDescription.bind(name, description)
    }

    override fun onFollowed() {
        BaseAnalytics.sendAnalytics {
            ga(SellerReviewsClick)
        }
    }

    /**
     * Hides only the heading and the button; the list module itself is left as it is.
     */
    override fun errorLoadingProducts() {
        sellerProductListTextView.hide()
        sellerShowMoreProductsButton.hide()
    }

    /**
     * Each call adds a new BannerView to the container and makes the container visible. The banner
     * is tied to this activity's lifecycle.
     */
    override fun showShareMessage(platform: String, type: String, idBanner: String) {
        sellerBannerContainer.show()
        val bannerView = BannerView(this)
        bannerView
            .bind(
                Banner.Builder(
                    platform,
                    type
                ).setBannerId(idBanner)
                    .setSellerId(sellerId.toString())
                    .setTitle(bannerTitle)
                    .builder(),
                goToListProduct = ::goListProduct,
                sendClickTracking = ::sendBannerClickGa
            )
            .setLifeCycle(lifecycle)
            .also { sellerBannerContainer.addView(it) }
            .also { view ->
                view.addTrackingData(sellerPageContainer, CustomerPreferences.getScreenHeight(this@SellerPageActivity)) { tracking, _ ->
                    BaseAnalytics.sendAnalytics(AnalyticsImpressionViewBlock(tracking, this@SellerPageActivity))
                    true
                }
            }.setChangePositionListener { tracking ->
                BaseAnalytics.sendAnalytics(AnalyticsImpressionViewBlock(tracking, this@SellerPageActivity))
            }
    }

    companion object {
        /**
         * Intent extra key that the sellerId field reads.
         */
        const val SELLER_ID_EXTRA = "sellerIdExtra"
    }

}
