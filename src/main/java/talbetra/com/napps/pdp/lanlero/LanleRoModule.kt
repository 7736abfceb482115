/*
 * Shows a promotion stamp for a SKU. bindSku checks a feature toggle and the SKU's prices, then
 * passes the first price's promotions to the injected presenter, which is built with this view as
 * its parameter. A click on the stamp forwards its label and the free freight policy link to
 * clickListener.
 */
package talbetra.com.napps.pdp.lanlero

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import app.binding.ConstraintTextPairBinding
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import lanlero.LanleRoBindingFactory
import lanlero.LanleRoPresenter
import lanlero.LanleRoView
import lanlero.NoOpStringPairHandler

class LanleRoModule
constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0), LanleRoView, KoinComponent {
    private val toggleRepository: ToggleRepository by inject()
    private val presenter: LanleRoPresenter by inject { parametersOf(this) }
    private val binding: ConstraintTextPairBinding by lazy(LazyThreadSafetyMode.NONE, LanleRoBindingFactory(this))
    private val logger: LoggerWrap by inject()

    // Does nothing until a caller assigns a handler, which receives the formatted label and the
    // policy link.
    var clickListener: (String, String) -> Unit = NoOpStringPairHandler

    init {
        addView(binding.rootView)
        binding.rootView.setOnClickListener { onStampClicked(this, it) }

        // Uses the actionColor property, with gray60Color as the fallback value.
        binding.secondTextView.setTextColor(
            context.getColorFromProperties(
                "actionColor",
                context.getColor(R.color.gray60Color)
            )
        )
    }

    override fun showStamp(promotionType: String) {
        // When promotionType is blank, nothing changes, including visibility.
        if (!promotionType.isBlank()) {
            // Only the exact label ITEM_FREIGHT_DISCOUNT gets the free freight text, while any
            // other non-blank type leaves the label empty but still shows the view.
            binding.textView.text =
                if (promotionType == FREIGHT_DISCOUNT_LABEL) {
                    context.getString(R.string.promotion_stamp_free_freight)
                } else {
                    ""
                }
            // The presenter settles freight discount visibility after the label is set, and only
            // then is the module made visible.
            presenter.updateFreightDiscountVisibility()
            show()
        }
    }

    override fun hideStamp() {
        hide()
    }

    override fun hideFreightDiscount() {
        // Shows the second text view in the disclaimer style, while showFreightDiscount below
        // hides it.
        binding.secondTextView.setStyle(
            binding.secondTextView.context.getString(R.string.style_promotion_stamp_disclaimer)
        )
        binding.secondTextView.show()
    }

    override fun showFreightDiscount() {
        binding.secondTextView.hide()
    }

    fun hasPromotion() = presenter.isStampShown()

    fun isEligible(sku: SkuDomain) = presenter.hasFreightDiscount(sku)

    fun bindSku(sku: SkuDomain) {
        // With the toggle off, the module stays hidden whatever the SKU holds.
        if (toggleRepository.lanleRo()) {
            // An empty price list hides the module and logs a warning carrying sku.sku under the
            // key SKU.
            if (sku.prices.isEmpty()) {
                hide()
                logger.sendWarn(
                    LanleRoModule::class.java,
                    "Sku price is empty",
                    Exception("Sku price is empty"),
                    listOf("SKU" to sku.sku)
                )
            } else {
                // Only the first price's promotions are used.
                presenter.onPromotionsLoaded(sku.prices[0].benefit.promotions)
            }
        } else {
            hide()
        }
    }

    companion object {
        private const val FREIGHT_DISCOUNT_LABEL = "ITEM_FREIGHT_DISCOUNT"

        /**
         * Passes the stamp label and the free freight policy link on click, when a policy is
         * configured.
         */
        @JvmStatic
        fun onStampClicked(module: LanleRoModule, view: View?) {
            // storeConfig must be non-null here, or the !! throws a NullPointerException.
            val freeFreightPolicy =
                CustomApplication
                    .getInstance()
                    .storeConfig!!.configuration.app
                    .freeFreightPolicy
            if (!freeFreightPolicy.isNullOrEmpty()) {
                // Lowercases the label and then uppercases its first letter, so FREE FREIGHT
                // becomes Free freight.
                module.clickListener(module.binding.textView.text.toString().lowercase().capitalize(), freeFreightPolicy)
            }
        }
    }
}
