/*
 * Shows the user's voucher history as a list under a summary panel and acts as the view that
 * VoucherListPresenter drives. Construction finds or creates a Koin scope for this fragment and
 * sets up lazy resolution of the presenter from it, with the fragment passed as a parameter.
 * onViewCreated wires the RecyclerView and scroll listener, then either loads vouchers or shows
 * login, depending on whether an access token is stored. The presenter then calls back the show
 * and hide methods here, which all look views up on the current fragment view. Screenshots are
 * blocked from view creation until the fragment detaches.
 */
package talbetra.com.napps.myvouchers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.animation.AnimationUtils
import br.com.talbetra.uicomponents.text.TextUtils

import com.shoestock.R

import pagination.ScrollLoader

import voucherslist.ReloadRunnable
import voucherslist.VouchersListAdapter

import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.isVisible
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myvouchers.summary.VouchersSummaryView
import talbetra.com.napps.view.EmptyView_

import androidx.lifecycle.LifecycleEventObserver
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class VouchersListFragment : BaseFragment(), VoucherListView {

    companion object {

        const val DEFAULT_POSITION = 0
    }

    /**
     * Lazy because property initializers run at construction, before the fragment has a context;
     * first access happens in onViewCreated.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Gets every scroll change of the NestedScrollView; its isLoading flag is cleared each time a
     * page of vouchers arrives.
     */
    private val adapterLazy by lazy { ScrollLoader(ScrollLoadCallback(this@VouchersListFragment)) }

    private val presenterLazy: Lazy<Any>

    init {
        // Reuses the Koin scope registered for this fragment or creates one that is closed on destroy
        val scopeId = toString()
        // The scope is keyed by this fragment's toString(), so a later lookup with the same key
        // finds the scope created below.
        var scope: Scope? = getKoin().getScopeOrNull(scopeId)
        if (scope == null) {
            // This runs during construction, so a missing scope definition for this fragment's type
            // (createScope throws) makes the fragment impossible to instantiate.
            val created = getKoin().createScope(scopeId, TypeQualifier(this::class), this)
            // The scope created here is closed on ON_DESTROY; a scope that already existed is left
            // for its owner to close.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) created.close()
            })
            scope = created
        }
        // The same scope is used both for the error message and for the lookup; parametersOf(this)
        // hands this fragment to the presenter definition, and nothing is resolved until presenter
        // is first read.
        presenterLazy = lazy(PresenterProvider(scope, null, scope, { parametersOf(this) }))
    }

    /**
     * lazy caches the first result, so every read returns the same presenter instance.
     */
    val presenter: VoucherListPresenter
        get() = presenterLazy.value as VoucherListPresenter

    /**
     * The click lambda reads presenter only when an item is tapped, so building the adapter at
     * construction does not resolve the presenter.
     */
    private val adapter = VouchersListAdapter { presenter.onVoucherSelected(it) }

    override fun getPageTitle(): String = getString(R.string.title_vouchers_list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setTitle()
        // Paired with unblockScreenshot in onDetach, not onDestroyView, so blocking lasts until
        // the fragment detaches.
        blockScreenshot()
        return inflater.inflate(R.layout.fragment_vouchers_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.vouchers_list_recyclerView).let {
            val divider = ContextCompat.getDrawable(it.context, R.drawable.recyclerview_grid_divider)
            // The divider decoration is skipped if the drawable cannot be resolved.
            if (divider != null) {
                val decoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(divider)
                it.addItemDecoration(decoration)
            }
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
            it.isNestedScrollingEnabled = true
        }

        // Scrolling is watched on the outer NestedScrollView because the list scrolls inside it
        // together with the summary.
        view.findViewById<NestedScrollView>(R.id.vouchers_list_nestedScrollView).setOnScrollChangeListener(adapterLazy)


        val isLoggedIn = isUserLoggedIn()

        if (isLoggedIn) {
            presenter.loadVouchers()
        } else {
            showLogin()
        }

        // The cast throws ClassCastException if the presenter does not implement
        // LifecycleObserver; the observer is added after the first load request has been made.
        lifecycle.addObserver(presenter as LifecycleObserver)
    }

    override fun showEmptyView() {

        // view!! throws if the presenter calls back after the view is destroyed, so these
        // callbacks are valid only while the view exists.
        view!!.findViewById<EmptyView_>(R.id.vouchers_list_emptyView).apply {

            emptyImage?.setBackgroundResource(R.drawable.ic_empty_vouchers)
            titleText?.setText(R.string.title_vouchers_list_empty_exchange)
            messageText?.setText(R.string.description_vouchers_list_empty_change)
            setButton(R.string.notification_error_empty_button, 0) {
                activity?.finish()
            }

            visibility = View.VISIBLE
        }
    }

    override fun hideErrorView() {
        view!!.findViewById<EmptyView_>(R.id.vouchers_list_emptyView).visibility = View.GONE
    }

    override fun showVouchersList(vouchers: List<VoucherHistory>) {

        // Items are appended, not replaced, so pages accumulate; callers that want a fresh list
        // clear it first, as the two methods below do.
        adapterLazy.isLoading = false
        adapter.items.addAll(vouchers)
        adapter.notifyDataSetChanged()
    }

    /**
     * The list empties before the near-expiration vouchers are shown under their own title.
     */
    override fun clearVouchersList() {

        adapter.items.clear()
        adapter.notifyDataSetChanged()
        // Reports the sub-screen of the "/vales" screen named in screenName.
        mActivity.pushScreenView("/vales/proximos_vencimento")
        view!!.findViewById<TextView>(R.id.vouchers_list_title_textView).text =
                getString(R.string.label_near_expiration_vouchers_list)
    }

    /**
     * Back from the near-expiration list: the full list is shown again from empty, under its title.
     */
    override fun showVouchersSummaryContainer() {

        adapter.items.clear()
        adapter.notifyDataSetChanged()
        view!!.findViewById<TextView>(R.id.vouchers_list_title_textView).text =
                getString(R.string.label_all_vouchers_list)
    }

    override fun onDetach() {
        super.onDetach()
        unblockScreenshot()
    }

    override fun showErrorView() {

        view!!.findViewById<EmptyView_>(R.id.vouchers_list_emptyView).apply {
            configNetworkError()
            messageText?.setText(R.string.network_error)
            setButton(R.string.try_again, 0) {
                // Handler() binds to the calling thread's looper, here the main thread, so the
                // reload runs after the click handler returns.
                val handler = Handler()
                handler.post({
                    presenter.loadVouchers()
                })
            }
            visibility = View.VISIBLE
        }
    }

    override fun showVouchersSummary(totalBalance: String,
                             allExpiringVoucher: List<VoucherHistory>,
                             waitingBalance: String) {
        view!!.findViewById<VouchersSummaryView>(R.id.vouchers_summary_view).apply {
            // setOnClickListener replaces any earlier listener, so showing the summary again does
            // not stack handlers.
            showSummary(totalBalance, allExpiringVoucher, waitingBalance)

            (view?.findViewById<View>(R.id.vouchers_summary_view) as FrameLayout)
                    .findViewById<RelativeLayout>(R.id.near_expiration_relativeLayout)
                    .setOnClickListener { presenter.showExpiringVouchers() }
        }
        // Must come before the visibility change so the transition captures the start state and
        // animates the summary appearing.
        TransitionManager.beginDelayedTransition(
                view!!.findViewById<ViewGroup>(R.id.vouchers_list_nestedScrollView), null)
        view?.findViewById<View>(R.id.vouchers_summary_view).show()
    }

    override fun hideVouchersSummary() {
        TransitionManager.beginDelayedTransition(
                view!!.findViewById<ViewGroup>(R.id.vouchers_list_nestedScrollView), null)
        view?.findViewById<View>(R.id.vouchers_summary_view).hide()
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.vouchers_list_progressBar).show()
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.vouchers_list_progressBar).hide()
    }

    override fun openVoucherDetail(voucher: VoucherHistory) {

        startActivity(Intent(context, VoucherDetailsActivity::class.java).apply {
            putExtra("VOUCHER_DETAIL", voucher)
        })
    }

    override fun showMoreLoading() {

        activity?.apply {
            // activity?.apply skips the animation entirely when the fragment is detached.
            AnimationUtils.slideDown(applicationContext,
                    view?.findViewById<View>(R.id.vouchers_list_more_loading), 300)
        }
    }

    override fun hideMoreLoading() {

        activity?.apply {
            AnimationUtils.slideUp(applicationContext,
                    view?.findViewById<View>(R.id.vouchers_list_more_loading), 300)
        }
    }

    fun isUserLoggedIn(): Boolean{
        val sharedPrefs = Prefs_(context)
        // Logged in means the stored access token is neither null nor empty.
        return TextUtils.isNotNullOrEmpty(sharedPrefs.accessToken().get())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK reloads at once; any other result posts ReloadRunnable with this fragment to
        // run after onActivityResult returns.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadVouchers()
        } else {
            val handler = Handler()
            handler.post(ReloadRunnable(this))
        }
    }

    override fun onBackPressed(): Boolean {
        // Example: summary hidden, empty view hidden and a stored token mean the near-expiration
        // list is showing, so showAllVouchers is called and false is returned without calling
        // super; if either view is visible, super decides.
        if (!view!!.findViewById<View>(R.id.vouchers_summary_view).isVisible()
                && !view!!.findViewById<View>(R.id.vouchers_list_emptyView).isVisible()) {

            val isUserLoggedIn = isUserLoggedIn()
            if (isUserLoggedIn) {
                presenter.showAllVouchers()
                return false
            }
        }
        return super.onBackPressed()
    }

    override fun screenName(): String = "/vales"

    /**
     * Four dimension slots, each left empty.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * Falls back to an empty string when the class has no simple name.
     */
    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun pageType(): String = ""
}
