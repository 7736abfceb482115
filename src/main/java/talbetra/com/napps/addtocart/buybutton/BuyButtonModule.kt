/*
 * A custom RelativeLayout that works as a buy button: it inflates its own layout, takes its styled
 * child views from NoOpStyleHolder, and sends clicks to caller-supplied callbacks depending on
 * whether the current SKU is marked available. setSku stores the SKU and hands it to a
 * SkuAvailabilityPresenter built with this view, and showAvailable and showUnavailable restyle the
 * button and set the availability flag. addToCart passes the SKU to an injected AddToCartContract
 * that receives this view as a parameter, and render turns each AddToCartResult into a loading
 * animation, a dialog or a callback. Callers set the callbacks and button type through chained
 * setters before use.
 */
package talbetra.com.napps.addtocart.buybutton

import app.cart.addtocart.AddToCartContract
import app.cart.addtocart.AddToCartView
import app.cart.addtocart.fromSkuDomain
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import analytics.AnalyticsTracker
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.show
import app.buybox.BuyBoxState
import app.buybox.NoOpStyleHolder
import app.buybox.StyleVariant
import addtocart.buybutton.closures.SkuAvailabilityPresenter
import addtocart.buybutton.closures.BuyButtonMvpView
import addtocart.buybutton.closures.DialogDismissHandler
import addtocart.buybutton.closures.GoToCartDialogHandler
import productlist.dordetro.AddToCartResult
import com.shoestock.R
import app.binding.RelativeTextImageBinding
import timber.log.Timber
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.startFrameAnimation
import talbetra.com.napps.core.stopFrameAnimation
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class BuyButtonModule(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet, DEFAULT_VALUE), BuyButtonMvpView, KoinComponent,
    AddToCartView {

    /**
     * Inflated without attaching to the parent; init adds it explicitly. LazyThreadSafetyMode.NONE
     * does no locking, so the first access must happen on one thread, here the UI thread from
     * init.
     */
    internal val binding: RelativeTextImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        RelativeTextImageBinding.inflate(LayoutInflater.from(context), this, false)
    }
    internal val styleFactory: NoOpStyleHolder by lazy {
        NoOpStyleHolder
    }
    private val titleButton: NStyleTextView by lazy {
        styleFactory.textView(binding)
    }
    private val imageLoading: NStyleImageView by lazy {
        styleFactory.shippingLoadingView(binding)
    }
    internal val containerButton: NStyleRelativeLayout by lazy {
        styleFactory.container(binding)
    }

    internal var onClick: () -> Unit = {}
    internal var onSecondaryClick: () -> Unit = {}
    internal var onAvailableClick: () -> Unit = {}
    private var onUnavailableClick: () -> Unit = {}
    internal var onSkuClick: (SkuDomain) -> Unit = {}
    internal var onFallbackAction: () -> Unit = {}
    private var onErrorAction: () -> Unit = {}
    private var onTordeRelDiscount: (ItemClosenessDomain?) -> Unit = {}

    /**
     * Set by setSku and read only after a successful add, where it is passed to onSkuClick.
     */
    var currentSku: SkuDomain? = null

    /**
     * Starts true, so clicks reach onAvailableClick until showUnavailable has run.
     */
    private var isAvailable: Boolean = true

    /**
     * Koin's inject resolves lazily, so the presenter is created on the first addToCart call, with
     * this view as its parameter.
     */
    private val addToCartPresenter: AddToCartContract by inject {
        parametersOf(this)
    }

    private val presenter: SkuAvailabilityPresenter by lazy {
        SkuAvailabilityPresenter(this)
    }

    internal var buttonType: StyleVariant = StyleVariant.DefaultVariant()

    /**
     * Built once on the first showAvailable or showUnavailable call from whatever buttonType holds
     * then, so setButtonType must be called before setSku for the variant to take effect.
     */
    private val style: BuyBoxState by lazy {
        styleFactory.create(buttonType, containerButton)
    }

    /**
     * Throws ClassCastException on first use, in the success branch of render, if the view was not
     * inflated in a BaseActivity.
     */
    private val activity: BaseActivity by lazy {
        context as BaseActivity
    }

    private val colorProgress: String by lazy {
        styleFactory.backgroundColor(context)
    }

    init {
        this.addView(binding.root)
        // The whole inner layout is the click target, and every tap goes through the availability
        // check in handleClick.
        binding.secondRelativeLayout.setOnClickListener { handleClick() }
    }

    /**
     * Each call first shows the title and stops the animation, so every state starts clean. For
     * example, Idle followed by Success hides the title and starts the animation, then restores
     * the title and stops it.
     */
    override fun render(status: AddToCartResult) {
        titleButton.show()
        imageLoading.stopFrameAnimation()

        when (status) {
            AddToCartResult.Idle -> {
                titleButton.hide()
                imageLoading.startFrameAnimation(colorProgress)
            }
            is AddToCartResult.Success -> {
                val addToCartItem = status.addToCartItem
                activity.updateCartIcon()
                // Only promotionType "BUY_TAKE_DISCOUNT" skips the dialog. A null item or null
                // closeness makes the comparison false, so the confirmation dialog is shown.
                if (addToCartItem?.itemCloseness?.promotionType == "BUY_TAKE_DISCOUNT") {
                    onTordeRelDiscount(addToCartItem?.itemCloseness)
                } else {
                    try {
                        // The positive button's grandparent is cast to LinearLayout to restack the
                        // buttons. If the cast or the dialog fails, the catch only logs it, so
                        // render still reaches onSkuClick.
                        AlertDialog.Builder(context, R.style.DialogTheme).show(
                            title = context.getString(R.string.add_to_cart_title),
                            contentDescription = context.getString(R.string.add_to_cart_message),
                            positiveButtonText = context.getString(R.string.go_to_cart),
                            positiveButtonAction = GoToCartDialogHandler(this),
                            negativeButtonText = context.getString(R.string.add_to_cart_stay)
                        )
                            .getButton(DialogInterface.BUTTON_POSITIVE).parent.parent.run {
                                // Stack the dialog buttons vertically, aligned to the right
                                (this as LinearLayout).orientation = LinearLayout.VERTICAL
                                this.gravity = Gravity.RIGHT
                            }
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    }
                }
                // Runs after either success path, and only when setSku has been called earlier.
                currentSku?.let {
                    onSkuClick(it)
                }
            }
            is AddToCartResult.Error -> {
                // The result carries a string resource id, resolved here for the dialog text.
                val messageId = status.id
                val negativeAction = { onSecondaryClick() }
                try {
                    AlertDialog.Builder(context, R.style.DialogTheme).show(
                        title = context.getString(R.string.ops_title),
                        contentDescription = context.getString(messageId),
                        positiveButtonText = context.getString(R.string.go_to_cart),
                        positiveButtonAction = DialogDismissHandler(this),
                        negativeButtonText = context.getString(R.string.cancel),
                        negativeButtonAction = { negativeAction() }
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
            is AddToCartResult.ErrorList -> {
                // Only the last error is shown. An empty list makes last() throw before any try
                // block, so the list must be non-empty.
                val message = AnalyticsTracker.getErrorMessage(status.errors.last(), context)
                onErrorAction()
                // The fallback runs only when no message could be resolved, and the dialog is
                // still shown with empty text in that case.
                message ?: onFallbackAction()
                val positiveAction = { onSecondaryClick() }
                val negativeAction = { onSecondaryClick() }
                try {
                    AlertDialog.Builder(context, R.style.DialogTheme).show(
                        title = context.getString(R.string.ops_title),
                        contentDescription = message.orEmpty(),
                        positiveButtonText = context.getString(R.string.ok),
                        positiveButtonAction = { positiveAction() },
                        negativeButtonText = context.getString(R.string.cancel),
                        negativeButtonAction = { negativeAction() }
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
            else -> {
                // Covers every result not matched above. Try again re-enters handleClick, so a
                // retry follows the current availability flag.
                val message = context.getString(R.string.network_error)
                val positiveAction = { handleClick() }
                val negativeAction = { onSecondaryClick() }

                try {
                    AlertDialog.Builder(context, R.style.DialogTheme).show(
                        title = context.getString(R.string.ops_title),
                        contentDescription = message.orEmpty(),
                        positiveButtonText = context.getString(R.string.try_again),
                        positiveButtonAction = { positiveAction() },
                        negativeButtonText = context.getString(R.string.cancel),
                        negativeButtonAction = { negativeAction() }
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
        }
    }

    override fun showAvailable() {
        style.available()
        isAvailable = true
    }

    override fun showUnavailable() {
        style.showUnavailable()
        isAvailable = false
    }

    /**
     * The single entry point for taps and for retries from the network-error dialog.
     */
    fun handleClick() {
        if (isAvailable) {
            onAvailableClick()
        } else {
            onUnavailableClick()
        }
    }

    /**
     * The parameter shadows the currentSku field, so a SKU given here is not stored and render
     * reports the one from setSku.
     */
    fun addToCart(
        currentSku: SkuDomain?,
        personalizations: List<ProductPersonalizationDomain>
    ) {
        if (currentSku != null) {
            addToCartPresenter.addToCart(currentSku.fromSkuDomain(), personalizations)
        } else {
            // A null SKU never reaches the presenter; the error and fallback callbacks run in that
            // order.
            onErrorAction()
            onFallbackAction()
        }
    }

    fun setSku(sku: SkuDomain) {
        this.currentSku = sku
        // The field is set before the presenter is asked, so the SKU is already stored when
        // availability is reported.
        presenter.onSkuAvailability(sku)
    }

    /**
     * Each setter returns this view through apply, so callers can chain them.
     */
    fun setOnFallbackAction(action: () -> Unit) = apply {
        this.onFallbackAction = action
    }

    fun setOnClick(click: () -> Unit) = apply {
        this.onClick = click
    }

    fun setOnSecondaryClick(click: () -> Unit) = apply {
        this.onSecondaryClick = click
    }

    fun setOnSkuClick(click: (SkuDomain) -> Unit) = apply {
        this.onSkuClick = click
    }

    fun setButtonType(type: StyleVariant) = apply {
        this.buttonType = type
    }

    fun setOnAvailableClick(click: () -> Unit) = apply {
        this.onAvailableClick = click
    }

    companion object {
        /**
         * Passed as defStyleAttr; 0 means no default style attribute is applied.
         */
        internal const val DEFAULT_VALUE = 0
    }
}
