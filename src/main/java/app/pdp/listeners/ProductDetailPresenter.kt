/*
 * Loads a product, maps it to domain objects and drives the product view, analytics and load-time
 * metrics. getProduct derives productId and selectedSku from the raw id and requests the product,
 * optionally for one seller. handleResponse receives the Product, and handleHttpError also calls
 * it with null. handleResponse either shows the product directly or runs the custom-content use
 * case, whose consumers get this presenter and the mapped domain. showProduct stores the lateinit
 * product, parent and sku and then fills each view section, gated by toggles. showPersonalization
 * and showSku read those fields. Subscriptions collect in disposables and are cleared, with the
 * other handlers, in unbind.
 */
package app.pdp.listeners

import app.analytics.productdetail.ProductDetailAnalytics
import app.login.SchedulerTransformer
import app.pdp.mapper.toProductDomain
import app.reviews.ReviewCreateCarouselUseCase
import app.reviews.ReviewDomainCarouselBinder
import app.util.CustomerPreferences
import app.util.FeatureToggleChecker
import app.util.formatPrice
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.parseSelectedSkuFromQuery
import br.com.talbetra.domain.customcontent.GetCustomContentUseCase
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCase
import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCase
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.model.domain.stamp.StampDomain
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.offeronsite.usecase.GetOfferOnSiteStatusUseCase
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.uicomponents.text.TextUtils
import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.shoestock.R
import io.reactivex.disposables.CompositeDisposable
import lornerel.analytics.LorneRelBelvaRel
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.core.isAvailable
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.RetrofitException
import talbetra.com.napps.model.pdp.Product
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain
import talbetra.com.napps.utils.KpiRepository
import personalization.domain.PersonalizationFilter
import product.resolve.ImageUrlResolver
import product.resolve.ParentFinder
import product.resolve.ProductFilter
import product.resolve.SkuFinder
import product.resolve.SkuPathResolver
import product.resolve.StringTransform

open class ProductDetailPresenter(
    client: RestClient,
    view: ProductView,
    val kpiRepository: KpiRepository,
    var toggleRepository: ToggleRepository,
    val answersUseCase: SkuPathResolver,
    val imageUrlUseCase: ImageUrlResolver,
    val parentResolver: ParentFinder,
    val skuResolver: SkuFinder,
    val questionsVisibility: ProductFilter,
    val trackingUseCase: StringTransform,
    val personalizationResolver: PersonalizationFilter,
    var offerOnSiteStatusUseCase: GetOfferOnSiteStatusUseCase,
    var schedulerStrategies: SchedulerStrategies,
    var customContentUseCase: GetCustomContentUseCase,
    var adsVisibilityUseCase: GetAdsVisibilityRatioUseCase,
    val onSiteConfigUseCase: GetOnSiteConfigUseCase,
    val setOnSiteAlreadyAnimatedUseCase: SetOnSiteAlreadyAnimatedUseCase,
    val analytics: ProductDetailAnalytics,
    val lorneRelAnalytics: LorneRelBelvaRel,
    val photoReviewsHandler: ReviewDomainCarouselBinder,
    val reviewsHandler: ReviewCreateCarouselUseCase,
    val metricMonitor: MetricMonitor
) : BasePresenter<Product, ProductView>(client, view), ProductInteraction {
    /**
     * Holds the offer-on-site and custom-content subscriptions; clear() in unbind disposes them
     * but keeps the container reusable.
     */
    val disposables = CompositeDisposable()
    /**
     * Labels the KPI events sent when loading fails, with an empty label while still null.
     */
    var productId: String? = null
    /**
     * product, parent and sku are set only in showProduct; reading any of them earlier, as
     * getParent or showPersonalization do, throws UninitializedPropertyAccessException.
     */
    lateinit var product: ProductDomain
    /**
     * Empty means no sku came from the query, which lets showProduct show the parent's starting-at
     * price.
     */
    var selectedSku: String = ""
    lateinit var parent: ParentDomain
    lateinit var sku: SkuDomain
    /**
     * Works only with the freeGift toggle on. Each CART_GIFT item with gift skus yields one
     * FreeGift per gift sku, sharing that item's list URL, promotion unit and target price. For
     * example, items with 2 and 1 gift skus give three skus and three FreeGifts.
     */
    override fun showClosenessSkus(closenessDomain: ArrayList<ClosenessDomain>, skuDomain: SkuDomain) {
        val closenessGiftSkus = ArrayList<String>()
        val freeGiftList = ArrayList<FreeGift>()

        if (toggleRepository.freeGift()) {
            for (closenessItem in closenessDomain) {
                // The type check runs first, so additionalAttributes is dereferenced with !! only
                // for CART_GIFT items, where a null value throws.
                if (closenessItem.type == "CART_GIFT" && closenessItem.additionalAttributes!!.giftSkus.size > 0) {
                    closenessGiftSkus.addAll(closenessItem.additionalAttributes!!.giftSkus)

                    for (gift in closenessItem.additionalAttributes!!.giftSkus) {
                        // promotionUnit must match a FreeGiftPromotionUnitEnum constant exactly or
                        // valueOf throws IllegalArgumentException; a null promotionUnit or
                        // targetPriceInCents throws NullPointerException.
                        val freeGift = FreeGift(
                            mView.context,
                            closenessItem.listUrl,
                            FreeGiftPromotionUnitEnum.valueOf(closenessItem.promotionUnit!!),
                            closenessItem.targetPriceInCents!!.toLong(),
                            gift
                        )
                        freeGiftList.add(freeGift)
                    }
                }
            }

            // Both lists grow together, so the view is called only when at least one gift was
            // built.
            if (closenessGiftSkus.size > 0 && freeGiftList.size > 0) {
                mView.showGifts(closenessGiftSkus, freeGiftList, skuDomain)
            }
        }
    }

    /**
     * Asks the offer-on-site use case about the special attributes and passes hasOfferStatus to
     * setFavorite; stream errors are logged as warnings rather than errors.
     */
    override fun showSizes(specialAttributes: List<String>) {
        // The catch covers only exceptions thrown while building or subscribing. Errors emitted by
        // the stream go to the error lambda.
        try {
            disposables.add(
                offerOnSiteStatusUseCase.execute(specialAttributes)
                    .compose(SchedulerTransformer(schedulerStrategies, 1))
                    .subscribe({ response -> mView.setFavorite((response as OfferOnSiteResponse).hasOfferStatus) }, { ex: Throwable -> LOGGER.sendWarn(ProductDetailPresenter::class.java, "Error when cannot show qualified Stamp", ex, emptyList()) })
            )
        } catch (e: Exception) {
            LOGGER.sendError(ProductDetailPresenter::class.java, "Error OfferOnSiteResponse is null", e, emptyList())
        }
    }

    companion object {
        @JvmField
        val LOGGER: LoggerWrap = HandlerLogger
    }

    override fun hideSkeleton() {
        // Hands the config use case a callback for showOnSiteConfig; unbind later releases that
        // use case.
        onSiteConfigUseCase.invoke { mView.showOnSiteConfig(this) }
    }

    override fun getProduct(idProduct: String, sellerId: String?) {
        // productId and selectedSku both come from the same raw id.
        productId = CustomerPreferences.extractSku(idProduct)
        selectedSku = idProduct.parseSelectedSkuFromQuery()
        mView.showLoading()
        // A null seller id uses the plain request; otherwise the seller-specific overload is
        // called.
        if (sellerId == null) {
            execute(mApi.getServices()!!.getProduct(productId))
        } else {
            execute(mApi.getServices()!!.getProduct(productId, sellerId))
        }
    }

    /**
     * Ignores its argument and resolves from the stored product, so product must already be set.
     */
    override fun getParent(domain: ProductDomain): ParentDomain {
        return parentResolver.execute(product.parents, product.sku)
    }

    /**
     * HTTP errors take the null-response path: showOps, stopping the load metric and a KPI event.
     */
    override fun handleHttpError(e: RetrofitException?) {
        mView.hideLoading()
        handleResponse(null)
    }

    override fun showProduct(
        productDomain: ProductDomain
    ) {
        product = productDomain
        // The parent is found by the product sku; the sku is then found among that parent's skus,
        // using both the product sku and selectedSku.
        parent = parentResolver.execute(product.parents, product.sku)
        sku = skuResolver.findSku(parent.skus, product.sku, selectedSku)

        // Every parent-level section in this block needs a parent with a non-empty code.
        if (parent != null && parent.code.isNotEmpty()) {
            // Sized above the template attribute count so the appended reference row fits without
            // growing.
            val attributes = ArrayList<TemplateAttributeDomain>(product.templateAttributes.size + 2)
            mView.showProductDetails(product)

            if (!CustomerPreferences.isListEmpty(parent.images.details)) {
                mView.showImages(parent.images)
            }

            showStamps(sku)

            // An empty sku code skips all sku-level sections.
            if (sku.sku.isNotEmpty()) {
                showPersonalization(sku, null)
                mView.showSnackbar(sku.name)
                mView.showAttribute(sku.name, sku.sku)
                mView.showSkuImages(sku)
                mView.showSkuInfo(sku)
                mView.showSkuPrice(sku)
                mView.setSelectedParent(parent)
                mView.showParent(parent)

                // Only the first price is used, so an empty prices list throws
                // IndexOutOfBoundsException; its seller gets the sku's talbetraDelivery flag
                // before being shown.
                val priceDomain = sku.prices[0]
                priceDomain.seller.nesthoesDelivery = sku.talbetraDelivery

                if (!TextUtils.isNullOrEmpty(parent.code)) {
                    mView.showSellerInfo(sku, parent, priceDomain.seller)
                }
                // Shown only for a positive starting price with no query sku: startingAt 0, or any
                // selectedSku, skips it.
                if (parent.startingAt > 0 && selectedSku.isEmpty()) {
                    mView.showDescription(formatPrice(parent.startingAt))
                }
                // A zero sale price skips availability, seller and price; otherwise availability
                // chooses showEmptyState or hideRecommendations.
                if (priceDomain.saleInCents != 0) {
                    if (priceDomain.available) {
                        mView.showEmptyState()
                    } else {
                        mView.hideRecommendations()
                    }
                    mView.showSeller(priceDomain.seller)
                    mView.showPrice(priceDomain)
                }
                mView.showSkuSelection(sku)
            }

            // The sku code is appended after the product's template attributes as a reference row
            // titled by a string resource.
            if (product.templateAttributes.isNotEmpty()) {
                attributes.addAll(product.templateAttributes)
                val referrence = TemplateAttributeDomain(
                    mView.context.getString(R.string.text_reference),
                    sku.sku,
                    ""
                )
                attributes.add(referrence)
                mView.showTemplateAttributes(attributes, sku.longDescription)
            }
            // Needs store-config flag 32 on and the view reporting no stock.
            if (FeatureToggleChecker.isToggleEnabled(
                    mView.storeConfig,
                    32
                ) && !mView.hasStock()
            ) {
                mView.showBrand(parent.code)
            }
            val skus = parent.skus
            // Only a parent with exactly one sku gets its details shown directly.
            if (skus != null && skus.size == 1) {
                mView.showSkuDetails(skus[0])
            }
            mView.hideBanner()
        }
        // Questions need both the toggle and questionsVisibility.isSelectable; every other case
        // hides them.
        if (toggleRepository.pdpQuestionsAnswers()) {
            if (questionsVisibility.isSelectable(parent, product)) {
                val questionsDetail = product.questionsDetail
                val images = parent.images
                // A parent without images falls back to an empty list, so the image URL is
                // resolved from "".
                val imageDetails = if (images != null) images.details else ArrayList<String>()
                // An empty product code or no questions sends an empty QuestionsDetailDomain
                // instead of the product's own.
                mView.showQuestions(
                    if (questionsDetail.productCode.isEmpty() || questionsDetail.questions.size <= 0) {
                        QuestionsDetailDomain()
                    } else {
                        questionsDetail
                    },
                    ProductQuestionData(
                        product.name.orEmpty(),
                        parent.code.orEmpty(),
                        imageUrlUseCase.execute(
                            if (imageDetails.size > 0) imageDetails[0]
                            else ""
                        ),
                        parent.parentType.orEmpty(),
                        answersUseCase.execute(parent.code)
                    )
                )
            } else {
                mView.hideQuestions()
            }
        } else {
            mView.hideQuestions()
        }
        if (toggleRepository.lorneRelPdp()) {
            mView.showBuyButton()
        }
        if (toggleRepository.productHighlightStamp()) {
            mView.showStampList(
                sku.stamps
            )
        }

        if (toggleRepository.showProductReviewOnPdp()) {
            mView.hideDiscount()
            mView.showReviewsSummary(product.reviewsDetail)
            mView.showDiscount(
                product.reviewsDetail.numberOfReviews,
                product.reviewsDetail.rating.average
            )
            if(productDomain.reviewsDetail.reviews.isEmpty()) mView.hideReviews()
            // If no review with photos matches ReviewHasPhotosPredicate, hideSizes is called.
            if(!productDomain.reviewsDetailWithPhotos.reviews.stream().filter(ReviewHasPhotosPredicate.INSTANCE).findAny().isPresent) mView.hideSizes()
            // The carousel is built from the plain reviews; its result goes to showReviews
            // together with the review details.
            reviewsHandler.createCarousel(productDomain.reviewsDetail.reviews, { reviews -> mView.showReviews(reviews, productDomain.reviewsDetail) })
        } else {
            mView.hideReviews()
        }

        // The photo carousel loads whatever the review toggle says.
        photoReviewsHandler.loadCarousel(
            product.reviewsDetailWithPhotos.reviews,
            { images -> mView.showRecommendations(images) }
        )

        // Stops the PDP load metric as finished, even when the parent code was empty.
        clearSelection()
    }

    /**
     * Needs product and parent from showProduct. size is null from showProduct and the sku size
     * label from showSku. An enabled personalization shows the customization and hides shipping
     * options when unavailable; otherwise seller info is hidden.
     */
    fun showPersonalization(sku: SkuDomain, size: String?) {
        val personalizationDomain =
            personalizationResolver.filterPersonalizations(sku, product.personalizations)
        if (personalizationDomain.enable) {
            mView.showCustomization(
                product.reviewsDetail,
                size,
                parent.images,
                personalizationDomain,
                product.name ?: "",
                product.personalizationsWithNcard
            )
            mView.showSkuAvailability(sku)
            if (!personalizationDomain.available) mView.hideShippingOptions()
        } else {
            mView.hideSellerInfo()
        }
    }

    // Shows at most two named, visible, non-promotional stamps of the sku.
    fun showStamps(sku: SkuDomain?) {
        // Runs before the early return, so it happens on every call.
        mView.hideOps()
        // Returns when sku is null or store-config flag 42 is off.
        if (sku == null || !FeatureToggleChecker.isToggleEnabled(
                mView.storeConfig,
                42
            )
        ) {
            return
        }
        // Stamps [A visible, B blank name, C PROMOTIONAL, D visible, E visible] yield A and D;
        // null stamps yield an empty list.
        val list = sku.stamps?.filter {
            (it.name.isNullOrBlank() == false && it.visible == true && it.type != "PROMOTIONAL")
        }?.take(2) ?: emptyList()
        for (j in list.indices) {
            mView.showStamp(
                list[j]
            )
        }
    }

    override fun showMessage(message: String?) {
        // Only forwards the message to trackingUseCase; the view is untouched.
        trackingUseCase.execute(message)
    }

    /**
     * Only stamps with an image URL are checked, and every visible CLIENT_SEGMENTATION one shows
     * the segment and sets its image.
     */
    override fun showStamps(stamps: List<StampDomain>) {
        val stampsWithImage = stamps.filter { !it.imageUrl.isNullOrBlank() }
        for (stamp in stampsWithImage) {
            if (stamp.visible == true && stamp.type.equals("CLIENT_SEGMENTATION")) {
                mView.showClientSegmentation()
                mView.setClientSegmentationImage(stamp.imageUrl)
            }
        }
    }

    override fun handleResponse(productResponse: Product?) {
        if (productResponse != null) {
            val productDomain = productResponse.toProductDomain()
            // With custom content on, loading stays visible and the consumers handle the result
            // instead of the direct showProduct call.
            if (toggleRepository.isPDPCustomContentEnable()) {
                disposables.add(
                    customContentUseCase.execute(productDomain.product)
                        .compose(SchedulerTransformer(schedulerStrategies, 3))
                        .subscribe(
                            ProductContentConsumer(this, productDomain),
                            ProductErrorConsumer(this, productDomain)
                        )
                )
            } else {
                mView.hideLoading()
                showProduct(productDomain)
            }
        } else {
            // Null response: stop the load metric, hide loading, showOps and log a KPI event
            // labelled with the product id.
            clearSelection()
            mView.hideLoading()
            mView.showOps()
            kpiRepository.trackEventWithLabel(productId.orEmpty(), "handleResponse == null")
        }
    }

    override fun handleResponseError(responseProduct: Product?) {
        mView.hideLoading()
        mView.showOps()
        clearSelection()
        // Same steps as the null response but with an empty KPI label.
        kpiRepository.trackEventWithLabel(productId.orEmpty(), "")
    }

    override fun showShipping(
        cep: String,
        provider: String,
        shippingModels: List<ShippingModel>?,
        sku: PriceDomain
    ) {
        // Shipping results are only forwarded to analytics.
        analytics.sendShippingCalculationEvent(cep, provider, shippingModels, sku)
    }

    override fun clearSelection() {
        // Stops the PDP_LOAD_ATTRIBUTE metric tagged as finished; resetView sets the init-view
        // value without stopping.
        metricMonitor.attribute("PDP_LOAD_ATTRIBUTE", "PDP_LOAD_FINISHED").stop()
    }

    override fun showTitle(title: String) {
        // The product view event is sent with the sku extracted from the title argument.
        analytics.sendProductDetailViewEvent(CustomerPreferences.extractSku(title))
    }

    override fun showAdsCarousel(title: String, products: List<LorneRelCarouselProduct>) {
        lorneRelAnalytics.sendShowcaseEvent(title, products, Page.DETAIL_PAGE_VIEW)
    }

    override fun showVideo(productSku: String) {
        // Sends an add-to-cart analytics event for the given sku.
        analytics.sendAddToCartEvent(productSku)
    }

    override fun showSku(sku: SkuDomain) {
        // Reads the first price, so an empty list throws; personalization is refreshed with the
        // size label only when the price has a seller.
        val price = sku.prices[0]
        if (price != null) {
            showStamps(sku)
            if (price.seller != null) {
                price.seller.nesthoesDelivery = sku.talbetraDelivery
                showPersonalization(sku, sku.size.label)
            }

            mView.showSeller(price.seller)
            mView.showPrice(price)
        }
    }
    override fun showSelectedSku(sku: SkuDomain) {
        // Same availability split as in showProduct.
        if (sku.isAvailable()) {
            mView.showEmptyState()
        } else {
            mView.hideRecommendations()
        }
    }

    override fun resetView() {
        metricMonitor.attribute("PDP_LOAD_ATTRIBUTE", "PDP_LOAD_INIT_VIEW")
    }

    override fun getStockLabel(stockLevel: Int, threshold: Int): String {
        // "bottom" when threshold exceeds four times the stock: stock 2 with threshold 9 gives 9 >
        // 8, "bottom"; threshold 8 gives "top".
        return if (threshold > stockLevel * 4) "bottom" else "top"
    }

    override fun showContent() {
        // Starts the PDP_LOAD_TIME metric.
        metricMonitor.start("PDP_LOAD_TIME")
    }

    override fun unbind() {
        onSiteConfigUseCase.unbind()
        photoReviewsHandler.unbind()
        reviewsHandler.unbind()
        // Disposes open offer and custom-content subscriptions after the handlers are released.
        disposables.clear()
    }

}
