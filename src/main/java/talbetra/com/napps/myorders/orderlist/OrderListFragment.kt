/*
 * Screen that shows the user's orders in a pull-to-refresh list, driven by an OrderListPresenter
 * that reports back through the OrderListView callbacks. The view binding lives from onCreateView
 * to onDestroyView. A new presenter is built and loads orders in each onViewCreated, and its
 * request is cancelled before the binding is cleared. When the presenter asks for login, a login
 * activity is launched. Its result either reloads the orders or leaves the screen. Screenshots
 * stay blocked from view creation until the fragment detaches.
 */
package talbetra.com.napps.myorders.orderlist

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.talbetra.uicomponents.text.TextUtils
import talbetra.com.napps.myorders.orderlist.FragmentOrderListBinding
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.myorders.Order
import org.koin.android.ext.android.inject
import orders.OrderListAdapter
import orders.OrderListPresenter
import orders.OrderListView
import com.shoestock.R

class OrderListFragment() : BaseFragment(), OrderListView {

    companion object {
        /**
         * Flag passed to setAction for both the retry and the empty-state actions.
         */
        const val DEFAULT_FLAG = 0
    }

    //region Binding
    private var binding: FragmentOrderListBinding? = null
    /**
     * Builds a new Lazy on every access, so each read sees the current binding and throws
     * NullPointerException before onCreateView or after onDestroyView.
     */
    private val bindingLazy get() = lazy { binding!! }
    //endregion

    private val emptyView get() = bindingLazy.value.emptyView
    private val swipeLayout: SwipeRefreshLayout get() = bindingLazy.value.orderListSwipeRefresh
    private val prefs: Prefs_ by inject()
    private val recyclerView: RecyclerView get() = bindingLazy.value.myOrderRecycler
    /**
     * Created with the fragment, so it outlives view recreation and is reattached to the new
     * RecyclerView in onViewCreated.
     */
    private val adapter = OrderListAdapter()
    /**
     * Assigned in onViewCreated; onDestroyView calls it, so that path requires a view to have been
     * created.
     */
    private lateinit var presenter: OrderListPresenter

    /**
     * Built on first use, because requireContext throws while the fragment is not attached.
     */
    private val transitionLazy = lazy {
        ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.transition_in_up, R.anim.transition_none)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResult(result.resultCode)
    }

    override fun getPageTitle(): String = getString(R.string.my_orders_title)

    override fun showLoading() {
        swipeLayout.isRefreshing = true
    }

    override fun hideLoading() {
        swipeLayout.isRefreshing = false
    }

    override fun showError() {
        // Unlike showEmptyState, the view is reset before being filled; its action retries through
        // the presenter.
        emptyView.reset()
        with(emptyView) {
            message.setText(R.string.network_error)
            setAction(R.string.try_again, DEFAULT_FLAG) { presenter.loadOrders() }
            visibility = View.VISIBLE
        }

        BaseAnalytics_.getInstance_(mApp).pushEvent("/minhaconta/meus_pedidos/", "Erro", "Ops!")
    }

    /**
     * Every reason leads to the same generic error view.
     */
    override fun showNetworkError(reason: Int) {
        showError()
    }

    override fun showEmptyState() {
        with(emptyView) {
            image.setBackgroundResource(R.drawable.ic_empty_orders)
            title.setText(R.string.empty_title_list)
            message.setText(R.string.empty_order_list)
            // The empty-state action closes the host activity instead of reloading.
            setAction(R.string.cart_action, DEFAULT_FLAG) { activity?.finish() }
            visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without the container; the fragment manager attaches the returned
        // root.
        binding = FragmentOrderListBinding.inflate(inflater, null, false)
        return bindingLazy.value.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply after this would reach a view without binding; onViewCreated loads again.
        presenter.cancelRequest()
        this.binding = null
    }

    override fun onDetach() {
        super.onDetach()
        unblockScreenshot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        // Paired with unblockScreenshot in onDetach, so blocking persists across view recreation.
        blockScreenshot()
        with(mApp) {
            // An analytics event is sent on each view creation while shortcut data is present.
            if (!TextUtils.isNullOrEmpty(mShortcutData)) {
                BaseAnalytics_.getInstance_(this).pushEvent("/minhaconta/meus_pedidos/", mShortcutData, "Shortcut")
            }
        }
        // The previous presenter's request was cancelled in onDestroyView; this one is tied to the
        // new view.
        presenter = OrderListPresenter(RestClient_.getInstance_(activity), this)
        presenter.loadOrders()
        swipeLayout.setOnRefreshListener {
            presenter.loadOrders()
        }
        recyclerView.setAdapter(adapter)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun showOrders(list: List<Order>) {
        // Any earlier error or empty view is hidden, then the adapter's list is replaced in full.
        emptyView.visibility = View.GONE
        with(adapter) {
            orders.clear()
            orders.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun requestLogin() {
        // Launching and building the transition need an attached fragment, so the request is
        // dropped otherwise.
        if (isAdded) {
            loginLauncher.launch(ChooseLoginActivity_.ChooseLoginActivityBuilder(this).get(), transitionLazy.value)
        }
    }

    override fun screenName(): String = "/minhaconta/meus_pedidos/"

    override fun screenClass(): String = "OrderListFragment"

    override fun pageType(): String = "minha-conta"

    override fun pageLocation(): String = OrderListFragment::class.simpleName.orEmpty()

    /**
     * Four empty dimensions.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * Without a login the list is left; after one the orders load.
     */
    private fun onLoginResult(resultCode: Int) {
        // Cancelling the login activity returns a code other than RESULT_OK, which takes the user
        // back out of the screen.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadOrders()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun isLogged(): Boolean {
        // A missing token yields null from getOr and counts as logged out, the same as an empty
        // one.
        return !TextUtils.isNullOrEmpty(prefs.accessToken()?.getOr(null))
    }

}
