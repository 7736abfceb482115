/*
 * Shows a buy box that lists one row per seller price for the current SKU and asks for shipping
 * quotes for a chosen row. updateSku hands the SKU to the price presenter. The BuyBoxView
 * overrides then fill or hide the section and the see-more button. A shipping button in a row
 * calls back into setClick, which remembers that row and emits a Shipping on shippingSubject. The
 * ShippingValueStatus callbacks success and error later update only that remembered row, so
 * setClick must happen first or they do nothing.
 */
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
import app.buybox2.BindingInflater
import app.buybox2.BuyBoxContextGetter
import app.buybox2.BuyBoxView
import app.buybox2.DescriptionTextGetter
import app.buybox2.ItemsContainerGetter
import app.buybox2.MoreButtonGetter
import app.buybox2.PricePresenter
import app.buybox2.PricePresenterFactory
import app.buybox2.StoreConfigValue36Getter
import app.buybox2.StoreConfigValue37Getter
import app.buybox2.ViewGetter
import app.buybox2.ZipCodeGetter
import app.buybox2.ClickSettable
import app.buybox2.ProductBuyBox
import app.buybox2.BuyButtonRefresher
import app.buybox2.NoOpUnitAction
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
     * This lazy is not synchronized, so it must only be touched from the UI thread.
     */
    internal val binding: ScrollTextBinding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))

    private val itemsViewContainer: LinearLayout
            by lazy(ItemsContainerGetter(this))

    private val seeMoreButton: NStyleTextView
            by lazy(MoreButtonGetter(this))

    private val mRootView: View
            by lazy(ViewGetter(this))

    private val anotherTitle: NStyleTextView
            by lazy(DescriptionTextGetter(this))

    internal val prefs: Prefs_ = Prefs_(context)

    var sku: SkuDomain = SkuDomain()

    internal val shippingSubject: PublishSubject<Shipping> = PublishSubject.create()

    private val presenter: PricePresenter by lazy(PricePresenterFactory(this))

    internal var clickView: ProductBuyBox? = null

    private val showZipCode: Boolean by lazy(BuyBoxContextGetter(this))
    private val zipCodeLogger: String? by lazy(ZipCodeGetter(this))

    private val showBuyBox: Boolean by lazy(StoreConfigValue36Getter)

    internal val featureEnabled: Lazy<Any?> = lazy(StoreConfigValue37Getter)

    internal val gson: Gson by inject()

    private val maxNumberOfPromotions: Int by lazy {
        CustomApplication.getInstance().storeConfig!!.getConfiguration().app.maxNumberOfPromotions
    }

    var buyClick: () -> Unit = NoOpUnitAction
    var cancelClick: () -> Unit = NoOpUnitAction

    private var showAnotherTitle = false

    init {
        // Reading binding here inflates the layout during construction, so the lazily found child
        // views exist before any update.
        addView(binding.root)
    }

    companion object {
        const val VERSION = 0
    }

    /**
     * This reads the store configuration again on every call instead of using the cached
     * maxNumberOfPromotions.
     */
    override fun getMinNumberShow(): Int =
        CustomApplication.getInstance().storeConfig!!.getConfiguration().app.maxNumberOfPromotions

    override fun hideSection() {
        mRootView.hide()
    }

    /**
     * This returns the module so calls can be chained. It must run before updateSku, because the
     * flag is only read when prices are loaded.
     */
    fun showAnotherTitleView() = also {
        anotherTitle.show()
        showAnotherTitle = true
    }

    fun updateSku(sku: SkuDomain) {

        // When the showBuyBox config is false, the SKU is not stored and no prices are requested.
        if (!showBuyBox) {
            mRootView.hide()
        } else {
            this.sku = sku
            presenter.loadPrices(sku, showAnotherTitle)
        }
    }

    override fun showMoreButton() {
        seeMoreButton.show()
    }

    override fun hideMoreButton() {
        seeMoreButton.hide()
    }

    fun setSeeMoreClick(action: (SkuDomain) -> Unit) {
        RxView.clicks(seeMoreButton).subscribe { sku?.let { action(it) } }
    }

    override fun showPrices(prices: List<PriceDomain>) {
        // The old rows are cleared first, so repeated loads replace the list instead of appending
        // to it. For example, three prices always give exactly three rows.
        itemsViewContainer.removeAllViews()
        prices.forEach {
            val buyboxItemView = BuyBoxItemView(context)
            // Inflates the item's child views before they are bound
            buyboxItemView.onFinishInflate()
            buyboxItemView.sku = sku
            // The row's shipping button stays visible only when this value is true, and it must
            // hold a Boolean or the cast throws.
            if (!(buyboxItemView.installmentLimit.value as Boolean)) {
                buyboxItemView.mShippingCalculateButton.hide()
            }
            with(buyboxItemView) {
                // A quantity of 1 picks the singular plural form, filled with the seller's name.
                mSellerName.text =
                    context.resources.getQuantityString(R.plurals.delivered_by, 1, it.seller.name)
                mSellerPrice.text = it.priceFormat()
                price = it
                with(mBuyBoxButton) {
                    setSku(buyboxItemView.sku)
                    buttonType = StyleVariant.DefaultVariant()
                    onAvailableClick = BuyButtonRefresher(buyboxItemView)
                    onFallbackAction = this@BuyBoxModule.cancelClick
                    // A SKU click routes through clickSettable, which is set just below to this
                    // module, so it reaches setClick.
                    onSkuClick = { buyboxItemView.clickSettable?.setClick(buyboxItemView) }
                }
                clickSettable = this@BuyBoxModule
                // When enabled, a stored zip code pre-fills the row's address so the user does not
                // have to enter it again.
                if (showZipCode) {
                    zipCodeLogger?.let { zipCode -> setAddress(zipCode) }
                }
                itemsViewContainer.addView(this)
            }
        }
        mRootView.show()
    }

    override fun setClick(view: ProductBuyBox) {
        // The row is stored before the emission, so success or error can find it when the quote
        // returns.
        this.clickView = view
        view.price?.let { price ->
            sku?.let {
                shippingSubject.onNext(it.transformToShipping(price))
            }
        }
    }

    override fun error(error: Throwable) {
        clickView?.let {
            it.mShippingCalculateButton.queryShippingFormat()
        }
    }

    override fun success(value: Pair<String, List<ShippingModel>>) {

        // An empty key means no quote was found. The row then falls back to the stored address, or
        // its button is reset to the query format. Otherwise the quote is shown on the clicked
        // row.
        if (value.first.isEmpty()) {
            if (showZipCode) {
                zipCodeLogger?.let { clickView?.setAddress(it) }
            } else {
                clickView?.let {
                    it.mShippingCalculateButton.queryShippingFormat()
                }
            }
        } else {
            clickView?.setShippingValue(value)
        }
    }
}
