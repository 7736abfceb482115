/*
 * Custom ConstraintLayout that renders a single promo discount line. bind hands the promo to an
 * injected presenter, which calls back showPromo or hidePromo. The text is built by an injected
 * formatter using the place chosen through setType.
 */
package br.com.talbetra.feature_payment_promo.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.talbetra.feature_payment_promo.databinding.ViewPaymentPromoDiscountBinding
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PaymentPromoDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PaymentPromoDiscountContract.View, KoinComponent {

    /**
     * Inflated with attachToRoot false because init adds the root explicitly, and NONE mode does
     * no locking between threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewPaymentPromoDiscountBinding.inflate(LayoutInflater.from(context), this, false)
    }

    // The presenter receives this view as its contract's View
    private val presenter: PaymentPromoDiscountContract.Presenter by inject { parametersOf(this) }

    private val formatter: PromoTextFormatter by inject()

    enum class PromoPlace {
        PDP,
        INSTALLMENTS,
        CHECKOUT_CREDIT_CARD,
        CHECKOUT_BILLING_SLIP
    }

    init {
        addView(binding.root)

        if (isInEditMode) {
            addPreviewData()
        }
    }

    /**
     * Declared after init, so it is assigned only after the init block runs, and init never reads
     * it. It stays PDP when setType is not called.
     */
    private var promoType = PromoPlace.PDP

    private fun addPreviewData() = with(binding) {
        discountTextView.text = "R$ 50 de desconto em até 3x"
    }

    /**
     * Returns the view itself, so setType(...).bind(promo) can be chained. The place is read at
     * showPromo time, so it must be set before bind.
     */
    fun setType(promoPlaceType: PromoPlace) = apply { promoType = promoPlaceType }

    fun bind(promo: PaymentPromoDiscount) {
        presenter.setupPromo(promo)
    }

    override fun showPromo(promo: PaymentPromoDiscount) {
        binding.discountTextView.show()
        binding.discountTextView.text = formatter.format(promoType, promo)
        show()
    }

    override fun hidePromo() {
        binding.discountTextView.hide()
        binding.discountTextView.text = ""
        hide()
    }
}
