/*
 * Shows the user's exchanges as a list that loads more pages as it scrolls. onCreateView binds the
 * views by hand, and onViewCreated reads the page size from remote config and wires the adapter
 * and scroll listener. It then loads the first page if an access token is stored; otherwise it
 * opens login, and login's return triggers that load. The presenter calls back into showProgress,
 * showExchanges, showError and showEmptyView. showExchanges stores nextPageDate, which the scroll
 * listener sends with the next load.
 */
package talbetra.com.napps.exchange

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.exchanges.domain.ExchangeListUseCase
import br.com.talbetra.exchanges.domain.model.Exchanges
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import databinding.FragmentExchangeListBinding
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.view.EmptyView_
import org.koin.android.ext.android.inject
import pagination.EndlessRecyclerViewScrollListener

class ExchangeListFragment :
    BaseFragment(), ExchangeListView {
    companion object {
        private const val startPosition = 0
    }

    /**
     * Set only once onCreateView has found all three child views, and cleared in onDestroyView, so
     * the view getters work only between those two calls.
     */
    private var binding: FragmentExchangeListBinding? = null

    /**
     * Resolved from the current binding on each access; reading while binding is unset throws.
     */
    private val progressBar: ProgressBar get() = binding!!.progressBar
    val recyclerView: RecyclerView get() = binding!!.exchangeRecyclerView
    val emptyView: EmptyView_ get() = binding!!.exchangeEmptyView

    /**
     * Koin's inject resolves each dependency lazily on first access, so these can be declared
     * before the fragment is attached.
     */
    private val exchangeListUseCase: ExchangeListUseCase by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val schedulerStrategies: SchedulerStrategies by inject()

    /**
     * Lazy because requireContext throws before attach; it is first read when the login screen is
     * launched.
     */
    private val transitionAnimation by lazy {
        ActivityOptionsCompat.makeCustomAnimation(requireContext(),
            R.anim.transition_in_up, R.anim.transition_none)
    }

    /**
     * Registered in a property initializer because activity-result launchers must exist before the
     * fragment is started. The callback ignores the result code, so the first page is requested
     * whenever the login screen returns.
     */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.loadExchanges(isRecyclerViewEmpty(recyclerView), Integer.parseInt(exchangeSizePage))
        }

    /**
     * Lazy so the presenter is built only after the injected use case and schedulers can be
     * resolved; it receives this fragment as its view.
     */
    val presenter: ExchangeListPresenter by lazy { ExchangeListPresenterImpl(this, exchangeListUseCase,
        schedulerStrategies) }
    private lateinit var endlessScroll: EndlessScrollListener

    /**
     * Kept as a string and parsed on every load, so a non-numeric remote value throws
     * NumberFormatException at the first load.
     */
    lateinit var exchangeSizePage: String
    lateinit var exchangeAdapter: ExchangeListAdapter

    override fun getPageTitle(): String {
        return getString(R.string.title_my_exchanges)
    }

    override fun hideError() {
        emptyView.visibility = View.GONE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Counts attached child views, not adapter items: before the first page is laid out this is 0,
     * so the presenter is told the list is empty.
     */
    fun isRecyclerViewEmpty(recyclerView: RecyclerView): Boolean {
        return recyclerView.childCount <= 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A null parent means the root's layout_ attributes are not resolved against the
        // container.
        val view = inflater.inflate(R.layout.fragment_exchange_list,null,false)
        // Id of the view currently being bound, reported if it is missing
        var missingId = R.id.exchange_empty_view
        val exchangeEmptyView = ViewBindings.findChildViewById<EmptyView_>(view, R.id.exchange_empty_view)
        if (exchangeEmptyView != null) {
            missingId = R.id.exchange_recyclerView
            val exchangeRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.exchange_recyclerView)
            if (exchangeRecyclerView != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    // The root is cast to NStyleRelativeLayout; a layout with another root type
                    // throws ClassCastException here.
                    binding= FragmentExchangeListBinding((view as NStyleRelativeLayout), exchangeEmptyView, exchangeRecyclerView, progressBar)
                    return view
                }
            }
        }
        // missingId names the first lookup that failed: if the empty view exists but the
        // RecyclerView does not, the message carries exchange_recyclerView's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending loads stop with the views they fill; onViewCreated loads again.
        presenter.dispose()
        binding=null
    }

    override fun onDetach() {
        super.onDetach()
        // Disposes again on detach and lifts the screenshot block that onViewCreated applied.
        presenter.dispose()
        unblockScreenshot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle()
        blockScreenshot()
        // Read before any load below, since every load call parses this value.
        exchangeSizePage = remoteConfig.exchangeSales().sizePage

        exchangeAdapter = ExchangeListAdapter()
        // Inside run, the last expression reads the RecyclerView's own layoutManager just
        // assigned, so the cast to LinearLayoutManager below holds.
        val layoutManager = recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            layoutManager
        }

        endlessScroll = EndlessScrollListener(layoutManager as LinearLayoutManager)
        recyclerView.apply {
            adapter = exchangeAdapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_anim_bottom_up
            )
            addOnScrollListener(endlessScroll)
        }

        // A non-empty stored access token means the user is logged in; otherwise the first load
        // waits for the login result callback.
        if (TextUtils.isNotNullOrEmpty(Prefs_(context).accessToken().get())) {
            presenter.loadExchanges(
                isRecyclerViewEmpty(recyclerView),
                Integer.parseInt(exchangeSizePage)
            )
        } else {
            loginLauncher.launch(
                ChooseLoginActivity_.ChooseLoginActivityBuilder(context).get(),
                transitionAnimation
            )
        }
    }

    override fun showEmptyView() {
        emptyView.apply {
            titleText?.setText(R.string.title_empty_exchange)
            emptyImage?.setBackgroundResource(R.drawable.ic_exchange_empty)
            messageText?.setText(R.string.description_empty_change)
            // The button closes the hosting activity rather than retrying.
            setButton(R.string.notification_error_empty_button, 0) {
                activity?.finish()
            }
            visibility = View.VISIBLE
        }

    }

    override fun showError() {
        emptyView.apply {
            configNetworkError()
            messageText?.setText(R.string.network_error)
            // Retry repeats a first-page load with no date cursor, whatever pages were shown
            // before.
            setButton(R.string.try_again, 0) { presenter.loadExchanges(isRecyclerViewEmpty(recyclerView), Integer.parseInt(exchangeSizePage)) }
            visibility = View.VISIBLE
        }
    }

    override fun showExchanges(exchanges: Exchanges) {

        // Stored before the items are appended so the next onLoadMore sends this page's cursor.
        endlessScroll.nextDate = exchanges.nextPageDate

        exchangeAdapter.let {
            // Pages are appended, never replaced: two pages of 10 requests leave 20 items, and
            // notifyDataSetChanged rebinds them all.
            it.items.addAll(exchanges.requests)
            it.notifyDataSetChanged()
        }
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun getCategoryGA(): String {
        return "App - Minhas trocas"
    }

    override fun getLabelGA(): String {
        return "voltar_minhas_trocas"
    }

    override fun screenName(): String {
        return ""
    }

    override fun screenClass(): String = ""

    override fun pageType(): String = ""

    /**
     * Reports the runtime class name, here ExchangeListFragment.
     */
    override fun pageLocation(): String = javaClass.simpleName

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * Inner so onLoadMore can reach the presenter, recyclerView and exchangeSizePage of the
     * enclosing fragment.
     */
    inner class EndlessScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessRecyclerViewScrollListener(layoutManager) {
        // Must be set by showExchanges before the first onLoadMore, or reading this lateinit
        // throws UninitializedPropertyAccessException.
        lateinit var nextDate: String
        // The offset is not used; paging follows the date cursor from the previous page instead.
        override fun onLoadMore(offset: Int) {
            presenter.loadExchanges(
                isRecyclerViewEmpty(recyclerView),
                Integer.parseInt(exchangeSizePage),
                nextDate
            )
        }
    }
}
