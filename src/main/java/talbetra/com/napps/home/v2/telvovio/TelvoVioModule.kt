/*
 * Builds a home-screen offers block as a FrameLayout that inflates its own layout and creates a
 * TelvoVioPresenter in start(). When a store feature toggle is on, start() also fetches banners
 * through the injected use case. The presenter calls back through the DorveNiaPresenter methods:
 * showDailyOffers issues one product request per offer into TelvoVioAdapter, and showProducts
 * binds the results to the offer view. The host adds or removes this view through the two
 * callbacks given to start(). The observed Lifecycle's onDestroy clears pending subscriptions and
 * then asks the host to remove the view.
 */
package talbetra.com.napps.home.v2.telvovio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.user.UserRepository
import br.com.talbetra.ui.visibleOrGone
import app.di.providers.TelvoVioAdapter
import app.di.providers.TelvoVioModuleInflater
import app.di.providers.TelvoVioPresenter
import app.di.providers.TelvoVioProductListener
import telvovio.DorveNiaPresenter
import app.binding.TelvoVioBinding
import app.util.FeatureToggleChecker
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import offers.DailyOfferProduct
import product.DailyOfferProductRequest

class TelvoVioModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DorveNiaPresenter, DefaultLifecycleObserver, KoinComponent {

    /**
     * Inflated on first access, which happens in init, so the binding exists from construction on;
     * no locking is used, so access stays on the constructing thread.
     */
    private val binding: TelvoVioBinding by lazy(LazyThreadSafetyMode.NONE) {
        TelvoVioModuleInflater(this)()
    }

    /**
     * Set only by start(); calling either notify method before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onAddTelvoVioModuleView: () -> Unit
    private lateinit var onRemoveTelvoVioModuleView: () -> Unit
    private var lifecycle: Lifecycle? = null
    private var presenter: TelvoVioPresenter? = null

    private val userRepository: UserRepository by inject()
    private val fetchBannersUseCase: FetchBannersUseCase by inject()
    private val schedulersStrategies: SchedulerStrategies by inject()
    private val prefs: Prefs_ by inject()
    private val mApi: RestClient by lazy { RestClient_.getInstance_(context) }
    /**
     * The adapter keeps this view and later takes its context for each product request.
     */
    private val telvoVioAdapter = TelvoVioAdapter(this)

    init {
        addView(binding.root)
    }

    fun start(
        telvoVioPlatform: String,
        lifecycle: Lifecycle,
        onAddTelvoVioModuleView: () -> Unit,
        onRemoveTelvoVioModuleView: () -> Unit
    ) {
        // Stored before the observer is added and before the toggle check, so that
        // notifyAddTelvoVioModuleView and onDestroy can reach the host callbacks.
        this.onAddTelvoVioModuleView = onAddTelvoVioModuleView
        this.onRemoveTelvoVioModuleView = onRemoveTelvoVioModuleView
        this.lifecycle = lifecycle
        lifecycle?.addObserver(this)

        // Initializes the injected user repository
        userRepository

        val telvoVioPresenter = TelvoVioPresenter(
            mApi,
            this,
            schedulersStrategies,
            fetchBannersUseCase
        )
        presenter = telvoVioPresenter

        // When the toggle is off, the host is never told to add the view and no fetch starts. When
        // it is on, the view is announced first, then the banner result or error goes to the
        // presenter, with the subscription kept in its composite so onDestroy can clear it.
        if (FeatureToggleChecker.isToggleEnabled(storeConfig, 7)) {
            notifyAddTelvoVioModuleView()
            telvoVioPresenter.compositeDisposable.add(
                telvoVioPresenter.fetchBannersUseCase.execute(telvoVioPlatform, "")
                    .compose { telvoVioPresenter.schedulerStrategies.applyScheduler(it) }
                    .subscribe(
                        { telvoVioPresenter.onFetchBannersSuccess(it) },
                        { telvoVioPresenter.onFetchBannersError(it) }
                    )
            )
        }
    }

    override fun getStoreConfig(): StoreConfig? {
        return CustomApplication.getInstance().storeConfig
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onResume(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onPause(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        // Nothing
    }

    /**
     * Clears outstanding fetches before removing the view, so no late result updates a detached
     * module.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.compositeDisposable?.clear()
        notifyRemoveTelvoVioModuleView()
    }

    override fun showLoading() {
        // Nothing
    }

    override fun hideLoading() {
        // Nothing
    }

    override fun showDailyOffers(dailyOffers: LinkedHashMap<String, DailyOfferProduct>?, headline: String, subtitle: String) {
        binding.offerViewId.setTitles(headline, subtitle)
        // An empty map leaves the adapter untouched; the map must not be null.
        if (dailyOffers!!.isNotEmpty()) {
            // Resets the adapter's progress state before new requests; for three offers, requests
            // starts sized three and receives exactly three entries.
            telvoVioAdapter.responseCount = 0
            telvoVioAdapter.products = dailyOffers
            telvoVioAdapter.finished = false
            telvoVioAdapter.requests = ArrayList(dailyOffers.size)
            // One product request per daily offer, keyed by product id
            for ((productId, product) in telvoVioAdapter.products) {
                val request = DailyOfferProductRequest(
                    product,
                    RestClient_.getInstance_(telvoVioAdapter.view.context),
                    telvoVioAdapter.view
                )
                telvoVioAdapter.requests.add(request)
                // The listener and productId are set before execute, because the call reads
                // request.productId and the response reports to the adapter through the listener.
                request.listener = TelvoVioProductListener(telvoVioAdapter)
                request.productId = productId
                request.execute(request.mApi.getServices()!!.getProduct(request.productId))
            }
        }
    }

    /**
     * Falls back to 0 when no server date is stored.
     */
    override fun serverDate(): Long = prefs.serverDate().getOr(0L)

    override fun showProducts(products: List<DailyOfferProduct>) {
        // The first callback hides offerIdentifier and shows the offer view; the second removes
        // the whole module through the host callback.
        binding.offerViewId.bind(
            products,
            lifecycle,
            serverDate(),
            {
                binding.offerIdentifier.visibleOrGone(false)
                binding.offerViewId.visibleOrGone(true)
            },
            {
                notifyRemoveTelvoVioModuleView()
            }
        )
    }

    override fun showNetworkError(errorCode: Int) {
        // Nothing
    }

    override fun notifyAddTelvoVioModuleView() {
        onAddTelvoVioModuleView()
    }

    override fun notifyRemoveTelvoVioModuleView() {
        onRemoveTelvoVioModuleView()
    }
}
