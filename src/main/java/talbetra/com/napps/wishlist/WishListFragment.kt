/*
 * Runs a paged wishlist screen. The layout is inflated, then onViewCreated binds the views,
 * installs a WishListAdapter in the RecyclerView and calls the presenter's onAttributeSelected
 * with the configured product limit. The wishlist presenter drives the screen back through the
 * WishListPresenterView callbacks in this class, and the add-to-cart presenter reports its results
 * through render. Paged items reach the adapter through collectProducts. Rows the user confirms
 * for removal are collected in the adapter's selectedProducts, which productCount subtracts.
 * Dialogs built with showAlert send their button actions back to the presenter or retry adding
 * attributeOption to the cart.
 */
package talbetra.com.napps.wishlist

import android.os.Bundle
import app.buybox2.DismissDialogAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductList
import br.com.talbetra.analytics.firebase.model.ItemDispatch
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.attributeselector.AttributeOption
import br.com.talbetra.wishlist.WishListRepository
import br.com.talbetra.wishlist.analytics.belvarel.WishListBelvaRel
import br.com.talbetra.wishlist.model.WishProduct
import br.com.talbetra.wishlist.ui.WishlistItemView

import kotlinx.coroutines.CoroutineScope

import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.view.EmptyView

import org.koin.android.ext.android.inject

import androidx.paging.PagingData

import app.cart.addtocart.AddToCartContract
import app.cart.addtocart.AddToCartView
import app.cart.addtocart.fromAttributeOption

import productlist.dordetro.AddToCartResult

import org.koin.core.parameter.parametersOf

import app.deeplink2.navigate
import app.deeplink2.openCart
import app.deeplink2.openProductDetail

import app.wishlist.showAlert
import app.wishlist.AttributeSelectedHandler
import app.wishlist.ErrorMessageMapper
import app.wishlist.LoadStateHandler
import app.wishlist.ProductClickHandler
import app.wishlist.ProductRemoveHandler
import app.wishlist.WishListAdapter
import app.wishlist.WishListPresenterImpl
import app.wishlist.WishListPresenterView
import app.wishlist.WishListView

import com.shoestock.R

/**
 * Implements both presenter-view interfaces, so the wishlist presenter and the add-to-cart
 * presenter can both call back into this one instance.
 */
open class WishListFragment : BaseFragment(), WishListPresenterView, AddToCartView {

    private val wishListRepository: WishListRepository by inject()
    private val schedulerStrategies: SchedulerStrategies by inject()
    /**
     * Koin resolves this on first use and passes the fragment as a parameter, so the add-to-cart
     * presenter reports back to this AddToCartView.
     */
    val cartPresenter by inject<AddToCartContract>(
        parameters = { parametersOf(this) }
    )
    private val belvaRel: WishListBelvaRel by inject()
    private val logger: LoggerWrap by inject()

    /**
     * On first access this reads the limit from the application's store config, and falls back to
     * 25 when the fragment has no activity. The !! throws if storeConfig is null. The lazy value
     * keeps whatever the first access returned, so reading it before attachment fixes 25 for the
     * life of the fragment.
     */
    internal val maxProductsOnWishList by lazy {
        activity?.let {
            val applicationConfig = it.application as CustomApplication
            applicationConfig.storeConfig!!.configuration.app.maxNumberOfProductsOnWishList
        } ?: DEFAULT_MAX_PRODUCTS
    }
    /**
     * Created on first access with this fragment as its view. The same instance is kept
     * afterwards, including after detachView runs in onStop.
     */
    val wishListPresenter: WishListView by lazy {
        WishListPresenterImpl(
            this,
            wishListRepository,
            SalesforceAnalytics,
            belvaRel,
            schedulerStrategies
        )
    }

    /**
     * Coroutines started through viewScope follow the fragment's lifecycleScope, so they are
     * cancelled when the fragment is destroyed.
     */
    override val viewScope: CoroutineScope
        get() = lifecycleScope

    /**
     * Assigned in onViewCreated. Until then, productCount, collectProducts, onProductRemoved and
     * onBackNavigation throw UninitializedPropertyAccessException.
     */
    internal lateinit var wishListAdapter: WishListAdapter
    /**
     * Adapter position of the row whose attribute selector the negative action in onReconnect
     * resets. It starts at 0.
     */
    var selectedPosition: Int = DEFAULT_POSITION

    /**
     * Must be assigned before wishListAdapterPresenterRetry runs, or reading it throws.
     */
    lateinit var attributeOption: AttributeOption

    lateinit var exchangeEmptyView: EmptyView

    private lateinit var progressBar: ProgressBar

    private lateinit var recyclerView: RecyclerView

    private lateinit var emptyButton: NStyleButton

    private lateinit var emptyLayout: LinearLayout

    lateinit var loadingMoreText: TextView

    /**
     * Nullable, unlike the other views, and onDestroy reaches it only through a safe call.
     */
    private var removeItemProgressBar: FrameLayout? = null

    override fun screenName() = "/wishlist"

    /**
     * drop(1) removes the leading slash and gives "wishlist".
     */
    override fun pageType() = "/wishlist".drop(1)

    /**
     * orEmpty gives an empty string for anonymous or local classes, where qualifiedName is null.
     */
    override fun pageLocation(): String = this::class.qualifiedName.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.fragment_wish_list,
        container,
        false
    )

    override fun onDestroy() {
        super.onDestroy()
        // Clears any children of the removal overlay after the superclass has handled destruction.
        removeItemProgressBar?.removeAllViews()
    }

    override fun onStop() {
        // Detaches the presenter's view before the superclass stop runs.
        wishListPresenter.detachView()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The empty-state button is bound again on each resume. Tapping it calls onPageLoaded,
        // which navigates to the home destination.
        emptyButton.setOnClickListener { onPageLoaded() }
        (activity as? BottomNavigationActivity)?.updateCartBadge()
    }

    override fun onScreenPaused() {
        removeItemProgressBar.hide()
    }

    override fun onScreenStopped() {
        emptyLayout.hide()
    }

    override fun onScreenDestroyed() {
        recyclerView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view used by the callbacks below is bound here, so those callbacks depend on this
        // method having run first.
        exchangeEmptyView = view.findViewById(R.id.ws_exchange_empty_view)
        progressBar = view.findViewById(R.id.ws_progressBar)
        loadingMoreText = view.findViewById(R.id.ws_loading_more)
        recyclerView = view.findViewById(R.id.ws_recyclerView)
        removeItemProgressBar = view.findViewById(R.id.ws_remove_item_progressBar)
        emptyButton = view.findViewById(R.id.ws_empty_button)
        emptyLayout = view.findViewById(R.id.ws_empty_layout)

        setFragmentTitle()
        hideProgress()
        exchangeEmptyView.visibility = View.GONE

        recyclerView.show()

        wishListAdapter = WishListAdapter(
            ProductRemoveHandler(this),
            ProductClickHandler(this),
            AttributeSelectedHandler(this)
        )
        with(recyclerView) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Tells the RecyclerView that adapter changes do not change its own size.
            setHasFixedSize(true)
            adapter = wishListAdapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                recyclerView.context,
                R.anim.layout_anim_bottom_up
            )
        }
        // Load-state changes from the adapter go to LoadStateHandler, which holds this fragment.
        wishListAdapter.addLoadStateListener(LoadStateHandler(this))
        // Runs last so that any presenter callback already finds the adapter and views in place.
        // It is also normally the first read of maxProductsOnWishList, while an activity is
        // attached.
        wishListPresenter.onAttributeSelected(maxProductsOnWishList)
    }

    /**
     * The analytics event is sent only while an activity is attached. The product detail screen
     * for sku then opens, and requireContext throws if the fragment is detached.
     */
    override fun showMessage(sku: String) {
        activity?.let {
            BaseAnalytics_.getInstance_(it)
                .pushEvent(
                    "Wishlist - App",
                    "clique",
                    "imagem"
                )
        }
        requireContext().openProductDetail(
            productCode = { sku }
        )
    }

    /**
     * Gives an empty title when no activity is attached.
     */
    override fun getPageTitle(): String = activity?.getString(R.string.title_feature_wishlist) ?: ""

    // Items in the current snapshot minus the ones already being removed
    override val productCount: Int
        get() = wishListAdapter.snapshot().size - wishListAdapter.selectedProducts.size

    /**
     * Refreshes the cart badge only when the host is a BottomNavigationActivity.
     */
    override fun onFirstLoad() {
        (activity as? BottomNavigationActivity)?.updateCartBadge()
    }

    // Submits the paged data to the adapter's differ
    override suspend fun collectProducts(data: PagingData<WishProduct>) {
        // Paging's submitData suspends while this PagingData generation is presented, so the
        // calling coroutine stays busy until newer data replaces it.
        wishListAdapter.submitData(data)
    }

    override fun onPageLoaded() {
        // Moves to the home destination through the navigation action.
        navigate(R.id.wish_nav_to_home_action)
    }

    /**
     * Maps each cart result to a presenter call. Idle hides the progress bar. Success calls
     * showEmptyState. Error passes status.id to removeItemAt. ErrorList maps each error with
     * ErrorMessageMapper and joins them one per line, so the errors "A" and "B" become "A\nB". Any
     * other result calls onStart.
     */
    override fun render(status: AddToCartResult) {
        when {
            status == AddToCartResult.Idle -> hideProgress()
            status is AddToCartResult.Success -> wishListPresenter.showEmptyState()
            status is AddToCartResult.Error -> wishListPresenter.removeItemAt(status.id)
            status is AddToCartResult.ErrorList -> wishListPresenter.showErrorMessage(
                status.errors.joinToString(separator = "\n", transform = ErrorMessageMapper(this))
            )
            else -> wishListPresenter.onStart()
        }
    }

    override fun onBackNavigation() {
        recyclerView.show()
        // Shows the list again and passes the title and the currently loaded items (placeholders
        // excluded) to the presenter.
        wishListPresenter.showProducts(
            resources.getString(R.string.title_feature_wishlist),
            wishListAdapter.snapshot().items
        )
    }

    /**
     * count is used as a string resource id for the message, not as a number. The positive button
     * calls the presenter's onResume.
     */
    override fun updateProductCount(count: Int) {
        context?.let {
            showAlert(
                context = it,
                title = getString(R.string.ops_title),
                message = getString(count),
                positiveButtonDescription = getString(R.string.button_go_to_cart),
                negativeButtonDescription = getString(R.string.button_continues_in_wish_list),
                positiveButtonAction = {
                    wishListPresenter.onResume()
                }
            )
        }
    }

    override fun showEmptyList() {
        // Shows the removal overlay.
        removeItemProgressBar.show()
    }

    /**
     * Shows the generic error dialog, whose retry button runs wishListAdapterPresenterRetry
     * wrapped in DismissDialogAction.
     */
    override fun onRefresh() {
        context?.let { context ->
            showAlert(
                context = context,
                title = getString(R.string.warning_title),
                message = getString(R.string.error_dialog_generic),
                positiveButtonDescription = getString(R.string.try_again),
                negativeButtonDescription = getString(R.string.button_continues_in_wish_list),
                positiveButtonAction = DismissDialogAction(::wishListAdapterPresenterRetry)
            )
        }
    }

    private fun wishListAdapterPresenterRetry() {
        // Sends attributeOption to the cart presenter again, converted with fromAttributeOption.
        cartPresenter.addToCart(attributeOption.fromAttributeOption())
    }

    /**
     * Same dialog and retry as onRefresh, but with the caller's message.
     */
    override fun showWarning(message: String) {
        context?.let { context ->
            showAlert(
                context = context,
                title = getString(R.string.warning_title),
                message = message,
                positiveButtonDescription = getString(R.string.try_again),
                negativeButtonDescription = getString(R.string.button_continues_in_wish_list),
                positiveButtonAction = DismissDialogAction(::wishListAdapterPresenterRetry)
            )
        }
    }

    override fun onCartUpdated() {
        // Shows the empty-state layout.
        emptyLayout.show()
    }

    /**
     * The positive button hands control to the presenter's onResume. The negative button resets
     * the attribute selector on the row at selectedPosition, so that row no longer shows the
     * chosen option.
     */
    override fun onReconnect() {
        context?.let { context ->
            showAlert(
                context = context,
                title = getString(R.string.warning_title),
                message = getString(R.string.added_wish_list_item),
                positiveButtonDescription = getString(R.string.go_to_cart),
                negativeButtonDescription = getString(R.string.button_continues_in_wish_list),
                positiveButtonAction = { wishListPresenter.onResume() },
                negativeButtonAction = {
                    try {
                        // Returns null when the row at that position is not laid out, for example
                        // when it has scrolled off screen. That case is logged with a newly
                        // created NullPointerException instead of throwing.
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
                        if (viewHolder?.itemView != null) {
                            // The cast throws ClassCastException if the row is a different view
                            // type. The catch below logs it.
                            val child = viewHolder.itemView as WishlistItemView
                            child.resetAttributeSelector()
                        } else {
                            logger.sendError(
                                this::class.java,
                                "Dont find item wish list",
                                NullPointerException()
                            )
                        }
                    } catch (exception: Exception) {
                        logger.sendError(
                            this::class.java,
                            "Error when find view item",
                            exception
                        )
                    }
                }
            )
        }
    }

    override fun onLoginResult() {
        // Opens the cart only while a context is available.
        context?.let { context ->
            openCart(context)
        }
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun onProductRemoved(product: WishProduct) {
        // Adding the product makes productCount drop by one. The row is then redrawn at the
        // product's index among the loaded items, found by equality.
        wishListAdapter.selectedProducts.add(product)
        wishListAdapter.notifyItemChanged(wishListAdapter.snapshot().items.indexOf(product))
    }

    override fun onProductSelected(product: WishProduct) {
        // Asks for confirmation first. Only the remove button sends the "excluir" event and calls
        // the presenter's onProductTapped with the product.
        context?.let { context ->
            showAlert(
                context = context,
                title = getString(R.string.warning_title),
                message = getString(R.string.remove_wish_list_item),
                positiveButtonDescription = getString(R.string.dialog_remove),
                negativeButtonDescription = getString(R.string.dialog_cancel),
                positiveButtonAction = {
                    requireContext().let { context ->
                        BaseAnalytics_.getInstance_(context)
                            .pushEvent(
                                "Wishlist - App",
                                "clique",
                                "excluir"
                            )
                    }
                    wishListPresenter.onProductTapped(product)
                }
            )
        }
    }

    override fun onSelectionCleared() {
        // Short toast for a failed removal.
        Toast.makeText(activity, R.string.wish_list_error_remove_item, Toast.LENGTH_SHORT).show()
    }

    override fun showWishProducts(itemListName: String, wishlist: List<WishProduct>) {
        // Builds one DispatchProductList with one ItemDispatch per product, filled with sku, name,
        // zero price and quantity, and empty strings. For example, three products give three items
        // and a single name. The list is then sent as one wishlist analytics dispatch.
        wishlist.filterIsInstance<WishProduct>()
            .let { filterWishProduct ->
                DispatchProductList().also { dispatchProduct ->
                    filterWishProduct.forEachIndexed { index, product ->
                        dispatchProduct.items += ItemDispatch(product.sku, product.name, 0.0, 0, "", "")
                        // itemListName is set only at index 0. For later indices the labeled
                        // return skips the assignment.
                        dispatchProduct.itemListName = if (index == 0) itemListName else return@forEachIndexed
                    }
                }
            }.also { dispatchProduct ->
                JavaWrapperSendAnalytics.faDispatchWishlistList(dispatchProduct)
            }
    }

    override fun screenClass(): String = this::class.java.simpleName

    /**
     * Sends four empty custom dimensions.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf(
        "",
        "",
        "",
        ""
    )

    /**
     * DEFAULT_POSITION is the starting value of selectedPosition. DEFAULT_MAX_PRODUCTS is the
     * wishlist limit used when no activity is attached.
     */
    companion object {
        private const val DEFAULT_POSITION: Int = 0
        private const val DEFAULT_MAX_PRODUCTS: Int = 25
    }
}
