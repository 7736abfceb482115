/*
 * Screen for a product's additional offers. In init it pushes the selected sku into the buy-box
 * module, binds the product to the mini view and subscribes to the module's shipping stream, which
 * can open a ShippingBottomSheet. ShippingResultHandler then writes the sheet's result back into
 * the buy box. mProduct, mSku, mBuyBoxModule and mSkuMiniView must all be set before init, and
 * finish also reads mProduct.
 */
package app.buybox2

import analytics.AnalyticsTracker
import com.shoestock.R
import talbetra.com.napps.buybox.BuyBoxModule
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import rx.subscriptions.CompositeSubscription
import app.shipping2.ShippingBottomSheet

open class ProductOffersActivity : BaseActivity() {

    lateinit var mProduct: ProductDomain
    lateinit var mSku: SkuDomain
    lateinit var mBuyBoxModule: BuyBoxModule
    private var shippingFragment: ShippingBottomSheet? = null
    /**
     * Created on first use in init, and only the outer shipping subscription is added to it.
     */
    private val compositeDisposable: Lazy<CompositeSubscription> = lazy { CompositeSubscription() }
    lateinit var mSkuMiniView: SkuMiniView

    override fun pageType(): String = ""

    override fun finish() {
        // Logs the back event, tagged with the product type, before the normal finish.
        AnalyticsTracker.trackEvent(this.context, "mais_ofertas_voltar", this.mProduct.productType.name)
        super.finish()
    }

    override fun screenName(): String = ""

    override fun pageLocation(): String {
        val s = this::class.simpleName
        // Falls back to an empty string when the class has no simple name, for example an
        // anonymous subclass.
        return s ?: ""
    }

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun init() {
        super.init()
        this.setTitle(this.getString(R.string.more_offer))
        super.showOptionMenu(false)
        val module = this.mBuyBoxModule
        module.updateSku(this.mSku)
        this.mBuyBoxModule
        this.mSkuMiniView.bindProduct(this.mProduct)
        // A single sheet instance is reused, so the isAdded check below keeps it from being shown
        // twice.
        this.shippingFragment = ShippingBottomSheet()
        val compositeDisposableLazy = this.compositeDisposable.value
        val shippingSubj = this.mBuyBoxModule.shippingSubject
        // Opens the shipping sheet whenever a new shipping arrives and it is not already shown
        val shippingUpdates = shippingSubj.doOnNext { shipping ->
            AnalyticsTracker.trackEvent(this, "mais_ofertas_alterarCep", this.mProduct.productType.name)
            val fragment = this.shippingFragment
            if (fragment != null && !fragment.isAdded) {
                this.shippingFragment?.setShipping(shipping)
                if (this.shippingFragment?.hasShipping() == true) {
                    this.shippingFragment?.show(supportFragmentManager, "SHIPPING_BOTTOM")
                }
            }
        }
        compositeDisposableLazy.add(shippingUpdates.subscribe {
            val fragment = this.shippingFragment
            if (fragment != null) {
                // A new subscription to the sheet's result stream is made on every shipping
                // emission and is not added to compositeDisposable. Errors are ignored, and on
                // completion SoftInputModeRunnable runs.
                fragment.getResultObservable()
                    .subscribe(ShippingResultHandler(this), { }, SoftInputModeRunnable(this))
            }
        })
    }
}
