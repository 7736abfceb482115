/*
 * Handles the add-to-cart choice of the long-press menu by opening a mini product page overlay for
 * the pressed product. onAction builds and inflates the overlay, starts the product request, wires
 * the back key and hide callback, and logs analytics. The nested callback then handles the
 * overlay's outcomes, and each one detaches the long-press overlay first.
 */
package app.product.longpress

import android.content.Context
import android.view.View
import app.pdp.BackKeyListener
import app.pdp.DorveNiaOverlay
import app.pdp.DorveNiaOverlayInflated
import app.pdp.DorveNiaView
import app.pdp.OverlayHideCallback
import app.util.CustomerPreferences
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.ui.longpress.FloatMenuActionView
import br.com.talbetra.uicomponents.animation.AnimationUtils
import br.com.talbetra.uicomponents.text.TextUtils
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class LongPressMenuListener(
    private val context: Context,
    private val productModel: ProductItemViewModel,
    private val dispatchEvent: (SkuDomain, ParentDomain, ProductDomain) -> Unit,
    private val onShowTordeRelDialog: (ItemClosenessDomain) -> Unit
) : FloatMenuActionView.OnActionListener {

    override fun onSuccessAnimationStart(menu: FloatMenuActionView) {}

    override fun onAction(menu: FloatMenuActionView) {
        val currentSelectedSkuCode = productModel.code
        val overlay = DorveNiaOverlayInflated(context, currentSelectedSkuCode)
        // onFinishInflate is called by hand because the overlay is built in code, and content and
        // container are read after this call.
        overlay.onFinishInflate()
        overlay.screen = productModel.microConversion

        // analytics
        val application = CustomApplication.getInstance()
        // The context must be a BaseActivity, or this cast throws ClassCastException. The event is
        // skipped when the screen name is null or empty.
        val screen = (context as BaseActivity).screenName()
        if (!TextUtils.isNullOrEmpty(screen)) {
            BaseAnalytics_.getInstance_(application).pushEvent(screen, "Long_Press", "Adicionar_Carrinho")
        }

        val pdpListener = LongPressOverlayCallback(overlay, onShowTordeRelDialog)

        // loads the selected product into the mini PDP
        val dorveNiaView = overlay.content
        // The SKU used from here on is read back from overlay.tag, not from productModel.
        val skuCode = overlay.tag
        dorveNiaView.onAddToCart = dispatchEvent
        dorveNiaView.selectedSku = skuCode
        val productTask = dorveNiaView.presenterLazy.value
        // selectedSku is set before execute, so the task has it when the request runs.
        productTask.selectedSku = CustomerPreferences.extractSku(skuCode)
        // getServices() must not return null, or the `!!` throws before the request starts.
        productTask.execute(productTask.mApi.getServices()!!.getProduct(skuCode))

        overlay.content.apply {
            setMicroConversionScreen(overlay.screen)
            setListener(pdpListener)
        }
        overlay.container.setVisibility(View.VISIBLE)
        val backKeyListener = BackKeyListener(overlay)
        // The overlay needs focus in touch mode, or key events such as back never reach the key
        // listener set below.
        overlay.isFocusableInTouchMode = true
        overlay.requestFocus()
        overlay.setOnKeyListener(backKeyListener)

        val hideCallback = OverlayHideCallback(overlay)
        // Registers the hide callback with LongPressWrapper so it can be driven from outside this
        // listener.
        LongPressWrapper.setActionProvider(hideCallback)

        // analytics
        val analyticsApplication = CustomApplication.getInstance()
        val tag = overlay.tag
        if (!TextUtils.isNullOrEmpty(tag)) {
            // For a tag of "123", this logs the screen view "/mini_pdp?sku=123".
            BaseAnalytics_.getInstance_(analyticsApplication).pushScreenView("/mini_pdp?sku=%s".format(tag))
        }
    }

    override fun onSuccessAnimationEnd(menu: FloatMenuActionView) {}

    /**
     * Maps the mini page outcomes to overlay actions. Cancel and closeness dismiss the overlay,
     * while dismiss puts it back on screen.
     */
    private class LongPressOverlayCallback(
        private val overlay: DorveNiaOverlay,
        private val onShowTordeRelDialog: (ItemClosenessDomain) -> Unit
    ) : DorveNiaView.PdpListener {
        override fun onDismiss() {
            LongPressWrapper.detachOverlay(true)
            overlay.dismissing = false
            // The overlay must have no parent here, because addView rejects a child that already
            // has one.
            overlay.activityContent.addView(overlay)
            overlay.container.visibility = View.VISIBLE
            AnimationUtils.alphaIn(overlay.container, 300)
            // Stores the content's window coordinates in overlay.location before the slide-up
            // animation starts.
            overlay.content.getLocationInWindow(overlay.location)
            AnimationUtils.slideUp(overlay.context, overlay.content, 0)
        }

        override fun onCancel() {
            LongPressWrapper.detachOverlay(true)
            overlay.dismiss()
        }

        override fun onItemCloseness(closeness: ItemClosenessDomain?) {
            // A null closeness skips the dialog, but the overlay is still detached and dismissed.
            closeness?.let(onShowTordeRelDialog)
            LongPressWrapper.detachOverlay(true)
            overlay.dismiss()
        }
    }
}
