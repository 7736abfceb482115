/*
 * A compound view lets the user apply a coupon for one product through a switch. Construction
 * inflates the layout and registers with SkuCouponLifecycleObserver. bind stores the coupon and
 * asks the presenter to load it, and the presenter answers through setViewChecked or
 * setViewUnChecked. The learn-more label routes its clicks through the companion to the presenter.
 * openRegulationsForSkuCoupon runs the callback set by onLearnMoreSelected, and onDestroy unbinds
 * the presenter and removes the handler.
 */
package br.com.talbetra.skucoupon

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.skucoupon.lifecycle.SkuCouponLifecycleHandler
import br.com.talbetra.skucoupon.lifecycle.SkuCouponLifecycleObserver
import br.com.talbetra.ui.custom.customview.NStyleSwitch
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.PropertiesManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SkuCouponCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SkuCouponCheckContract.View,
    SkuCouponLifecycleHandler, KoinComponent {

    /**
     * Injected lazily with this view as a parameter, so the presenter is created on first use,
     * normally in bind.
     */
    private val presenter: SkuCouponCheckContract.Presenter by inject {
        parametersOf(this)
    }

    private val addSkuCoupon by lazy { findViewById<NStyleSwitch>(R.id.add_sku_coupon_switch) }
    private val labelDiscountValue by lazy { findViewById<NStyleTextView>(R.id.label_discount_value_textView) }
    private val labelLearnMore by lazy { findViewById<NStyleTextView>(R.id.label_learn_more_textView) }

    private var onLearnMore = {}
    private var onCheckCoupon = {}

    /**
     * Both are lateinit, so bind must run before any presenter callback or switch toggle reads
     * them.
     */
    private lateinit var sku: String
    private lateinit var value: String

    init {
        inflate(context, R.layout.view_sku_coupon_check, this)
        SkuCouponLifecycleObserver.registerHandler(this)
    }

    /**
     * The fields are set before loadSkuCoupon, so callbacks from the presenter can already read
     * them. Returning this allows chaining with onLearnMoreSelected.
     */
    fun bind(couponSku: String, couponValue: String): SkuCouponCheckView {
        this.sku = couponSku
        this.value = couponValue

        presenter.loadSkuCoupon(couponSku)
        labelLearnMore.setOnClickListener { onLearnMoreClicked(this, it) }

        return this
    }

    fun onLearnMoreSelected(action: () -> Unit): SkuCouponCheckView {
        onLearnMore = action
        return this
    }

    override fun onDestroy() {
        presenter.unbind()
        SkuCouponLifecycleObserver.removeHandler()
    }

    override fun setViewChecked() {
        disableSwitch()
        updateDiscountAppliedText()
    }

    override fun setViewUnChecked() {
        enableSwitch()
        updateDiscountNotAppliedText()
    }

    override fun openRegulationsForSkuCoupon() {
        onLearnMore()
    }

    private fun disableSwitch() {
        // The switch is locked in the checked state at half alpha, and its listener is dropped so
        // the switch no longer saves.
        addSkuCoupon.apply {
            alpha = 0.5f
            isEnabled = false
            isChecked = true
            setOnCheckedChangeListener(null)
        }
    }

    private fun enableSwitch() {
        addSkuCoupon.apply {
            alpha = 1f
            isEnabled = true
            // The switch is reset before the listener is attached, so this reset is not passed to
            // the new listener.
            isChecked = false
            setOnCheckedChangeListener { buttonView, isChecked ->
                presenter.saveSkuCoupon(sku)
                BaseAnalytics.sendAnalytics {
                    ga {
                        click {
                            category = "Produto"
                            label = "aplicar_cupom_clicavel"
                        }
                    }
                }
            }
        }
    }

    /**
     * Differs from updateDiscountNotAppliedText only in the string resource; value is formatted
     * into it.
     */
    private fun updateDiscountAppliedText() {
        labelDiscountValue.apply {
            text = context.getString(R.string.label_discount_applied, value)
            setTextColor(
                PropertiesManager.getsInstance(context).getPropertyColor("gray60Color")
            )
            typeface = Typeface.DEFAULT
        }
    }

    private fun updateDiscountNotAppliedText() {
        labelDiscountValue.apply {
            text = context.getString(R.string.label_discount_not_applied, value)
            setTextColor(
                PropertiesManager.getsInstance(context).getPropertyColor("gray60Color")
            )
            typeface = Typeface.DEFAULT
        }
    }

    /**
     * This is true after setViewChecked, because disableSwitch forces the switch on.
     */
    fun discountSelected(): Boolean {
        return addSkuCoupon.isChecked
    }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun onLearnMoreClicked(view: SkuCouponCheckView, clicked: View?) = view.presenter.learnMore()
    }
}
