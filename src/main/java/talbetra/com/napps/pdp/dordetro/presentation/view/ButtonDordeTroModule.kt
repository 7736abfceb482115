/*
 * A custom LinearLayout that shows a combined price for a set of selected products and a button
 * that adds them all to the cart in one request. It is the view of a presenter obtained from Koin
 * with itself as the parameter, and its public methods reach its own rendering methods through
 * presenter.view. loadPriceToBuy stores the items in presenter.attributes and subscribes to a
 * price calculation whose states arrive in setData. addAllToCart reads those same attributes to
 * build the cart request, and the outcome is rendered by showStatus. The host must assign
 * lifecycle and register this observer, because unbind on pause cancels the presenter's
 * subscriptions.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import localization.LocaleProvider.getLocale
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import app.dordetro.DordeTroPresenter
import app.dordetro.DordeTroButtonView
import app.dordetro.DordeTroPriceMapper
import app.dordetro.IgnoreAttributeSelection
import app.dordetro.LoginResultConsumer
import app.dordetro.NoOpListener
import app.dordetro.SetDataAction
import analytics.AnalyticsTracker
import productlist.dordetro.AddToCartResult
import productlist.dordetro.DiscountState

import com.shoestock.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.cart.AddToCartRequest
import talbetra.com.napps.model.cart.RequestItem
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ButtonDordeTroModule @kotlin.jvm.JvmOverloads
/**
 * JvmOverloads generates the two-argument constructor that layout inflation from XML calls with a
 * Context and an AttributeSet.
 */
constructor(context: Context, attrs: AttributeSet?, defValue: Int = DEFAULT_VALUE) :
    LinearLayout(context, attrs, defValue), DordeTroButtonView, KoinComponent, LifecycleObserver {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Read only in unbind, so it must be assigned before ON_PAUSE reaches this observer or the
    // lateinit access throws.
    lateinit var lifecycle: Lifecycle

    // Resolved on first access, which happens in init, and handed this view through parametersOf
    // so the presenter can call back into it.
    private val presenter: DordeTroPresenter by inject { parametersOf(this) }

    // These lookups run on first use, which must come after the inflate in init, or findViewById
    // finds no child.
    private val dordeTroBuyButtonContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.buy_together_buy_button_container)
    }
    private val dordeTroBuyButtonLoader: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.buy_together_buy_button_loader)
    }
    private val dordeTroPriceAll: TextView by lazy {
        findViewById<TextView>(R.id.buy_together_price_all)
    }
    private val dordeTroPriceButton: NStyleTextView by lazy {
        findViewById<NStyleTextView>(R.id.buy_together_price_button)
    }

    // Each callback defaults to a no-op: confirmationAction runs from the go-to-cart dialog
    // buttons, onRetry after a price error, onItemsChanged with the first item in showAttributes,
    // and clickToBuyAction from the price button.
    var confirmationAction: () -> kotlin.Unit = NoOpListener
    var onCancel: () -> kotlin.Unit = NoOpListener
    var onRetry: () -> kotlin.Unit = NoOpListener
    var onItemsChanged: (AttributesViewModel) -> kotlin.Unit = IgnoreAttributeSelection
    var clickToBuyAction: () -> kotlin.Unit = NoOpListener

    init {
        inflate(context, R.layout.buy_together_value_all_module, this)
        // The module stays hidden until a Success price state calls show().
        hide()

        dordeTroPriceButton.setOnClickListener { clickToBuyAction() }

        // Read back in loadPriceToBuy and passed to the price calculation.
        presenter.storeId = context.getString(R.string.storeId)
    }

    override fun getStoreConfig(): StoreConfig {
        TODO("not implemented")
    }

    override fun setData(data: DiscountState) {
        when (data) {
            // Empty is default state
            is DiscountState.Empty -> showLoading()

            is DiscountState.Error -> {
                // On a price error the user sees a toast, and onRetry lets the host decide what to
                // do next.
                Toast.makeText(context, context.getText(R.string.error_try_again), Toast.LENGTH_LONG)
                    .show()
                onRetry()
            }
            is DiscountState.Success -> {
                hideLoading()
                show()
                dordeTroPriceAll.show()
                // labelDiscount is a string resource id, formatted with the item count and the
                // total discount as a price in the current locale.
                dordeTroPriceAll.text = context.getString(
                    data.labelDiscount,
                    data.amountProductSelected,
                    data.valueTotalDiscount.toPriceFormat(getLocale())
                )

                dordeTroPriceButton.text = context.getString(
                    R.string.buy_together_title_button,
                    data.amountProductSelected
                )
            }
        }
    }

    // showLoading and hideLoading swap which of the container and the loader is visible.
    override fun showLoading() {
        dordeTroBuyButtonContainer.hide()
        dordeTroBuyButtonLoader.show()
    }

    override fun showNetworkError(errorCode: Int) {
    }

    override fun hideLoading() {
        dordeTroBuyButtonContainer.show()
        dordeTroBuyButtonLoader.hide()
    }

    override fun showStatus(addResult: AddToCartResult) {
        when (addResult) {
            is AddToCartResult.Idle -> showLoading()
            is AddToCartResult.Success -> {
                // The host context must be a BaseActivity, because after the dialog is shown it is
                // cast to one to refresh the cart icon.
                hideLoading()
                // Copies the current callback, so the dialog keeps the action set at this moment
                // even if the field is reassigned later.
                val action = confirmationAction
                val goToCart = context.getString(R.string.go_to_cart)
                val stay = context.getString(R.string.add_to_cart_stay)
                val builder = AlertDialog.Builder(context, R.style.DialogTheme)
                builder.setTitle(context.getString(R.string.add_to_cart_title))
                builder.setCancelable(true)
                builder.setMessage(context.getString(R.string.add_to_cart_message))
                // Go to cart is the negative button here; the stay button has a null listener, so
                // it only dismisses the dialog.
                builder.setNegativeButton(goToCart) { _, _ -> action() }
                builder.setPositiveButton(stay, null)
                builder.show()
                (context as BaseActivity).updateCartIcon()
            }
            is AddToCartResult.Error -> {
                hideLoading()
                // addResult.id is a string resource id for the message.
                val message = context.getString(addResult.id)
                val builder = AlertDialog.Builder(context, R.style.DialogTheme)
                builder.setTitle(context.getString(R.string.ops_title))
                // Not cancelable, so the dialog closes only through OK.
                builder.setCancelable(false)
                builder.setMessage(message)
                builder.setPositiveButton(R.string.ok, null)
                builder.show()
            }
            is AddToCartResult.ErrorList -> {
                // Unlike Error, this case also refreshes the cart icon.
                hideLoading()
                (context as BaseActivity).updateCartIcon()
                // Each error's message becomes one line of the message.
                val message = addResult.errors.joinToString("\n") { AnalyticsTracker.getErrorMessage(it, context).orEmpty() }
                val action = confirmationAction
                val goToCart = context.getString(R.string.go_to_cart)
                val stay = context.getString(R.string.add_to_cart_stay)
                val builder = AlertDialog.Builder(context, R.style.DialogTheme)
                builder.setTitle(context.getString(R.string.ops_title))
                builder.setCancelable(true)
                builder.setMessage(message)
                // The button roles are the reverse of the Success dialog: stay is negative and go
                // to cart is positive.
                builder.setNegativeButton(stay) { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton(goToCart) { _, _ -> action() }
                builder.show()
            }
        }
    }

    override fun showAttributes(items: MutableList<AttributesViewModel>) {
        // first() throws on an empty list.
        onItemsChanged(items.first())
        // With two items whose codes are A1 and B2, the label becomes Compre-Junto_qtd-2:A1_B2.
        var productsInstr = "Compre-Junto_qtd-" + items.size
        val codes = items.joinToString(separator = "_") { it.code }

        productsInstr += ":$codes"

        // Sends one tap event to ga and one add-to-cart event to fa.
        BaseAnalytics.sendAnalytics {
            ga(ProductGaTapLogger(productsInstr))
            fa(AddToCartLogging(this@ButtonDordeTroModule, items))
        }
    }

    // Sends every selected item to the cart in a single request.
    fun addAllToCart() {
        // showAttributes calls first() on presenter.attributes, so loadPriceToBuy must have filled the
        // list with at least one item before a click.
        presenter.view.showLoading()
        presenter.view.showAttributes(presenter.attributes)
        // The !! throws if getServices returns null.
        val services = presenter.mApi.getServices()!!
        val request = AddToCartRequest()
        request.coupon = null
        // Each attribute becomes its own item with quantity 1, so the same product listed twice is
        // sent as two entries.
        request.items = presenter.attributes.map { model ->
            val seller = model.seller
            val item = RequestItem()
            item.sku = model.code
            item.quantity = 1
            item.seller = seller
            item.personalizations = null
            item
        }
        presenter.execute(services.addToCart(request))
    }

    fun setTotalPrice(total: Int, quantity: Int) {
        // Skips the price calculation and renders a Success state directly, passing total twice
        // and 0 as the third argument.
        presenter.view.setData(DiscountState.Success(total, quantity, 0, total))
    }

    fun updateTotalPrice(data: List<AttributesViewModel>) {
        // Two items priced 1000 and 2500 give a Success state with 3500 and a count of 2.
        val total = data.sumOf { it.priceFull }
        presenter.view.setData(DiscountState.Success(total, data.size, 0, total))
    }

    fun loadPriceToBuy(data: List<AttributesViewModel>) {
        // Replaces rather than extends the list, so addAllToCart sends only the latest selection.
        presenter.attributes.clear()
        presenter.attributes.addAll(data)
        // Calculates on the io scheduler and delivers on the main thread; Empty is emitted first
        // so the loader appears right away, errors become a state through LoginResultConsumer, and
        // each state reaches setData through SetDataAction. The disposable is kept so unbind can
        // cancel it.
        presenter.disposables.add(
            presenter.valueAllUseCase.calculatePrice(data, presenter.storeId)
                .compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
                .map<DiscountState>(DordeTroPriceMapper(presenter, data))
                .startWith(DiscountState.Empty)
                .onErrorReturn(LoginResultConsumer(presenter) as (Throwable) -> DiscountState)
                .doOnNext(SetDataAction(presenter))
                .subscribe()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        // clear disposes every pending subscription but leaves the container usable, so a later
        // loadPriceToBuy can add new ones.
        presenter.disposables.clear()
        // Removing the observer means unbind runs once per registration; the host must register
        // again to get another pause callback.
        lifecycle.removeObserver(this)
    }
}
