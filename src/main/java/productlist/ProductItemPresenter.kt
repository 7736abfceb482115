/*
 * Binds one product list item to its ProductListCallbacks view: prices, discount, installments,
 * payment promo, stamps and, behind a toggle, shipping information. bindProduct is the entry
 * point. When the item has no price, it hands getProductPrice a callback that renders the updated
 * item and sends analytics; otherwise it renders at once. renderProduct drives the view through a
 * fixed order of callbacks. It may also start a shipping lookup, held in compositeDisposable, that
 * notifies the view again when it succeeds. showStamp resolves each selected stamp and calls the
 * view method for its subtype.
 */
package productlist

import app.product.longpress.ProductListCallbacks
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.firebaseanalytics.GetProductFirebaseAnalyticsEventListUseCase
import br.com.talbetra.domain.fulfillment.GetShippingUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.product.GetProductPriceBySellerUseCase
import br.com.talbetra.domain.product.GetProductPriceUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import br.com.talbetra.model.request.fulfillment.Product
import br.com.talbetra.model.request.fulfillment.ShippingGroup
import br.com.talbetra.model.request.fulfillment.ShippingItem
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.productlist.stamp.InvalidStamp
import br.com.talbetra.productlist.stamp.LogisticStamp
import br.com.talbetra.productlist.stamp.ProductHighlightStamp
import br.com.talbetra.productlist.stamp.ProductStamp
import br.com.talbetra.productlist.stamp.PromotionalStamp
import br.com.talbetra.productlist.stamp.SeasonalStamp
import br.com.talbetra.productlist.stamp.SkuCouponStamp
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import br.com.talbetra.user.UserRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talbetra.com.napps.lst.analytics.firebaseanalytics.ProductListFirebaseAnalytics
import timber.log.Timber

/**
 * The coroutine dispatchers default to Dispatchers.IO and Dispatchers.Main and can be replaced
 * through the constructor.
 */
class ProductItemPresenter(

    val view: ProductListCallbacks,
    val paymentPromoUseCase: GetPaymentPromoTypeUseCase,
    val stampConfigUseCase: GetStampConfigUseCase,
    val firstValidStampUseCase: GetFirstValidStampForTypeUseCase,
    val productPriceUseCase: GetProductPriceUseCase,
    val productPriceBySellerUseCase: GetProductPriceBySellerUseCase,
    val shippingUseCase: GetShippingUseCase,
    val userRepository: UserRepository,
    val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    val productListFirebaseAnalyticsUseCase: GetProductFirebaseAnalyticsEventListUseCase,
    val firebaseAnalytics: ProductListFirebaseAnalytics,
    val toggleRepository: ToggleRepository,
    val logger: LoggerWrap,

    val schedulerStrategies: SchedulerStrategies,

    val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
    val dispatcherMain: CoroutineDispatcher = Dispatchers.Main

) {

    /**
     * Holds each shipping-lookup subscription that renderProduct starts; disposing it cancels
     * every pending lookup at once.
     */
    val compositeDisposable = CompositeDisposable()

    fun bindProduct(productItemViewModel: ProductItemViewModel, idCanal: Int, position: Int) {
        view.onWishToggled()
        // The explicit == false comparison sends only a false result down the fetch path; any
        // other result renders immediately.
        if (productItemViewModel.hasProductPrice() == false) {

            // The callback takes searchEngine from the item as first bound, not from the updated
            // one. Analytics go to their own IO coroutine, so rendering does not wait on them.
            val unitaryPriceInterested: CallbackUnitaryPrice = { productItemViewModelUpdated ->

                val searchEngine = productItemViewModel.searchEngine
                CoroutineScope(dispatcherIO).launch {
                    sendAnalyticsEvents(this@ProductItemPresenter, productItemViewModel, position, searchEngine)
                }

                renderProduct(productItemViewModelUpdated, position)
            }

            // The price lookup runs on dispatcherIO. On this path, rendering happens only through
            // the callback above.
            CoroutineScope(dispatcherIO).launch {
                getProductPrice(this@ProductItemPresenter, productItemViewModel, idCanal, unitaryPriceInterested)
            }
        } else {
            renderProduct(productItemViewModel, position)
        }
    }

    fun showStamp(stamp: Stamp) {
        // stampConfigUseCase turns the raw stamp into a concrete subtype; InvalidStamp is only
        // logged and nothing is shown.
        when (val stampToShow = stampConfigUseCase.execute(stamp)) {
            InvalidStamp -> Timber.e("Invalid stamp to show : $stamp")
            is SeasonalStamp -> view.onSortChanged(stampToShow.imageUrl)
            is SkuCouponStamp -> view.onSearchSubmitted(stampToShow.discount)
            is PromotionalStamp -> view.onFilterSelected(stampToShow.stampName)
            is ProductStamp -> view.onMessageShown(stampToShow.imageUrl)
            is LogisticStamp -> view.onCategoryOpened(stampToShow.imageUrl)
            is ProductHighlightStamp -> view.onLinkClicked(stampToShow.imageUrl)
        }
    }

    fun renderProduct(productItemViewModel: ProductItemViewModel, position: Int) {
        // When the toggle is off, shippingInfo is set to an empty string and no lookup is made.
        if (toggleRepository.shippingInformationRequest()) {

            // A non-null shippingInfo, even an empty one, is reused and shown at once. Only null
            // leads to a new lookup.
            productItemViewModel.shippingInfo?.let {
                view.onProductLongPressed(productItemViewModel)
            } ?: let {


                val postalCode = sanitizePostalCodeUseCase.execute(
                    userRepository.currentPostalCode
                )

                // An empty sanitized postal code skips the lookup and leaves shippingInfo null, so
                // a later render tries again.
                if (postalCode.isNotEmpty()) {
                    // The request carries this one item. Depth is sent as length, and the price
                    // excludes the payment-benefit discount. The SKU falls back to the product
                    // code when firstSku is empty.
                    val shippingRequest =
                        ShippingRequest(
                            mutableListOf(
                                ShippingItem(
                                    shippingGroup = ShippingGroup(
                                        product = Product(
                                            height = productItemViewModel.height,
                                            length = productItemViewModel.depth,
                                            preSale = productItemViewModel.preSale,
                                            priceWithDiscounts = productItemViewModel.finalPriceWithoutPaymentBenefitDiscount,
                                            skuCode = if (productItemViewModel.firstSku.isEmpty())
                                                productItemViewModel.code else productItemViewModel.firstSku,
                                            weight = productItemViewModel.weight,
                                            width = productItemViewModel.width
                                        ),
                                        sellerId = productItemViewModel.sellerId
                                    ),
                                    freeShipping = productItemViewModel.freeShippingEnable,
                                    zipCode = postalCode
                                )
                            )
                        )

                    compositeDisposable.add(
                        shippingUseCase.getShippingInformation(
                            shippingRequest
                        ).compose { schedulerStrategies.applyScheduler(it) }
                            .subscribe(
                                {
                                    // Only the first shipping option's label is kept, with a null
                                    // label stored as empty. An empty result leaves shippingInfo
                                    // null, but the view is still notified.
                                    it.firstOrNull()?.run {
                                        productItemViewModel.shippingInfo = label.orEmpty()
                                    }
                                    view.onProductLongPressed(productItemViewModel)
                                },
                                {
                                    // Errors are only printed: shippingInfo stays null and the
                                    // view is not notified again.
                                    it.printStackTrace()
                                    Unit
                                }
                            )
                    )
                }
            }
        } else {
            productItemViewModel.shippingInfo = ""
        }


        // This call does not wait for the lookup started above; its result arrives later through a
        // second onProductLongPressed.
        view.onItemAction(productItemViewModel, position)

        // A discount of zero or below goes to onEmptyState.
        if (productItemViewModel.discountPercent > 0) {

            view.onPageChanged(productItemViewModel.discountPercent)

        } else {
            view.onEmptyState()
        }

        if (productItemViewModel.hasProductPrice() == false) {
            view.onBuyClicked()
        } else {
            view.onRetryClicked()
        }

        productItemViewModel.run {
            // A positive startingPrice takes precedence over sale and list prices.
            if (startingPrice > 0) {
                view.onShowLoading()
                view.onSizeSelected(startingPrice)
                view.onScrollEnd()
            } else {
                // Example: listPrice 100 and salePrice 80 call showDiscountPrice(100) and show 80.
                // With salePrice 0, or with listPrice 100 and salePrice 120, onScrollEnd runs and
                // 100 is shown.
                var shownPrice = if (salePrice > 0 && listPrice > salePrice) {
                    view.showDiscountPrice(listPrice)
                    salePrice
                } else {
                    view.onScrollEnd()
                    listPrice
                }
                // A non-positive shown price skips onSizeSelected, but onRefresh still runs.
                if (shownPrice > 0) view.onSizeSelected(shownPrice)
                view.onRefresh()
            }
        }

        // One installment or none hides the installment display.
        if (productItemViewModel.installments.numberOfInstallments > 1) {
            view.showInstallments(productItemViewModel.installments)
        } else {
            view.hideInstallments()
        }

        productItemViewModel.run {
            // The payment method, its installment and discountPrice go to the promo use case, and
            // its result is handed straight to the view.
            view.onPromoSelected(
                paymentPromoUseCase.execute(
                    PaymentPromoInfo(paymentMethod, paymentMethodInstallment, discountPrice)
                )
            )
        }

        val stamps = productItemViewModel.stamps

        // onClose runs on every render, before any stamp is shown and even when there are no
        // stamps.
        view.onClose()

        if (stamps.isNotEmpty()) {
            // Unlike the three stamps below, these two are passed to showStamp without checking
            // the type returned by the use case.
            showStamp(firstValidStampUseCase.execute(stamps, "PROMOTIONAL"))
            showStamp(firstValidStampUseCase.execute(stamps, "CLIENT_SEGMENTATION"))

            val validProductStamp =
                firstValidStampUseCase.execute(stamps, "PRODUCT")
            // The type check confirms that a PRODUCT stamp was actually found before showing it;
            // the same pattern follows for LOGISTIC and PRODUCT_HIGHLIGHT.
            if (validProductStamp.type == "PRODUCT") {
                showStamp(validProductStamp)
            }

            val logisticStamp =
                firstValidStampUseCase.execute(stamps, "LOGISTIC")
            if (logisticStamp.type == "LOGISTIC") {
                showStamp(logisticStamp)
            }

            val productHighlightStamp =
                firstValidStampUseCase.execute(stamps, "PRODUCT_HIGHLIGHT")
            if (productHighlightStamp.type == "PRODUCT_HIGHLIGHT") {
                showStamp(productHighlightStamp)
            }
        }
    }

}


/**
 * Called with the item once its price has been loaded.
 */
typealias CallbackUnitaryPrice = (ProductItemViewModel) -> Unit
