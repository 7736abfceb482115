/*
 * A custom ConstraintLayout that implements the View side of the contract. It inflates
 * view_product_price into itself, passes bind to a Koin-injected presenter, and applies the
 * presenter's show and hide calls to four text labels. Prices arrive as Int values and are
 * formatted with toPriceFormat.
 */
package br.com.talbetra.uicomponents.productprice

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType
import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel
import br.com.talbetra.uicomponents.productprice.usecase.PaymentMethodPromoBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ProductPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ProductPriceContract.View,
    KoinComponent {

    /**
     * The presenter is resolved lazily on first access, with this view passed as the injection
     * parameter. SYNCHRONIZED makes concurrent first accesses share one resolved instance.
     */
    private val presenter: ProductPriceContract.Presenter by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(this) }
    )

    /**
     * The label lookups are lazy so that they run after init has inflated the layout; looking them
     * up during construction would find no views.
     */
    private val originalPriceLabel by lazy { findViewById<NStyleTextView>(R.id.simple_price_original) }
    private val discountPriceLabel by lazy { findViewById<NStyleTextView>(R.id.simple_price_discount) }
    private val paymentMethodPromoLabel by lazy { findViewById<NStyleTextView>(R.id.simple_price_payment_method_promo) }
    private val installmentsLabel by lazy { findViewById<NStyleTextView>(R.id.simple_price_installments) }

    init {
        inflate(context, R.layout.view_product_price, this)
    }

    fun bind(viewModel: ProductPriceViewModel) {
        presenter.bind(viewModel)
    }

    override fun hideInstallments() {
        installmentsLabel.hide()
    }

    override fun hideOriginalPrice() {
        originalPriceLabel.hide()
    }

    override fun showDiscountPrice(price: Int) {
        discountPriceLabel.text = price.toPriceFormat()
    }

    override fun showInstallments(installments: Int, price: Int) {
        // Fills the string resource with the formatted price as the first argument and the
        // installment count as the second, so the resource's placeholders must follow that order.
        installmentsLabel.text = context.getString(
            R.string.product_price_installments_label,
            price.toPriceFormat(),
            installments
        )
        installmentsLabel.show()
    }

    override fun showOriginalPrice(price: Int) {
        originalPriceLabel.apply {
            text = price.toPriceFormat()
            // ORs in the strike-through flag while keeping the label's other paint flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            show()
        }
    }

    override fun showPaymentMethodPromo(paymentMethodPromoType: PaymentMethodPromoType) {
        paymentMethodPromoLabel.text =
            PaymentMethodPromoBuilder.build(context, paymentMethodPromoType)
    }
}
