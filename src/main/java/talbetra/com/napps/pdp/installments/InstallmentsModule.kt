/*
 * Custom LinearLayout that shows one installment text row for a product SKU. loadInstallments
 * passes the installment of the SKU's first price to an injected presenter, which receives this
 * view as its parameter. showInstallments and hideInstallments are the InstallmentsView callbacks,
 * and they update the single bound text view.
 */
package talbetra.com.napps.pdp.installments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.TextRowBinding
import app.pdp.installments.InstallmentsPresenter
import app.pdp.installments.InstallmentsView
import app.pdp.installments.InstallmentsViewInflater
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class InstallmentsModule(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet), InstallmentsView, KoinComponent {

    /**
     * Built lazily without locking, so it must first be touched on one thread. The init block
     * touches it during construction.
     */
    private val binding: TextRowBinding by lazy(LazyThreadSafetyMode.NONE) {
        InstallmentsViewInflater(this)()
    }

    // The presenter receives this view as its injection parameter
    private val presenter: InstallmentsPresenter by inject { parametersOf(this) }

    init {
        addView(binding.rootView)
    }

    fun loadInstallments(sku: SkuDomain) {
        // Needs at least one price, because an SKU with an empty prices list throws
        // IndexOutOfBoundsException here.
        presenter.present((sku.prices[0]).installment)
    }

    override fun showInstallments(installments: Int, fullPriceInCents: String) {
        // The formatted price fills the first format argument and the installment count fills the
        // second. The row is then made visible.
        binding.textView.text = context.getString(R.string.label_or_installments, fullPriceInCents, installments)
        binding.textView.show()
    }

    override fun hideInstallments() {
        binding.textView.hide()
    }
}
