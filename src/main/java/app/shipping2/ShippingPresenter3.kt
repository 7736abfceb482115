package app.shipping2

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCase
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import br.com.talbetra.shipping.model.Shipping
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.core.notMatcherText
import rx.Observable

/**
 * Presenter for the zip-code shipping lookup. It keeps the attached view and every subscription it
 * starts in one CompositeDisposable.
 */
class ShippingPresenter3(
    private val calculateShippingUseCase: CalculateShippingUsecase,
    internal val updatePostalCodeUseCase: UpdatePostalCodeUseCase,
    private val getZipCodeObjectUseCase: GetZipCodeObjectUseCase,
    private val postalCodeEligibleUseCase: PostalCodeEligibleUseCase,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    internal val schedulerStrategies: SchedulerStrategies
) : ShippingPresenter2 {

    /**
     * Set once a full-length zip fails the mask check. While it is set, queryShipping no longer
     * calls showRetry.
     */
    private var zipCodeInvalid: Boolean = false
    /**
     * Blocks a second shipping calculation while one is running. Only the error handler clears it.
     */
    private var requestInFlight: Boolean = false
    internal var onUpdated: (() -> Unit)? = null
    private var view: ShippingView2? = null
    private var zipCode: String = ""
    private val disposables = CompositeDisposable()
    /**
     * Read from the view on first access and then cached. Attach the view before the first
     * full-length zip arrives; a later view does not change it.
     */
    private val zipCodeMask: String by lazy { view?.getZipCode().orEmpty() }

    override fun clear() {
        view?.apply {
            showRetry()
            resetState()
        }
    }

    override fun attachView(view: ShippingView2): ShippingPresenter2 {
        this.view = view
        return this
    }

    /**
     * Stores the raw zip, then runs validation and requests only at full length. view!! throws if
     * attachView was never called.
     */
    override fun queryShipping(
        zipCode: String,
        zipCodeMasked: String,
        zipCodeLength: Int,
        shipping: Shipping,
        removeDiscounts: Boolean
    ): Observable<String> {
        // Single-item stream carrying the typed zip code
        return Observable.just(zipCode)
            .doOnNext { this.zipCode = it; if (!zipCodeInvalid) view!!.showRetry() }
            .doOnNextIfTextIsValid(
                zipCodeLength,
                shipping = shipping,
                zipCodeMasked = zipCodeMasked,
                removeDiscounts = removeDiscounts
            )
    }

    /**
     * Runs after a shipping result arrives, and also after UpdateZipCodeAction saves the code.
     */
    override fun executeWhenReady(onUpdated: (() -> Unit)?) {
        this.onUpdated = onUpdated
    }

    private fun Observable<String>.doOnNextIfTextIsValid(
        zipCodeLength: Int,
        shipping: Shipping,
        zipCodeMasked: String,
        removeDiscounts: Boolean
    ): Observable<String> = doOnNext {
        // Other lengths do nothing here. With zipCodeLength 8, only the eighth character starts
        // any work.
        if (it.length == zipCodeLength) {
            // A full-length code that fails the mask shows the empty state and starts neither
            // request.
            if (it.notMatcherText(zipCodeMask)) {
                this@ShippingPresenter3.zipCodeInvalid = true
                view?.showEmptyState()
                return@doOnNext
            }

            if (it.length != zipCodeLength) {
                view!!.setEnabled(it.isNotEmpty())
                return@doOnNext
            }

            // Input stays disabled while loading. Only the calculation's error handler re-enables
            // it.
            view?.setEnabled(false)
            view?.showLoading()

            // The eligibility check below still runs on every full-length input, even while a
            // calculation is in flight.
            if (!requestInFlight) {
                this@ShippingPresenter3.requestInFlight = true

                (calculateShippingUseCase.execute(
                    it,
                    shipping.sku,
                    shipping.sellerId,
                    shipping.width,
                    shipping.height,
                    shipping.depth,
                    shipping.weight,
                    false,
                    removeDiscounts,
                    shipping.priceWithDiscounts
                )).compose { flowable -> schedulerStrategies.applyScheduler(flowable) }
                    .map {
                        // executeUpdate runs inside the map for each emitted result, before
                        // onUpdated is called.
                        ShippingTransform.executeUpdate(
                            zipCode = it.postalCode,
                            zipCodeId = it.zipCodeId,
                            from = it.from,
                            shipping = it.getShipping(),
                            typeZipCode = it.typeZipCode
                        )
                    }.subscribe(
                        { onUpdated?.invoke() },
                        {
                            // Clearing the flag lets the next full-length input start a new
                            // calculation.
                            requestInFlight = false
                            view?.apply {
                                showEmptyState()
                                setEnabled(true)
                            }

                        }).also {
                        disposables.add(it)
                    }
            }

            // Eligibility uses the sanitized code, while the zipCode property keeps the raw text.
            val postalCodeClean = sanitizePostalCodeUseCase.execute(it)
            disposables.add(
                postalCodeEligibleUseCase.execute(postalCodeClean)
                    .compose { single -> schedulerStrategies.applyScheduler(single) }
                    .subscribe(
                        {
                            // zipCode here is the property set in queryShipping, not this lambda's
                            // value.
                            ShippingTransform.executeUpdateEligibility(
                                eligibility = it,
                                zipCode = zipCode,
                                postalCodeClean = postalCodeClean,
                                view = view,
                                getZipCodeObjectUseCase = getZipCodeObjectUseCase,
                                zipCodeMasked = zipCodeMasked,
                                schedulerStrategies = schedulerStrategies
                            )
                        },
                        {}
                    )
            )
        }
    }
}
