/*
 * Configure this presenter through the chained setters, then call loadSku, which reads the stored
 * zip code, zip length, auto-search flag and view at that moment. Each calculated option is
 * resolved into a ShippingModel in turn, and the whole list reaches the view in one callback.
 */
package app.shipping2

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import br.com.talbetra.shipping.domain.ShippingDomain
import br.com.talbetra.shipping.domain.ShippingResponsibility
import br.com.talbetra.shipping.model.ShippingModel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import talbetra.com.napps.core.transformToShipping
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Product-page shipping: calculates a sku's options for the zip code and labels each one through
 * the chain of responsibilities (super express first, then normal), as ShippingChainDefinition
 * wires it.
 */
class ShippingPresenter(
    private val calculateShippingUsecase: CalculateShippingUsecase,
    private val normalShippingResponsibility: ShippingResponsibility,
    private val superExpressShippingResponsibility: ShippingResponsibility,
    private val schedulerStrategies: SchedulerStrategies
) : PdpShippingBuilder {

    /**
     * This is nullable: with no view set, results and errors are dropped.
     */
    private var view: ShippingView? = null
    private var autoSearch = false
    private var zipCode: String? = null
    private var zipLength = 0
    /**
     * Holds only the latest calculation, because loadSku clears it before adding a new one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each setter returns this, so the calls can be chained.
     */
    override fun setView(view: ShippingView): PdpShippingBuilder = apply { this.view = view }

    override fun setAutoSearch(autoSearch: Boolean): PdpShippingBuilder = apply { this.autoSearch = autoSearch }

    override fun setZipCode(zipcode: String?): PdpShippingBuilder = apply { this.zipCode = zipcode }

    override fun setZipLength(zipLength: Int): PdpShippingBuilder = apply { this.zipLength = zipLength }

    override fun loadSku(sku: SkuDomain) {
        val zip = zipCode
        // Without auto search or a full zip code there is nothing to query.
        if (!autoSearch || zip == null || zip.length != zipLength) {
            // With zipLength 8 and zip "0123" (length 4), this only hides the loading indicator. A
            // null zip or autoSearch false does the same.
            view?.hideShippingLoading()
            return
        }
        val shipping = sku.transformToShipping()
        // Disposes any calculation still running, so a late answer for an older sku cannot
        // overwrite this one.
        disposables.clear()
        // concatMap resolves the options one by one and keeps their order. toList emits once,
        // after every option resolves, and a failure in any resolve reaches the error handler.
        disposables.add(
            calculateShippingUsecase.execute(
                zip, shipping.sku, shipping.sellerId, shipping.width, shipping.height, shipping.depth,
                shipping.weight, shipping.preSale, false, shipping.priceWithDiscounts
            )
                .flatMap { list -> Flowable.fromIterable(list).concatMap(::resolve).toList().toFlowable() }
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({ options ->
                    view?.hideShippingLoading()
                    // An empty option list is reported as an error.
                    if (options.isEmpty()) {
                        view?.error()
                    } else {
                        view?.showSelectedShipping(options.first(), options.first().description)
                        view?.showShippingOptions(options, sku.sku)
                    }
                }, {
                    view?.hideShippingLoading()
                    view?.error()
                })
        )
    }

    private fun resolve(domain: ShippingDomain): Flowable<ShippingModel> {
        // The normal responsibility gets the domain before super express is chained to it, because
        // super express hands on to it.
        normalShippingResponsibility.setShippingCalculated(domain)
        // Passes the hour of day (0–23, in the device time zone); for example, at 14:30 the value
        // is 14.
        return superExpressShippingResponsibility
            .addRuler(normalShippingResponsibility)
            .setShippingCalculated(domain)
            .withDate(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            .execute()
    }
}
