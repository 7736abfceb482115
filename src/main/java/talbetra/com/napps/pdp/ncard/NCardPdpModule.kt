/*
 * Shows the card offer block on the product page (a discount line, an installment line and an
 * action button), driven by an NCardPresenter that calls back through the NCardView methods.
 * bindSku is the entry point: when the feature toggle passes, it hands the first SKU price to the
 * presenter; otherwise it hides the whole module. The three text views must be assigned before any
 * presenter callback runs. The presenter is unbound when an observed lifecycle reaches ON_DESTROY.
 */
package talbetra.com.napps.pdp.ncard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import ncard.NCardPresenter
import ncard.NCardView
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.util.FeatureToggleChecker

open class NCardPdpModule(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), NCardView, KoinComponent, LifecycleObserver {

    // Presenter is resolved lazily from Koin, with this view passed as its parameter
    private val presenterLazy: Lazy<NCardPresenter> = run {
        val parameters: ParametersDefinition = { parametersOf(this) }
        // The root scope is captured during construction, but the presenter is only created on the
        // first access through mPresenter.
        val scope = currentScope()
        lazy { scope.get<NCardPresenter>(null, parameters) }
    }
    private val mPresenter by presenterLazy

    lateinit var pdp_ncard_discount_textView: NStyleTextView
    lateinit var ncard_pdp_button: NStyleTextView
    lateinit var mNCardInstallments: NStyleTextView
    /**
     * Runs after the analytics event when the request or pre-approved action is tapped; taps do
     * nothing until a handler is assigned.
     */
    var onActionClick: () -> Unit = {}

    override fun hideView() {
        hide()
    }

    override fun showDiscount(discount: String) {
        pdp_ncard_discount_textView.run {
            setTextColor(context.getColorFromProperties("promotionColor", ContextCompat.getColor(context, R.color.actionColor)))
            text = context.getString(R.string.buy_n_card_discount, discount)
            show()
        }
    }

    override fun hideDiscount() {
        pdp_ncard_discount_textView.hide()
    }

    override fun showInstallments(installments: Int, installmentValue: String) {
        mNCardInstallments.text = context.getString(R.string.buy_n_card_installments, installments, installmentValue)
        // show() acts on the whole module rather than the text view, so this callback makes the
        // entire block visible.
        show()
    }

    /**
     * Unlike showInstallments, this only replaces the text and leaves visibility unchanged.
     */
    override fun showInstallmentsWithPrice(ncardInCentsValue: String, installments: Int, installmentValue: String) {
        mNCardInstallments.text = context.getString(R.string.buy_n_card_installments_with_price, ncardInCentsValue, installments, installmentValue)
    }

    override fun showRequestButton() {
        setupButton(context.getColorFromProperties("actionColor", ContextCompat.getColor(context, R.color.gray60Color)), R.string.buy_n_card_request_one) {
            BaseAnalytics_.getInstance_(context).pushEvent("App - NcardMarAberto", "clique", "pdp-faca_seu_ncard")
            onActionClick()
        }
    }

    override fun showPreApproved(nCardStatus: String?) {
        setupButton(context.getColorFromProperties("actionColor", ContextCompat.getColor(context, R.color.gray60Color)), R.string.buy_n_card_pre_approved) {
            // Only PRE_APPROVED and SURPRISED push an event; any other status, including null,
            // skips tracking but still runs onActionClick.
            when (nCardStatus) {
                "PRE_APPROVED" -> BaseAnalytics_.getInstance_(context).pushEvent("App - NcardPreAprovado", "clique", "pdp-faca_seu_ncard")
                "SURPRISED" -> BaseAnalytics_.getInstance_(context).pushEvent("NcardSurpreendido", "clique", "pdp-faca_seu_ncard")
            }
            onActionClick()
        }
    }

    override fun showHaveOneButton() {
        // The empty listener still replaces any earlier click handler, so tapping the module does
        // nothing in this state.
        setupButton(context.getColorFromProperties("gray60Color", ContextCompat.getColor(context, R.color.gray60Color)), R.string.buy_n_card_have_one) {}

    }

    /**
     * The click handler is set on the whole module, not the button, so a tap anywhere on the block
     * runs the listener; the button's visibility is not changed here.
     */
    fun setupButton(@ColorInt color: Int, @StringRes strId: Int, listener: () -> Unit) {
        ncard_pdp_button.setTextColor(color)
        ncard_pdp_button.text = ncard_pdp_button.context.getString(strId)
        this.setOnClickListener { listener() }
    }

    override fun hideButton() {
        ncard_pdp_button.hide()
        // Resets the module's click handler so a hidden button cannot still fire the previous
        // action.
        this.setOnClickListener { }
    }

    fun bindSku(skuDomain: SkuDomain): NCardPdpModule {
        if (FeatureToggleChecker.isEnabled(CustomApplication.getInstance().storeConfig, 12)) {
            // Only the first price is bound; prices must be non-empty.
            mPresenter.bindPrice(skuDomain.prices[0])
        } else {
            hideView()
        }
        return this
    }

    /**
     * Runs only if this view is registered as an observer on a lifecycle, and fires on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        mPresenter.unBind()
    }

    @OptIn(KoinInternalApi::class)
    fun currentScope(): Scope = getKoin().scopeRegistry.rootScope

    companion object {
        private const val ZERO_VALUE = 0
    }

}
