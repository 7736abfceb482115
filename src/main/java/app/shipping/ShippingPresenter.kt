/*
 * Decides whether a product page shows a free-shipping indicator. requestShipping validates the
 * stored postal code, sends a one-item shipping request built from the SKU, and turns the response
 * or error into a ShippingView call. One CompositeDisposable holds the subscription. Each valid
 * request clears it first, and detachView disposes it.
 */
package app.shipping

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.fulfillment.GetShippingUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.model.request.fulfillment.Product
import br.com.talbetra.model.request.fulfillment.ShippingGroup
import br.com.talbetra.model.request.fulfillment.ShippingItem
import br.com.talbetra.model.request.fulfillment.ShippingRequest
import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCase
import br.com.talbetra.user.UserRepository
import app.pdp.price.EmptyPriceException
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.core.firstSellerId
import talbetra.com.napps.core.price
import talbetra.com.napps.pdp.domain.SkuDomain

class ShippingPresenter(
    private val view: ShippingView,
    private val userRepository: UserRepository,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    private val validatePostalCodeUseCase: ValidatePostalCodeUseCase,
    private val logger: LoggerWrap,
    private val getShippingUseCase: GetShippingUseCase,
    private val schedulerStrategies: SchedulerStrategies
): ShippingContract{

    /**
     * Holds at most one live shipping request, because each valid call clears it before adding a
     * new one.
     */
    private val disposables = CompositeDisposable()

    override fun requestShipping(sku: SkuDomain, isPriority: Boolean, freeShipping: Boolean) {

        val postalCode = userRepository.currentPostalCode
        // This check runs before clear, so an invalid code leaves any earlier request running.
        if (!validatePostalCodeUseCase.execute(postalCode)) {
            view.showPostalCodeRequest(sku)
            return
        }

        disposables.clear()

        // This runs after clear, so a SKU without prices cancels the earlier request and logs a
        // warning with the SKU code. The view is not changed.
        if (sku.prices.isEmpty()) {
            logger.sendWarn(
                ShippingPresenter::class.java,
                "Price is empty",
                EmptyPriceException.EMPTY_PRICE,
                listOf("SKU" to sku.sku)
            )
            return
        }

        // Depth is sent as length and isPriority as preSale. The raw postal code was validated,
        // but the sanitized one is sent.
        val shippingItem = ShippingItem(
            freeShipping = freeShipping,
            shippingGroup = ShippingGroup(
                product = Product(
                    height = sku.heightInCm.toInt(),
                    length = sku.depthInCm.toInt(),
                    preSale = isPriority,
                    priceWithDiscounts = sku.price().finalPriceWithoutPaymentBenefitDiscount,
                    skuCode = sku.sku,
                    weight = sku.weightInGrams,
                    width = sku.widthInCm.toInt()
                ),
                sellerId = sku.firstSellerId()
            ),
            zipCode = sanitizePostalCodeUseCase.execute(postalCode)
        )

        val disposable = getShippingUseCase.getShippingInformation(ShippingRequest(arrayListOf(shippingItem)))
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe({ shipping ->
                if (shipping.isEmpty() || shipping[0].freeShipping.not()) {
                    view.hideFreeShipping()
                } else {
                    view.showFreeShipping()
                }
            }, {
                Timber.e(it)
                // On failure, a caller expecting free shipping is asked for a postal code again.
                // Otherwise the indicator is hidden.
                if (freeShipping) {
                    view.showPostalCodeRequest(sku)
                } else {
                    view.hideFreeShipping()
                }
            })

        disposables.add(disposable)
    }

    override fun detachView() {
        // Unlike clear, dispose makes any later add dispose at once, so requests made after
        // detaching never update the view.
        disposables.dispose()
    }
}
