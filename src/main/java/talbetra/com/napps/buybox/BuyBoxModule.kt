package talbetra.com.napps.buybox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import br.com.talbetra.shipping.ShippingValueStatus
import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import app.buybox2.BuyBoxItemView
import buybox.BuyBoxPresenter
import app.buybox2.BuyBoxView
import app.buybox2.ClickSettable
import app.buybox2.ProductBuyBox
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView
import com.shoestock.R
import app.binding.ScrollTextBinding
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.priceFormat
import talbetra.com.napps.core.queryShippingFormat
import talbetra.com.napps.core.transformToShipping
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.subjects.PublishSubject
import app.buybox.StyleVariant

class BuyBoxModule(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0),
    ShippingValueStatus,
    BuyBoxView,
    KoinComponent,
    ClickSettable {

    /**
     * Inflated without attaching to this layout, so the init block must add its root.
     */
    private val binding: ScrollTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScrollTextBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val itemsViewContainer: LinearLayout
            by lazy { binding.itemsContainer }

    private val seeMoreButton: NStyleTextView
            by lazy { binding.moreBtn }

    private val mRootView: View
            by lazy { binding.rootLayout }

    private val anotherTitle: NStyleTextView
            by lazy { binding.anotherTitle }

    private val prefs: Prefs_ = Prefs_(context)

    var sku: SkuDomain = SkuDomain()

    private val shippingSubject: PublishSubject<Shipping> = PublishSubject.create()

    private val presenter: BuyBoxPresenter by lazy { BuyBoxPresenter(this, gson) }

    private var clickView: ProductBuyBox? = null

    /**
     * Both preferences are read once, on first use, so later changes are not seen by this view.
     */
    private val showZipCode: Boolean by lazy { prefs.showZipCode().get() }
    private val zipCodeLogger: String? by lazy { prefs.zipCodeLogger().get() }

    /**
     * Read once on first use; a later change does not affect this instance.
     */
    private val showBuyBox: Boolean by lazy {
        Prefs_(CustomApplication.getInstance()).showBuyBox().get()
    }

    private val gson: Gson by inject()

    private val maxNumberOfPromotions: Int by lazy {
        CustomApplication.getInstance().storeConfig.getConfiguration().app.maxNumberOfPromotions
    }

    var buyClick: () -> Unit = {}
    var cancelClick: () -> Unit = {}

    private var showAnotherTitle = false

    init {
        addView(binding.root)
    }

    companion object {
        const val VERSION = 0
    }

    override val minNumberShow: Int
        get() = CustomApplication.getInstance().storeConfig.getConfiguration().app.maxNumberOfPromotions

    override fun hideSection() {
        hide(mRootView)
    }

    fun showAnotherTitleView() = also {
        show(anotherTitle)
        showAnotherTitle = true
    }

    fun updateSku(sku: SkuDomain) {

        // When the buy box is disabled, the stored sku is left unchanged and no prices are
        // requested.
        if (!showBuyBox) {
            hide(mRootView)
        } else {
            this.sku = sku
            presenter.loadPrices(sku, showAnotherTitle)
        }
    }

    override fun showMoreButton() {
        show(seeMoreButton)
    }

    override fun hideMoreButton() {
        hide(seeMoreButton)
    }

    fun setSeeMoreClick(action: (SkuDomain) -> Unit) {
        // The handler gets the sku current at click time, not at registration.
        RxView.clicks(seeMoreButton).subscribe { sku?.let { action(it) } }
    }

    override fun showPrices(prices: List<PriceDomain>) {
        // Repeated calls replace the rows instead of appending. An empty list still shows the
        // section, with no rows.
        itemsViewContainer.removeAllViews()
        prices.forEach {
            val buyboxItemView = BuyBoxItemView(context)
            // Inflates the item's child views before they are bound
            buyboxItemView.onFinishInflate()
            // Must be set before mBuyBoxButton.setSku below reads it.
            buyboxItemView.sku = sku
            // The shipping calculate button stays visible only when installmentLimit is true.
            if (!buyboxItemView.installmentLimit.value) {
                hide(buyboxItemView.mShippingCalculateButton)
            }
            with(buyboxItemView) {
                mSellerName.text =
                    context.resources.getQuantityString(R.plurals.delivered_by, 1, it.seller.name)
                mSellerPrice.text = priceFormat(it)
                price = it
                with(mBuyBoxButton) {
                    setSku(buyboxItemView.sku)
                    buttonType = StyleVariant.DefaultVariant()
                    onAvailableClick = { buyboxItemView.buyClick() }
                    onFallbackAction = { buyboxItemView.cancelClick() }
                    onSkuClick = { buyboxItemView.callback?.setClick(buyboxItemView) }
                }
                // Routes the row's sku click back to setClick, which records the row and emits its
                // shipping request.
                callback = this@BuyBoxModule
                buyClick = this@BuyBoxModule.buyClick
                cancelClick = this@BuyBoxModule.cancelClick
                if (showZipCode) {
                    // Prefills the row only when zip display is on and a zip code is saved.
                    zipCodeLogger?.let { zipCode -> setAddress(zipCode) }
                }
                itemsViewContainer.addView(this)
            }
        }
        show(mRootView)
    }

    override fun setClick(view: ProductBuyBox) {
        // This row becomes the target for later shipping results. Nothing is emitted when it has
        // no price.
        this.clickView = view
        view.price?.let { price ->
            sku?.let {
                shippingSubject.onNext(transformToShipping(it, price))
            }
        }
    }

    override fun error(error: Throwable) {
        // Before any row is clicked, errors are ignored.
        clickView?.let {
            queryShippingFormat(it.mShippingCalculateButton)
        }
    }

    override fun success(value: Pair<String, List<ShippingModel>>) {

        // An empty first value means no shipping result. Fall back to the saved zip code if zip
        // display is on, else reformat the calculate button.
        if (value.first.isEmpty()) {
            if (showZipCode) {
                zipCodeLogger?.let { clickView?.setAddress(it) }
            } else {
                clickView?.let {
                    queryShippingFormat(it.mShippingCalculateButton)
                }
            }
        } else {
            clickView?.setShippingValue(value)
        }
    }
}
