/*
 * Renders one wishlist row and sends its clicks back to callbacks carried by a WishListViewModel.
 * bind stores that model, fills the name and image, attaches the row and remove listeners, and
 * hands the price decision to a Koin-injected presenter that holds this view. The overridden
 * contract methods only toggle and fill child views; the presenter decides which of them runs.
 * Picking an attribute stores a WishProductAttributeSelected and enables the buy button, and a buy
 * click passes that selection to sendToCartAction.
 */
package br.com.talbetra.wishlist.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import br.com.talbetra.core.extensions.toHtml
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.PaymentPromoLabelBuilder
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.attributeselector.AttributeOption
import br.com.talbetra.wishlist.R
import br.com.talbetra.wishlist.databinding.WishlistItemBinding
import br.com.talbetra.wishlist.model.WishListViewModel
import br.com.talbetra.wishlist.model.WishProduct
import br.com.talbetra.wishlist.model.toView
import br.com.talbetra.wishlist.ui.model.WishProductAttributeSelected
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

class WishlistItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WishlistItemContract.View, KoinComponent {

    /**
     * The presenter is built on first use with this view as its parameter, so it can call the
     * contract methods below.
     */
    private val presenter by inject<WishlistItemContract.Presenter> { parametersOf(this) }
    /**
     * init touches this at construction, so inflation happens once, up front. NONE adds no
     * locking, so it must not be first read from two threads at once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WishlistItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * These lateinit fields are set in bind or on attribute selection. Any click handler that runs
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var productData: WishListViewModel
    private lateinit var product: WishProduct
    private lateinit var sendToCartAction: (WishProductAttributeSelected) -> Unit
    private lateinit var optionSelect: WishProductAttributeSelected
    /**
     * This is the highest position animated so far by this instance. It is never reset, so after
     * rows 0, 1 and 2 are bound, binding row 1 again plays no animation.
     */
    private var lastPosition = -1

    init {
        addView(binding.root)
    }

    fun bind(productData: WishListViewModel) {
        this.productData = productData
        product = productData.product
        binding.wsProductNameTextView.text = product.name
        sendToCartAction = productData.sendToCartAction
        if (context != null) {
            ImageUtils.loadImageInto(product.imageUrl, binding.wsProductImageView)
        }
        setComponentListener()
        setRemoveButtonListener()
        // Price display is left to the presenter. The view only applies what the presenter asks
        // for through the methods below.
        presenter.shouldShowPrice(product)
        animateCell(productData.position)
    }

    private fun animateCell(position: Int) {
        if (position > lastPosition) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up))
            lastPosition = position
        }
    }

    /**
     * The price is shown first. The presenter then checks the original price, the payment promo
     * and the installments in that order, and each check may show or hide its own label.
     */
    override fun showPrice(product: WishProduct) {
        binding.wsProductPriceTextView.text = product.price
        binding.wsProductPriceTextView.show()
        binding.wsUnavailableTextView.hide()
        presenter.verifyPrice(product)
        presenter.checkPromo(product.paymentMethod, product.paymentMethodInstallment, product.discountInCents)
        presenter.checkInstallments(product.installments)
    }

    /**
     * Every price-related view is hidden here, so an unavailable row shows only the unavailable
     * message.
     */
    override fun showUnavailableProduct() {
        binding.wsUnavailableTextView.text =
            context.getString(R.string.ws_cell_product_unavailable).toHtml()
        binding.wsUnavailableTextView.show()
        binding.wsProductPriceTextView.hide()
        binding.wsProductOriginalPriceTextView.hide()
        binding.wsProductDiscountPercentageTextView.hide()
        binding.wsProductPromo.hide()
        binding.wsProductInstallments.hide()
    }

    override fun hideOriginalPrice() {
        binding.wsProductOriginalPriceTextView.hide()
        binding.wsProductDiscountPercentageTextView.hide()
    }

    override fun showPromoLabel(paymentPromoType: PaymentPromoType) {
        val promoLabel = PaymentPromoLabelBuilder.build(context, paymentPromoType)
        binding.wsProductPromo.text = promoLabel
        binding.wsProductPromo.show()
    }

    override fun showInstallmentsLabel(installments: InstallmentDomain) {
        binding.wsProductInstallments.show()
        binding.wsProductInstallments.text =
            context.getString(
                R.string.installments_label,
                installments.numberOfInstallments,
                installments.installmentAmountInCents.toPriceFormat()
            )
    }

    override fun hideInstallmentsLabel() {
        binding.wsProductInstallments.hide()
    }

    /**
     * The button starts disabled and becomes enabled only once an attribute option is selected in
     * showAttributeSelector.
     */
    override fun showBuyButton() {
        binding.wsBuyButton.show()
        enableBuyButton(false)
        setBuyButtonListener()
    }

    override fun hideBuyButton() {
        binding.wsBuyButton.hide()
    }

    override fun showAttributeSelector(product: WishProduct) {
        // On each selection, the row position and the chosen option are recorded for the buy
        // click, the button is enabled, and the presenter gets the option to refresh prices
        // through updatePrice or updateOriginalPrice.
        binding.wsAttributeSelector.bind(product.toView()) {
            optionSelect = WishProductAttributeSelected(productData.position, it).also {
                enableBuyButton(true)
            }
            presenter.updateProductInfo(it)
        }
        binding.wsAttributeSelector.show()
    }

    override fun showDiscountPercentage(product: WishProduct) {
        binding.wsProductDiscountPercentageTextView.show()
        binding.wsProductDiscountPercentageTextView.text = product.discountPercentage
        binding.wsProductOriginalPriceTextView.show()
        binding.wsProductOriginalPriceTextView.text = product.originalPrice
        // OR adds the strike-through flag and keeps the other paint flags. showStartAtPrice clears
        // the same flag because this TextView is reused for the "start at" text.
        binding.wsProductOriginalPriceTextView.paintFlags = (
            binding.wsProductOriginalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            )
    }

    override fun showStartAtPrice() {
        binding.wsProductDiscountPercentageTextView.hide()
        binding.wsProductOriginalPriceTextView.show()
        binding.wsProductOriginalPriceTextView.text =
            context.getString(R.string.start_at).uppercase(Locale.ROOT)
        // AND with the inverted flag removes only the strike-through and leaves the other paint
        // flags as they are.
        binding.wsProductOriginalPriceTextView.paintFlags =
            binding.wsProductOriginalPriceTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    override fun showStandartPrice() {
        binding.wsProductDiscountPercentageTextView.hide()
        binding.wsProductOriginalPriceTextView.hide()
    }

    override fun hideAttributeSelector() {
        binding.wsAttributeSelector.hide()
    }

    /**
     * This re-attaches all three listeners that unbind clears, including the buy listener, which
     * bind itself does not set.
     */
    fun bindListeners() {
        setComponentListener()
        setRemoveButtonListener()
        setBuyButtonListener()
    }

    /**
     * This clears the row, remove and buy listeners, so taps do nothing until bindListeners or
     * bind runs again.
     */
    fun unbind() {
        setOnClickListener(null)
        binding.wsRemoveButton.setOnClickListener(null)
        binding.wsBuyButton.setOnClickListener(null)
    }

    private fun setBuyButtonListener() {
        binding.wsBuyButton.setOnClickListener { dispatchBuyClick(this, it) }
    }

    /**
     * The disabled state sets a background and gray text. The enabled state applies a style named
     * by a string resource. In both cases isEnabled decides whether clicks reach the listener.
     */
    private fun enableBuyButton(enableButton: Boolean) {
        binding.wsBuyButton.apply {
            if (!enableButton) {
                setBackgroundResource(R.drawable.button_color_addtocard)
                setTextColor(
                    context.getColor(R.color.gray20Color)
                )
            } else {
                setStyle(context.getString(R.string.style_button_white_border_primary))
            }
            isEnabled = enableButton
        }
    }

    private fun setRemoveButtonListener() {

        binding.wsRemoveButton.setOnClickListener { dispatchRemoveClick(this, it) }
    }

    private fun setComponentListener() {
        setOnClickListener { dispatchTapClick(this, it) }
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * This clears the chosen options and disables buying. The previously stored optionSelect is
     * left in place.
     */
    fun resetAttributeSelector() {
        binding.wsAttributeSelector.resetOptions()
        enableBuyButton(false)
    }

    /**
     * Both views are made visible here because they may have been hidden by showStandartPrice or
     * hideOriginalPrice before the option was picked.
     */
    override fun updateOriginalPrice(option: AttributeOption) {
        binding.wsProductOriginalPriceTextView.show()
        binding.wsProductDiscountPercentageTextView.show()
        binding.wsProductOriginalPriceTextView.text = option.originalPrice.toPriceFormat()
        binding.wsProductDiscountPercentageTextView.text = option.discountPercentage
    }

    override fun updatePrice(option: AttributeOption) {
        binding.wsProductPriceTextView.text = option.salePrice.toPriceFormat()
    }

    /**
     * Each dispatcher reads the item's lateinit state when the click happens. The view argument is
     * not used.
     */
    companion object {
        // Static entry points used by the shared click listener classes.
        @JvmStatic
        fun dispatchBuyClick(item: WishlistItemView, view: View?) = item.sendToCartAction(item.optionSelect)

        @JvmStatic
        fun dispatchRemoveClick(item: WishlistItemView, view: View?) = item.productData.removeAction(item.product)

        @JvmStatic
        fun dispatchTapClick(item: WishlistItemView, view: View?) = item.productData.tapAction(item.product)
    }
}
