/*
 * Renders one up-sell product card and acts as the View half of the contract. bind gives the
 * product to a presenter resolved from Koin's root scope, and the presenter calls back
 * setProductSingle, setSkuSelector and setParentsDescription to fill the card. Choosing a SKU
 * stores that option and enables the add-to-cart button. A click then sends analytics and passes
 * the option to the callback. bind has to run before startListeners, because the listeners read
 * product and optionSelected when an event fires.
 */
package br.com.talbetra.upsell.carousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.productview.ProductItemSingleView
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.ChildAttributes
import br.com.talbetra.upsell.model.UpSellProduct

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class UpSellCarouselProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), UpSellCarouselProductContract.View,
    KoinComponent {

    private lateinit var product: UpSellProduct
    /**
     * Defaults to a no-op so that the field has a value before bind sets it.
     */
    private var addToCartAction: (AttributeOption) -> Unit = {}
    private lateinit var productItem: ProductItemSingleView
    private lateinit var skuSelectorUpSell: UpSellProductSkuChildView
    private lateinit var parentsDescription: NStyleTextView
    private lateinit var addToCartButton: NStyleButton
    /**
     * Only the SKU selector callback assigns this. The button stays disabled until that happens,
     * so the click listener reads it only after an option has been chosen.
     */
    private lateinit var optionSelected: AttributeOption

    // Scope and Koin instance are captured now; the presenter is resolved on first use
    private val presenter: UpSellCarouselProductContract.Presenter by run {
        // Passes this view as the presenter's injection parameter. The scope is captured now, but
        // get is deferred until the presenter is first used.
        val parameters: () -> ParametersHolder = { parametersOf(this) }
        val scope = currentScope()
        lazy {
            scope.get<UpSellCarouselProductContract.Presenter>(
                UpSellCarouselProductContract.Presenter::class,
                null,
                parameters
            )
        }
    }

    init {
        // The layout must be inflated before initViews, since findViewById needs the children to
        // exist.
        inflate(context, R.layout.upsell_carousel_product_view, this)
        initViews()
    }

    private fun initViews() {
        productItem = findViewById(R.id.upsell_carousel_product_item_single_view)
        skuSelectorUpSell = findViewById(R.id.upsell_carousel_spinner)
        parentsDescription = findViewById(R.id.upsell_carousel_text_parents)
        addToCartButton = findViewById(R.id.upsell_carousel_button_add_to_cart)
        enableAddToCardButton(false)
    }

    /**
     * Enabling applies the bordered style. Disabling sets a drawable background and gray text.
     * isEnabled follows the flag in both cases.
     */
    private fun enableAddToCardButton(isEnable: Boolean) {
        if (isEnable) {
            addToCartButton.setStyle(addToCartButton.context.getString(R.string.style_button_white_border_primary))
        } else {
            addToCartButton.setBackgroundResource(R.drawable.button_color_addtocard)
            addToCartButton.setTextColor(
                ContextCompat.getColor(
                    addToCartButton.context,
                    R.color.gray40Color
                )
            )
        }
        addToCartButton.isEnabled = isEnable
    }

    fun bind(
        data: UpSellProduct,
        addToCartAction: (AttributeOption) -> Unit
    ) = apply {
        this.product = data
        this.addToCartAction = addToCartAction
        // A recycled view may still have the previous product's button enabled, so the button is
        // disabled until an option is picked for the new product.
        enableAddToCardButton(false)

        presenter.handleCarouselProduct(data)
    }

    @OptIn(KoinInternalApi::class)
    fun currentScope(): Scope {
        return getKoin().scopeRegistry.rootScope
    }

    override fun sendOnFocusItem(data: UpSellProduct) {
        UpShellCarouselViewAnalytics.sendFocusDropListItem(data)
    }

    override fun setParentsDescription(label: String, value: String) {
        // The text is shown if either part is non-empty. For example, label "Color" with an empty
        // value shows "Color: ".
        if (label.isNotEmpty() || value.isNotEmpty()) {
            parentsDescription.visibility = View.VISIBLE
            parentsDescription.text = "$label: $value"
        } else {
            parentsDescription.text = ""
            parentsDescription.visibility = View.GONE
        }
    }

    override fun setProductSingle(
        urlImage: String,
        name: String,
        originalPrice: Int,
        discountedPrice: Int
    ) {
        productItem.setImage(urlImage)
        productItem.setName(name)
        productItem.setOriginalPrice(originalPrice)
        productItem.setDiscountedPrice(discountedPrice)
    }

    override fun setSkuSelector(skus: ChildAttributes) {
        // This lambda runs for every selection, so each new option replaces the last one and sends
        // its own analytics event.
        skuSelectorUpSell.bind(skus) {
            optionSelected = it
            enableAddToCardButton(true)
            UpShellCarouselViewAnalytics.sendSelectedProduct(
                data = product,
                option = it
            )
        }
    }

    /**
     * Returns the view for chaining. Listeners are set on the selector's drop event and on the
     * button, and they replace any previous ones.
     */
    fun startListeners() = apply {
        skuSelectorUpSell.setOnShowDropEvent {
            UpShellCarouselViewAnalytics.sendFocusDropListItem(product)
        }

        addToCartButton.setOnClickListener {
            UpShellCarouselViewAnalytics.sendAddCartProduct(
                data = product,
                attribute = optionSelected
            )
            addToCartAction(optionSelected)
        }
    }

    fun unbind() {
        // Clears both listeners. They stay inactive until startListeners is called again.
        skuSelectorUpSell.unbind()
        addToCartButton.setOnClickListener(null)
    }
}
