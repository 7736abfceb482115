/*
 * Shows a main product together with recommended products as a row of item views, and keeps one
 * selected attribute per item. The selected attributes live in a map keyed by the item view's hash
 * code. The buy button's price is recomputed from the map's values after every put, removal or
 * refresh. A recommendation load starts in showProduct and passes through the presenter's
 * repository and lambdas, ending in setData or the error path. lifecycle must be assigned before
 * bindProduct and setData, which read it. unbind on ON_PAUSE clears the presenter's disposables,
 * the map and the item list.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dordetro.AddToCartAnalyticsSender
import app.dordetro.AttributesSelectedAction
import app.dordetro.DordeTroView
import app.dordetro.ButtonViewProvider
import app.dordetro.ContainerViewProvider
import app.dordetro.KoinLazyDependency
import app.dordetro.presentation.ApplySchedulerLambda
import app.dordetro.presentation.DordeTroPresenter
import app.dordetro.presentation.ExecuteUseCaseLambda
import app.dordetro.presentation.MapRecommendationsLambda
import app.dordetro.presentation.SetDataLambda
import app.dordetro.presentation.ShowErrorLambda
import timber.log.Timber
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import io.reactivex.SingleSource
import talbetra.com.napps.network.api.model.response.RecommendationsSimpleResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class ProductDordeTroModule(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), KoinComponent, DordeTroView, LifecycleObserver {

    /**
     * Inflation runs before the lazy views below are first read; if a provider returns null, the
     * `!!` throws on first access.
     */
    init {
        inflate(context, R.layout.buy_together_main_module, this)
    }

    private val dordeTroContainerProduct: LinearLayout by lazy { ContainerViewProvider(this)()!! }

    private val dordeTroValue: ButtonDordeTroModule by lazy { ButtonViewProvider(this)()!! }

    // Resolved through Koin with parameters built from this view
    internal val presenter: DordeTroPresenter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        KoinLazyDependency(this, null) { parametersOf(this) }
    )

    // Selected attribute per item, keyed by the item view's hash code
    internal val selectedAttributes: MutableMap<Int, AttributesViewModel> = mutableMapOf()

    /**
     * Item views in the order setData created them; bindProduct and unbind empty this list.
     */
    private val viewItems: MutableList<ProductItemDordeTroViewModule> = mutableListOf()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the host
     * sets it before bindProduct.
     */
    lateinit var lifecycle: Lifecycle

    override fun showLoading() {
        // bindProduct calls this when the toggle is off, so the whole module is hidden instead of
        // showing a spinner.
        hide()
    }

    override fun hideLoading() {
        // Only non-main items reset their check state; the main product's item is left untouched.
        viewItems.filterNot{ it.product.isMainProduct }.forEach{ viewItem -> viewItem.resetCheckState() }
    }

    override fun showProduct(product: ProductDordeTroViewModel) {
        show()
        // The subscription is added to the presenter's disposables, so unbind cancels a load still
        // in flight. On success it reaches setData; on failure it reaches the error path.
        presenter.run {
            disposables.add(
                repository.getProduct(product.code)
                    .compose { upstream -> ApplySchedulerLambda(presenter = this).invoke(upstream) as SingleSource<RecommendationsSimpleResponse> }
                    .map { list -> MapRecommendationsLambda(presenter = this, mainProduct = product).invoke(list) }
                    .flatMap { products -> ExecuteUseCaseLambda(presenter = this).invoke(products) as SingleSource<List<ProductDordeTroViewModel>> }
                    .subscribe(
                        { data -> SetDataLambda(presenter = this).invoke(data) },
                        { throwable -> ShowErrorLambda(presenter = this).invoke(throwable) }
                    )
            )
        }

        with(dordeTroValue) {
            // If no item reports shouldShowLoading, showEmptyState is called, which here triggers
            // addAllToCart on the button.
            clickToBuyAction = {
                this@ProductDordeTroModule.presenter.run {
                    val products = viewItems.filter { viewItem -> viewItem.shouldShowLoading() }
                    if (products.isEmpty()) {
                        view.showEmptyState()
                    }
                }
            }

            // One analytics event per change, always carrying the main product that was bound.
            onItemsChanged = { attributes ->
                BaseAnalytics.sendAnalytics(
                    AddToCartAnalyticsSender(
                        product = product,
                        attributes = attributes
                    )
                )
            }

        }
    }

    override fun showEmptyState() {
        dordeTroValue.addAllToCart()
    }

    override fun showContent() {
        viewItems.forEach { it.updateCheckState() }
    }

    override fun error(throwable: Throwable) {
        Timber.e(throwable)
        hide()
    }

    /**
     * Previous selections and item views are dropped first. Toggle off hides the module. Toggle on
     * with null or empty attributes logs and hides. Otherwise the module is shown and loaded. The
     * button wiring below runs in all three cases.
     */
    fun bindProduct(product: ProductDordeTroViewModel, confirmationAction: () -> Unit) {
        selectedAttributes.clear()
        viewItems.clear()

        presenter.run {
            if (!toggleRepository.dordeTroToggle()) {
                view.showLoading()
            } else {
                if (product.attributes.isNullOrEmpty()) {
                    view.error(Exception("Sku unavailable"))
                } else {
                    view.showProduct(product)
                }
            }
        }
        dordeTroValue.run {
            lifecycle = this@ProductDordeTroModule.lifecycle
            this.confirmationAction = confirmationAction
            // A retry rebuilds every selection from scratch via refreshSelection.
            this.onRetry = { this@ProductDordeTroModule.refreshSelection() }
        }
    }

    override fun setData(items: List<ProductDordeTroViewModel>){
        dordeTroContainerProduct.removeAllViews()

        items.forEach { item ->
            ProductItemDordeTroViewModule(context).apply {
                lifecycle = this@ProductDordeTroModule.lifecycle
                selectAttributeAction = AttributesSelectedAction(
                    this@ProductDordeTroModule,
                    this
                )

                selectedEnableCheckAction = ProductSelectionHandler(
                    module = this@ProductDordeTroModule,
                    item = this
                )

                bind(product = item)

                dordeTroContainerProduct.addView(this)
                // Each new item's initial attributeSelected is stored under its own hash code.
                putSelectedAttribute(this, attributeSelected)
                viewItems.add(this)
            }
        }

        // The price is loaded once, after all items are added, from every value in the map.
        dordeTroValue.loadPriceToBuy(selectedAttributes.values.toList())

        presenter.run {
            // Example: with spanCount 3 and three stored selections, every item's check state is
            // updated; with 2 selections, nothing happens.
            if (selectedAttributes.size == spanCount) {
                view.showContent()
            }
        }
    }

    fun setValue(value: Pair<Int, Int>) =
        dordeTroValue.setTotalPrice(value.first, value.second)

    fun putSelectedAttribute(viewItem: ProductItemDordeTroViewModule, attributesViewModel: AttributesViewModel) {
        // Putting the same view again overwrites its earlier entry instead of adding one.
        selectedAttributes[viewItem.hashCode()] = attributesViewModel
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        presenter.disposables.clear()
        selectedAttributes.clear()
        viewItems.clear()
        // After removal this module receives no further lifecycle events from that owner.
        lifecycle.removeObserver(this)
    }

    companion object {

        fun ProductDordeTroModule.putAttributes(productAdapter: Int, attributesSelected: AttributesViewModel) {
            with(presenter) {
                // The check runs before the put. A new key added when the size is 2 and spanCount
                // is 3 does not trigger hideLoading; replacing an entry when the map already holds
                // 3 does.
                if (selectedAttributes.size == spanCount) {
                    view.hideLoading()
                }
            }

            // An existing selection is replaced only when productAdapter equals the key that entry
            // was stored under.
            selectedAttributes[productAdapter] = attributesSelected

            with(dordeTroValue) {
                loadPriceToBuy(selectedAttributes.values.toList())
            }
        }

        fun ProductDordeTroModule.removeAttributes(productAdapter: Int) {
            selectedAttributes.remove(productAdapter)

            with(dordeTroValue) {
                loadPriceToBuy(selectedAttributes.values.toList())
            }

            presenter.run {
                // The size is checked after the removal, so this only fires if the map held more
                // than spanCount entries beforehand.
                if (selectedAttributes.size == spanCount) {
                    view.showContent()
                }
            }
        }

        /**
         * Rebuilds the selection state so that each item holds its firstAttribute. Non-main items
         * have their price and discount views reset first.
         */
        private fun ProductDordeTroModule.refreshSelection() {
            selectedAttributes.clear()

            viewItems.forEach { product ->
                val lessviewItems = viewItems.size <= 2

                product.attributeAdapter.clearSelection()

                with(product.presenter) {
                    // A product with exactly one attribute has it marked selected without any user
                    // input.
                    if (product.product.attributes.size == 1) {
                        product.product.attributes.first()
                            .selected = true
                    }

                    if (!product.product.isMainProduct) {

                        if (lessviewItems) {
                            view.hidePrice()
                        } else {
                            view.showUnselected()
                        }

                        view.hideDiscount()
                    }
                }

                putSelectedAttribute(product, product.firstAttribute)
            }

            dordeTroValue.run {
                // Unlike the other paths, this one uses updateTotalPrice rather than
                // loadPriceToBuy.
                updateTotalPrice(selectedAttributes.values.toList())
            }
        }
    }
}
