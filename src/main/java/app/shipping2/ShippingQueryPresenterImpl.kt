/*
 * Drives a shipping query view from a typed zip code by starting a shipping calculation and a
 * postal code eligibility lookup. queryShipping wraps the code in a single-item stream. Once that
 * stream is subscribed, the code is stored and, if it has the full length and passes the mask
 * check, both requests start and their subscriptions go into disposables. The view is dereferenced
 * with !! inside the stream, so attachView must be called before subscribing. Results go to
 * ShippingResponseHandler, ShippingErrorHandler and ZipCodeSubscriber, which receive the presenter
 * itself, while executeWhenReady stores the callback that UpdateZipCodeAction runs after saving.
 */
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

internal class ShippingQueryPresenterImpl(
    private val calculateShippingUseCase: CalculateShippingUsecase,
    internal val updatePostalCodeUseCase: UpdatePostalCodeUseCase,
    internal val getZipCodeObjectUseCase: GetZipCodeObjectUseCase,
    private val postalCodeEligibleUseCase: PostalCodeEligibleUseCase,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    internal val schedulerStrategies: SchedulerStrategies
) : ShippingQueryPresenter {

    /**
     * Set to true when a full-length code fails the mask check, and while true queryShipping skips
     * showRetry. It is private and only ever assigned true here, so once set it stays set for this
     * presenter's life.
     */
    private var zipCodeInvalid: Boolean = false
    /**
     * Blocks a second shipping calculation while one is running. The result and error handlers
     * clear it.
     */
    internal var isRequestInFlight: Boolean = false
    /**
     * Run by UpdateZipCodeAction after the postal code is saved; while null, nothing runs.
     */
    internal var onUpdated: (() -> Unit)? = null
    internal var view: ShippingQueryViewContract? = null
    /**
     * Holds the latest code given to queryShipping, which ZipCodeSubscriber later receives as the
     * code to save.
     */
    internal var zipCode: String = ""
    /**
     * Collects the subscriptions of every calculation and eligibility lookup started by the
     * stream.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Read from the view the first time the mask check runs and then kept; if the view is null at
     * that moment, the mask stays empty from then on.
     */
    private val zipCodeMask: String by lazy { view?.getZipCode().orEmpty() }

    /**
     * Does nothing when no view is attached; otherwise shows retry first and then resets the view
     * state.
     */
    override fun clear() {
        view?.apply {
            showRetry()
            resetState()
        }
    }

    /**
     * Returns the presenter itself so that attaching can be chained with a query.
     */
    override fun attachView(view: ShippingQueryViewContract): ShippingQueryPresenter {
        this.view = view
        return this
    }

    /**
     * The returned stream is cold: nothing runs until it is subscribed, and each subscription
     * repeats the checks and may start new requests.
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
     * Runs after UpdateZipCodeAction saves the code.
     */
    override fun executeWhenReady(onUpdated: (() -> Unit)?) {
        // Replaces any earlier callback, and passing null removes it.
        this.onUpdated = onUpdated
    }

    /**
     * Runs the validation for each emitted code. For example, with zipCodeLength 8, "1234" does
     * nothing, while "12345678" goes on to the mask check.
     */
    private fun Observable<String>.doOnNextIfTextIsValid(
        zipCodeLength: Int,
        shipping: Shipping,
        zipCodeMasked: String,
        removeDiscounts: Boolean
    ): Observable<String> = doOnNext {
        // Codes shorter or longer than zipCodeLength cause no view call and no request.
        if (it.length == zipCodeLength) {
            // When notMatcherText returns true for the mask, neither request starts and the view
            // only shows its empty state.
            if (it.notMatcherText(zipCodeMask)) {
                this@ShippingQueryPresenterImpl.zipCodeInvalid = true
                view?.showEmptyState()
                return@doOnNext
            }

            if (it.length != zipCodeLength) {
                view!!.setClearButtonVisible(it.isNotEmpty())
                return@doOnNext
            }

            // The clear button stays hidden while loading. Only the calculation's error handler
            // shows it again.
            view?.setClearButtonVisible(false)
            // Loading is shown even when a calculation is already in flight and no new one starts.
            view?.showLoading()

            // A second full-length code that arrives during a calculation gets no calculation of
            // its own, but it still gets the eligibility lookup below.
            if (!isRequestInFlight) {
                this@ShippingQueryPresenterImpl.isRequestInFlight = true

                // Sends the emitted code, the Shipping item's size, weight and price, a fixed
                // false flag and removeDiscounts, then maps the response with
                // ShippingDomainMapper.
                disposables.add(
                    calculateShippingUseCase.execute(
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
                    ).compose { flowable -> schedulerStrategies.applyScheduler(flowable) }
                        .map(ShippingDomainMapper)
                        .subscribe(ShippingResponseHandler(this@ShippingQueryPresenterImpl), ShippingErrorHandler(this@ShippingQueryPresenterImpl))
                )
            }

            // The eligibility lookup is not guarded by isRequestInFlight, so it runs for every
            // full-length code that passes the mask check.
            val postalCodeClean = sanitizePostalCodeUseCase.execute(it)
            // Errors from this lookup go to NoOpErrorCallback.instance instead of to the view.
            disposables.add(
                postalCodeEligibleUseCase.execute(postalCodeClean)
                    .compose { single -> schedulerStrategies.applyScheduler(single) }
                    .subscribe(
                        // The clean code is looked up; zipCode, the property set in queryShipping,
                        // is the one saved.
                        ZipCodeSubscriber(this@ShippingQueryPresenterImpl, postalCodeClean, zipCode),
                        NoOpErrorCallback.instance
                    )
            )
        }
    }
}
