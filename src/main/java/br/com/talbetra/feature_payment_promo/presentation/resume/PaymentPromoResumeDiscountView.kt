/*
 * Custom RelativeLayout that renders a promotion summary. bind styles the price text, then hands
 * the promotion to a presenter, which calls back one of the show methods to set the description
 * and formatted price. The layout is inflated and attached during construction.
 */
package br.com.talbetra.feature_payment_promo.presentation.resume

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import br.com.talbetra.feature_payment_promo.R
import br.com.talbetra.feature_payment_promo.databinding.PaymentPromoResumeDiscountBinding
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.uicomponents.edittext.formatPrice
import br.com.talbetra.uicomponents.edittext.setColorStoreConfig

class PaymentPromoResumeDiscountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle),
    PaymentPromoResumeDiscountContract.View {

    /**
     * The presenter holds this view, so it is built on first use in bind.
     */
    private val presenter: PaymentPromoResumeDiscountContract.Presenter by lazy {
        PaymentPromoResumeDiscountPresenter(this)
    }

    /**
     * NONE mode adds no locking, so first access must not race across threads; attachToRoot is
     * false because init adds the root itself.
     */
    private val binding: PaymentPromoResumeDiscountBinding by lazy(LazyThreadSafetyMode.NONE) {
        PaymentPromoResumeDiscountBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Touching binding here inflates the layout, so its child views exist before any bind call.
     */
    init {
        addView(binding.root)
    }

    fun bind(paymentPromo: PaymentPromoDiscount): PaymentPromoResumeDiscountView {
        // The color is reapplied on every bind, before the presenter writes the price.
        binding.paymentPromoResumePrice.setColorStoreConfig("promotionColor")
        presenter.handlePaymentPromo(paymentPromo)

        // Returning itself lets callers chain bind onto construction.
        return this
    }

    override fun showBillingSlip(productValueInCents: Int) {
        binding.paymentPromoResumeDescription.setText(R.string.payment_promo_resume_description_billing_slip)

        binding.paymentPromoResumePrice.formatPrice(productValueInCents)
    }

    override fun showCreditCard(installment: Int, productValueInCents: Int) {
        // The format string takes the installment count as its argument.
        binding.paymentPromoResumeDescription.text =
            context.getString(R.string.payment_promo_resume_description_credit_card, installment)

        binding.paymentPromoResumePrice.formatPrice(productValueInCents)
    }
}
