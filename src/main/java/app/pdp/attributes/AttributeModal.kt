/*
 * Hosts a sliding attribute-selection sheet where the user picks a product SKU, sees stock,
 * seller, shipping and a countdown, and reaches the buy button. Every child view comes lazily from
 * one inflated binding, which init attaches before wiring defaults. showProduct stores the product
 * and its parents, binds the selector, and shows or hides the module container, while open rebinds
 * that product each time the sheet slides up. Buy-button events flow through bindBuyButton to
 * addBuyListener and itemClosenessAction, so those should be set before the user interacts.
 * release ends the presenters' work when the sheet is discarded.
 */
package app.pdp.attributes

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import addtocart.buybutton.closures.ProductBuyView
import analytics.AnalyticsTracker
import app.binding.BuyBoxBinding
import app.countdown.CountdownTimerView
import app.instock.StockStatusView
import app.pdp.listeners.TellMePresenter
import app.util.TextHighlighter
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.animation.AnimationUtils
import com.shoestock.R
import io.reactivex.ObservableEmitter
import talbetra.com.napps.attributes.AttributeSelectorView
import talbetra.com.napps.attributes.ProductSkuWrapper
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.core.ModalBase
import talbetra.com.napps.core.isVisible
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView
import talbetra.com.napps.seller.SellerView

class AttributeModal(context: Context) : ModalBase(context) {

    private val mBuyButtonView: ProductBuyView by lazy { binding.buyButtonLayout }
    internal val mAttributeSelectorView: AttributeSelectorView by lazy { binding.attributeSelectorView }
    val mAttributeSeller: SellerView by lazy { binding.sellerView }
    internal val mInStock: StockStatusView by lazy { binding.inStockView }
    private val mShippingModule: NStyleTextView by lazy { binding.secondTextView }
    private val shippingLabel: NStyleTextView by lazy { binding.textView }
    private val attributeContainer: ViewGroup by lazy { binding.linearLayout }
    internal val mModuleContainerView: ViewGroup by lazy { binding.secondLinearLayout }
    private val mBuyBoxChronometer: CountdownTimerView by lazy { binding.buyBoxTimer }
    internal val mProgress: ProgressBar by lazy { binding.progressBar }
    private val personalizationButton: PersonalizationEditButtonView by lazy { binding.personalizationEditButtonView }
    /**
     * Inflated with attachToRoot false so init can add it explicitly; every view property above
     * reads through this binding, so the first access to any of them inflates the layout.
     */
    private val binding: BuyBoxBinding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.attribustes_modal, this, false)
        BuyBoxBinding.bind(rootView)
    }

    internal val skuWrapper = ProductSkuWrapper()

    var sizeChartAction: (String) -> Unit = {}
    /**
     * Tapping the personalization button before this is replaced throws a RuntimeException.
     */
    var handleClickCallback: () -> Unit = { throw RuntimeException("Need set handle click callback") }
    var itemClosenessAction: (ItemClosenessDomain) -> Unit = {}
    /**
     * Guards open() against re-entry and gates touch-to-close; close() resets it.
     */
    var isOpen = false
    private var addBuyListener: ProductCallback? = null

    var parents: List<ParentDomain>? = null
    var product: ProductDomain? = null
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the container's top y.
     */
    private val locationInWindow = IntArray(2)

    /**
     * The setter forwards each value to the buy button so both stay in sync; init copies the
     * initial null the same way.
     */
    var personalization: ArrayList<ProductPersonalizationDomain>? = null
        set(value) {
            field = value
            mBuyButtonView.personalizations = value
        }

    init {
        addView(binding.root)

        // The cast throws ClassCastException unless the modal is created from a BaseActivity.
        val activity = context as BaseActivity
        val view: ViewGroup = activity.findViewById(android.R.id.content)
        // The presenter only needs a view that supplies the context
        TellMePresenter(object : BaseContract.BaseView {
            override fun getContext(): Context = context

            override fun getStoreConfig(): StoreConfig = TODO("Unimplemented method")

            override fun hideLoading() {}

            override fun showLoading() {}

            override fun showNetworkError(i: Int) {}
        })
        // The buy button starts disabled and the shipping text stays hidden until
        // showShippingMessage reveals it.
        mBuyButtonView.enabled = false

        mShippingModule.hide()

        addTargetView(attributeContainer)

        mBuyButtonView.personalizations = personalization
        personalizationButton.setDescription(
            context.getString(R.string.personalization_description))

        personalizationButton.setOnClickListener {
            handleClickCallback()
        }
    }

    override fun close() {
        isOpen = false
        // Falls back to an empty type when no product has been shown, so the analytics event is
        // still sent.
        val productType = product?.productType?.name ?: ""
        AnalyticsTracker.trackMoengage(context, "selecione_voltar", productType)
        super.close()
    }

    fun showProduct(product: ProductDomain) {

        this.product = product
        parents = product.parents

        mAttributeSelectorView.bindProduct(product)

        mBuyButtonView.typeProduct = product.productType.name

        parents?.let { list ->
            val finalParent = list.first { !it.skus.isNullOrEmpty() }
            if (!finalParent.available) {
                mModuleContainerView.hide()
            } else {
                mModuleContainerView.show()
            }
        }
    }

    fun showPersonalization() = apply {
        personalizationButton.show()
        personalizationButton.enable()
    }

    fun hidePersonalization() = apply {
        personalizationButton.hide()
    }

    fun resetPersonalization() = apply {
        personalizationButton.disable()
    }

    fun hideBuyBoxChronometer() {
        mBuyBoxChronometer.hide()
    }

    fun bindBuyButton(sku: SkuDomain?) {
        mBuyButtonView.bind(
            sku,
            false,
            object : ProductBuyView.ButtonListener {
                override fun onAddedToCart(sku: SkuDomain?) {
                    // The non-null assertion throws if the buy view reports a null SKU.
                    addBuyListener?.onSkuChanged(sku!!)
                }

                override fun onAddToCartClicked() {
                    addBuyListener?.onRefresh()
                }

                override fun onTordeRelDiscountRequested(itemCloseness: ItemClosenessDomain?) {
                    // The action runs only when a closeness item is supplied.
                    itemCloseness?.run(itemClosenessAction)
                }
            })
        LongPressWrapper.setActionProvider(null)
    }

    fun selectSku(sku: SkuDomain?) {
        sku?.let {
            // The presenter's product code is set before showSku so the listener works with the
            // chosen SKU's attribute; a null SKU changes nothing.
            mAttributeSelectorView.presenter.productCode = it.attribute.code
            mAttributeSelectorView.listener.showSku(sku)
        }
    }

    fun showInStock() {
        mInStock.showInStock()
    }

    fun resetInStock() {
        mInStock.hideStock()
    }

    fun hideInStock() {
        mInStock.showContainer()
    }

    /**
     * Unbinds the buy presenter, clears seller memory and disposes the seller subscriptions; call
     * it once the modal is no longer used.
     */
    fun release() {
        mBuyButtonView.presenter.value.unbind()
        mAttributeSeller.presenter.run {
            clearSellerMemory.execute()
            disposables.dispose()
            disposables.clear()
        }
    }

    // Closes the modal when the user touches above the attribute container
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // E.g. container top at 600 and an ACTION_DOWN at y=400 while open calls close().
        attributeContainer.getLocationInWindow(locationInWindow)
        if (event.y < locationInWindow[1] &&
            event.action == MotionEvent.ACTION_DOWN &&
            isOpen
        ) {
            close()
        }
        // Returning true consumes every touch, so events never reach views behind the sheet.
        return true
    }

    override fun open() {
        // A second open while already open does nothing; isOpen is set only after the slide
        // starts.
        if (isOpen) return

        super.open()
        AnimationUtils.slideUp(attributeContainer)
        isOpen = true
        product?.let {
            mAttributeSelectorView.bindProduct(it)
        }

        // The promotion label, when present, is hidden on every open.
        mBuyButtonView.promotionLabel?.visibility = View.GONE
    }

    fun setSelectedSku(sku: SkuDomain?) {
        mBuyButtonView.sku = sku
        // The SKU is set on the view and also pushed into its view model.
        mBuyButtonView.viewModel.accept(sku)
    }

    fun startChronometer(millis: Long) {
        // When the modal is not visible the time is dropped, not deferred.
        if (isVisible()) {
            mBuyBoxChronometer.showRemainingTime(millis)
        }
    }

    fun showShippingMessage(message: String, color: Int) {
        mShippingModule.text = message
        mShippingModule.show()
        // Rewrites the just-set text with black as the base color and the caller's color as the
        // highlight.
        TextHighlighter.setHighlightedText(
            mShippingModule,
            message,
            context.getColor(R.color.blackColor),
            color
        )
        shippingLabel.show()
    }

    fun setAddBuyListener(listener: ProductCallback) {
        addBuyListener = listener
    }

    fun setInStockQuantity(quantity: Int) {
        mInStock.showQuantity(quantity)
    }

    fun showBuyButton(startAtPrice: String) {
        with(mBuyButtonView) {
            discountLabel.show()
            originalPriceLabel.show()
            priceLabel.show()
            installmentLabel.show()
        }
    }

    /**
     * The fully qualified name is needed because this nested object shadows the package-level
     * SkuObserver class that actually becomes the selector's listener and emits into the given
     * emitter.
     */
    object SkuObserver {
        fun attachListener(
            view: AttributeModal,
            observer: ObservableEmitter<ProductSkuWrapper>,
        ) {
            view.mAttributeSelectorView.listener = app.pdp.attributes.SkuObserver(view, observer)
        }
    }
}
