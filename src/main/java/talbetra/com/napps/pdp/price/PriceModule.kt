/*
 * Shows a SKU's sale price, struck-through original price, discount percentage and payment promo
 * label. loadSku hands the SKU to an injected SkuPriceListener, which is built with this view as
 * its parameter. The override methods are the PaymentPromoView calls that fill these text views.
 */
package talbetra.com.napps.pdp.price

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.PaymentPromoLabelBuilder
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import app.pdp.price.PriceViewInflater
import app.pdp.price.PaymentPromoView
import app.pdp.price.SkuPriceListener
import com.shoestock.R
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PriceModule(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0), PaymentPromoView, KoinComponent {

    /**
     * Inflated on first access, which happens in init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PriceViewInflater(this)()
    }
    private val pricePresenter: SkuPriceListener by inject { parametersOf(this) }

    init {
        addView(binding.rootView)
    }

    fun loadSku(sku: SkuDomain) {
        pricePresenter.bindSku(sku)
    }

    /**
     * Sets the sale price and shows the fourth text view, hiding the original price and discount
     * views.
     */
    fun showPriceOnly(value: String) {
        binding.textView.text = value
        binding.fourthTextView.show()
        binding.thirdTextView.hide()
        binding.secondTextView.hide()
    }

    override fun setOriginalPrice(originalPrice: String) {
        binding.thirdTextView.apply {
            text = originalPrice
            // ORs in the strike-through flag so that existing paint flags are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            show()
        }
    }

    override fun setDiscountPercentage(percentage: Int) {
        binding.secondTextView.apply {
            // Fills the buy_percent format with the number, for example 20.
            text = String.format(context.getString(R.string.buy_percent), percentage)
            show()
        }
    }

    override fun setSalePrice(price: String) {
        binding.textView.text = price
    }

    override fun showPaymentPromo(paymentPromoType: PaymentPromoType) {
        binding.fifthTextView.text = PaymentPromoLabelBuilder.build(context, paymentPromoType)
    }

    /**
     * Hides the fourth, discount and original price views, while text values and the payment promo
     * label stay as set.
     */
    override fun reset() {
        binding.fourthTextView.hide()
        binding.secondTextView.hide()
        binding.thirdTextView.hide()
    }
}
