/*
 * Displays the cart's closeness billboards as a LinearLayout that inflates its own layout and adds
 * it as its only direct child. A Koin-resolved presenter receives this view and drives it back
 * through the CartClosenessView callbacks. Those callbacks show or hide the module, append
 * billboard views, clear them, set the item count and animate the toggle icon. bindClosenessList
 * hands the data to the presenter, reveals the header and wires the toggle tap to the presenter.
 * Link taps become OpenLinkEvent publications, and empty link paths are skipped.
 */
package talbetra.com.napps.cart.closeness

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import cartcloseness.CartClosenessPresenter
import cartcloseness.CartClosenessView
import cartcloseness.OpenLinkEvent

import closenessviews.BenefitSuccessView
import closenessviews.TordeRelDiscountView
import closenessviews.CartClosenessInfoView
import closenessviews.ComboCartClosenessView
import closenessviews.ProgressiveCartClosenessView

import com.shoestock.R

import databinding.CartClosenessBinding

import events.EventPublisher

import talbetra.com.napps.cart.closeness.model.TordeRelDiscountCloseness
import talbetra.com.napps.cart.closeness.model.CartCloseness
import talbetra.com.napps.cart.closeness.model.CartItemQuantityCloseness
import talbetra.com.napps.cart.closeness.model.ComboCartCloseness
import talbetra.com.napps.cart.closeness.model.CouponCartCloseness
import talbetra.com.napps.cart.closeness.model.FreightCartCloseness
import talbetra.com.napps.cart.closeness.model.NominalCartCloseness
import talbetra.com.napps.cart.closeness.model.PercentCartCloseness
import talbetra.com.napps.cart.closeness.model.ProgressiveValueCartCloseness
import talbetra.com.napps.cart.closeness.model.TakeXpayYcartCloseness
import talbetra.com.napps.utils.AndroidVersionHelper

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Passes defStyleAttr 0 to the superclass, so styling comes from attrs and the theme only.
 */
class CartClosenessModule(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), CartClosenessView, KoinComponent {

    /**
     * The scope is captured when the view is constructed, but the presenter is only resolved on
     * first use. It receives this view as its parameter.
     */
    private val presenter: CartClosenessPresenter by run {
        // Runs during property initialisation, before the init block, so the Koin root scope is
        // looked up while the view is still being constructed.
        val scope = currentScope()
        // Here `this` is the module itself, because run takes no receiver, so the presenter is
        // created with this view as its CartClosenessView.
        lazy { scope.get<CartClosenessPresenter>(null) { parametersOf(this) } }
    }

    private val androidVersionHelper: AndroidVersionHelper by run {
        val scope = currentScope()
        // No qualifier and no parameters are passed; the helper is looked up by type alone.
        lazy { scope.get<AndroidVersionHelper>(null, null) }
    }

    /**
     * No synchronisation is used, so this is only safe to read from the thread that builds and
     * touches the view. The layout is inflated against this parent for layout params but not
     * attached here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CartClosenessBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Forces inflation at construction and attaches the root, so every later binding access
        // sees an attached hierarchy.
        addView(binding.root)
    }

    /**
     * The View parameter exists only to match the OnClickListener shape, so the method can be
     * passed by reference in bindClosenessList.
     */
    private fun handleToggleClick(v: View) {
        presenter.onToggleClicked()
    }

    override fun hideModule() {
        hide()
    }

    override fun showModule() {
        show()
    }

    /**
     * Appends one view per entry after any existing children and removes nothing. Calling it again
     * without clearViews stacks duplicate billboards. Coupon, freight, nominal and percent entries
     * share the info view, combo and take-X-pay-Y entries share the combo view, and both
     * progressive kinds share the progressive view.
     */
    override fun showCloseness(closenessList: List<CartCloseness>) {
        closenessList.forEach {
            binding.billboardList.addView(
                when (it) {
                    is ComboCartCloseness -> ComboCartClosenessView(context).apply {
                        bind(it.title, it.description, it.footer, it.total, it.missing)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is CouponCartCloseness -> CartClosenessInfoView(context).apply {
                        bind(it.title, it.description, it.footer, it.targetPriceInCents, it.missingPriceInCents)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is FreightCartCloseness -> CartClosenessInfoView(context).apply {
                        bind(it.title, it.description, it.footer, it.targetPriceInCents, it.missingPriceInCents)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is NominalCartCloseness -> CartClosenessInfoView(context).apply {
                        bind(it.title, it.description, it.footer, it.targetPriceInCents, it.missingPriceInCents)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is PercentCartCloseness -> CartClosenessInfoView(context).apply {
                        bind(it.title, it.description, it.footer, it.targetPriceInCents, it.missingPriceInCents)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is TakeXpayYcartCloseness -> ComboCartClosenessView(context).apply {
                        bind(it.title, it.description, it.footer, it.total, it.missing)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is CartItemQuantityCloseness -> ComboCartClosenessView(context).apply {
                        // Unlike the other combo-style entries, this one also passes its label.
                        bind(it.title, it.description, it.footer, it.total, it.missing, it.label)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is ProgressiveValueCartCloseness.ProgressivePercentCartCloseness -> ProgressiveCartClosenessView(
                        context
                    ).apply {
                        bind(it.title, it.description, it.targets, it.footer)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is ProgressiveValueCartCloseness.ProgressiveNominalCartCloseness -> ProgressiveCartClosenessView(
                        context
                    ).apply {
                        bind(it.title, it.description, it.targets, it.footer)
                        setOnLinkClickListener { openLink(it.clsLink) }
                    }
                    is TordeRelDiscountCloseness -> TordeRelDiscountView(context).apply {
                        bind(it.title, it.description, it.footer)
                        // This type carries its link in lstLink rather than clsLink.
                        setOnLinkClickListener { openLink(it.lstLink) }
                    }
                    else -> View(context)
                }
            )
        }
    }

    /**
     * Each discount gets its own view with success text, link text and the eligible and allowed
     * quantities. These views are appended alongside whatever showCloseness added.
     */
    override fun showTordeRelDiscounts(tordeRelDiscounts: List<TordeRelDiscountCloseness>) {
        tordeRelDiscounts.forEach { tordeRelDiscountCloseness ->
            binding.billboardList.addView(
                TordeRelDiscountView(context).apply {
                    bind(tordeRelDiscountCloseness.success, tordeRelDiscountCloseness.description, tordeRelDiscountCloseness.successLinkText)
                    setOnLinkClickListener { openLink(tordeRelDiscountCloseness.lstLink) }
                    setQuantities(tordeRelDiscountCloseness.eligibleQuantity, tordeRelDiscountCloseness.allowedQuantity)
                }
            )
        }
    }

    /**
     * The link is handed to bind here, and no link listener is set on these views.
     */
    override fun showBenefitSuccess(benefitSuccesses: List<CartCloseness>) {
        benefitSuccesses.forEach { benefitSuccess ->
            binding.billboardList.addView(
                BenefitSuccessView(context).apply {
                    bind(
                        benefitSuccess.benefitSuccess, benefitSuccess.coupon, benefitSuccess.successFooter, benefitSuccess.clsLink)
                }
            )
        }
    }

    private fun openLink(linkPath: String) {
        // An empty path publishes nothing, so a tap on an entry without a link has no effect.
        if (linkPath.isNotEmpty()) {
            EventPublisher.publish(this, OpenLinkEvent(linkPath))
        }
    }

    override fun clearViews() {
        val viewCount = binding.billboardList.childCount

        // Removes children from last to first so the remaining indices stay valid. With 3 children
        // it removes indices 2, 1 and 0. With 0 children the loop body never runs.
        for (i in viewCount downTo 1) {
            binding.billboardList.removeViewAt(i - 1)
        }
    }

    override fun setItemCount(count: Int) {
        binding.itemCount.text = count.toString()
    }

    override fun expand() {
        // Replaces the drawable on every call, so each expand starts a fresh animation instead of
        // resuming the previous one.
        binding.toggle.setImageResource(R.drawable.avd_up_down_anim)
        startIconAnimation()
    }

    override fun collapse() {
        binding.toggle.setImageResource(R.drawable.avd_down_up_anim)
        startIconAnimation()
    }

    // Framework AnimatedVectorDrawable where supported, the compat drawable otherwise
    private fun startIconAnimation() {
        // The helper decides which drawable class the inflated resource is, and the cast must
        // match it before start can be called.
        if (androidVersionHelper.supportsAnimatedVectorDrawable()) {
            (binding.toggle.drawable as AnimatedVectorDrawable).start()
        } else {
            (binding.toggle.drawable as AnimatedVectorDrawableCompat).start()
        }
    }

    /**
     * Defers to the default KoinComponent lookup.
     */
    override fun getKoin(): Koin = super.getKoin()

    @OptIn(KoinInternalApi::class)
    fun currentScope(): Scope = getKoin().scopeRegistry.rootScope

    fun bindClosenessList(closenessList: List<CartCloseness>) {
        // The first call also triggers the presenter's lazy creation, if nothing has used it yet.
        presenter.setClosenessList(closenessList)
        binding.cartClosenessHeader.show()
        // The toggle responds only after this method has run; before that, taps on the container
        // do nothing here.
        binding.toggleContainer.setOnClickListener(::handleToggleClick)
    }
}
