/*
 * Shows a web page in a CustomWebview, built from a base URL resource and a path argument, and
 * links that page to native navigation and analytics. onViewCreated starts a performance metric
 * and binds the views. onStart sets up the shared activity toolbar, asks the cluster interactor
 * for cluster ids, binds the presenter and loads the page; the page's reload callback stops the
 * metric. Cluster ids come back through clusterList and go on to presenter.checkOfferStatus, which
 * may lead to setOfferStatus and showOnSite. Page messages arrive in handleWebViewMessage, and
 * getScreenView builds screen-view parameters from stored user data.
 */
package talbetra.com.napps.subhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.cluster.presenter.ClusterContract
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getRegisterTypeAlias
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.uicomponents.onsite.OnSiteButtonView
import br.com.talbetra.user.UserRepository
import br.com.talbetra.util.handlerDeepLinkPath
import com.example.feature_webview.CustomWebview
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel
import com.shoestock.R
import app.deeplink2.navigate
import app.deeplink2.navigateToSubHomeProductList
import app.deeplink2.openEvvoFen
import app.deeplink2.openProductDetail
import logging.LogTags
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.database.Prefs_
import onsite.OnSitePresenter
import onsite.OnSiteView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import analytics.AnalyticsTracker
import app.util.CustomerPreferences

class SubHomeFragment : Fragment(), OnSiteView, ClusterContract.View {

    private val metricMonitor: MetricMonitor by inject()

    /**
     * Koin resolves each `by inject` lazily on first access, and parametersOf(this) passes this
     * fragment to each injected object's definition.
     */
    private val presenter: OnSitePresenter by inject { parametersOf(this) }

    private val userRepository: UserRepository by inject { parametersOf(this) }

    private val prefs : Prefs_ by inject { parametersOf(this) }

    private val clusterInteractor: ClusterContract.Interactor by inject { parametersOf(this) }

    /**
     * The cast fails unless the fragment is hosted by a BaseActivity, and it must not be read
     * before the fragment is attached.
     */
    val baseActivity: BaseActivity by lazy { context as BaseActivity }

    val startingEventName = "WEBVIEW_STARTING_SUB_HOME"
    private val startingAttributeName = "WEBVIEW_SUB_HOME_STARTING_ATTRIBUTE"
    private val finishedStatus = "FINISHED"

    /**
     * A missing argument gives an empty path, so onStart loads the base URL on its own.
     */
    private val subHomePath: String by lazy {
        arguments?.getString("mPathSubHome") ?: ""
    }
    private val subHomeTitle: String by lazy {
        arguments?.getString("mTitle") ?: ""
    }

    /**
     * Both are assigned in onViewCreated, which the fragment lifecycle runs before onStart, where
     * webview is first used.
     */
    lateinit var webview: CustomWebview
    lateinit var viewOnSite: OnSiteButtonView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Called from both onStart and onResume because the toolbar belongs to the host activity and
     * other screens may change it. A missing title sets an empty one, so no earlier title stays on
     * screen.
     */
    fun configureToolbar() {
        baseActivity.run {
            hideSearchView(false)
            hideSearchStubView()
            showSearchBtn()
            if (subHomeTitle.isNotEmpty()) {
                setTitle(subHomeTitle)
            } else {
                setTitle("")
            }
            setToolbarScrollable(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            mToolbar?.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // Case 22 navigates from the sub home to the search screen.
            searchBtn?.setOnClickListener(ClickDispatchListener(this@SubHomeFragment, 22))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sub_home, container, false)
    }

    override fun onDestroy() {
        presenter.unBind()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.trackNordaLia()
    }

    override fun onResume() {
        super.onResume()
        configureToolbar()
    }

    override fun onStart() {
        super.onStart()
        configureToolbar()
        // The interactor reports its result through clusterList, which then checks the offer
        // status.
        clusterInteractor.fetchClusterIdList()
        presenter.bind()
        presenter.observeWebViewRequests()
        // Stops the metric that onViewCreated started, with the FINISHED attribute.
        webview.withReloadCallback {
            metricMonitor.attribute(startingAttributeName, finishedStatus).stop()
        }
        // Trimming removes stray whitespace from the argument. A path "/x" gives
        // "<base>/x?isWebview=true", and "/x?a=1" gives "<base>/x?a=1&isWebview=true".
        val url = getString(R.string.url_base) + subHomePath.trim()
        webview.loadUrl(
            if (url.contains("?")) "$url&isWebview=true" else "$url?isWebview=true",
            true,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting here means the measured span runs from view creation to the webview reload
        // callback.
        metricMonitor.start(startingEventName)
        webview = view.findViewById(R.id.fragment_sub_home_webview_container)
        viewOnSite = view.findViewById(R.id.on_site)
        setHasOptionsMenu(true)
    }

    /**
     * A false status changes nothing, so the button keeps whatever visibility the layout or an
     * earlier call gave it. A true status shows the button, logs the view event and requests the
     * config at once, and each click logs a select event and requests the config again.
     */
    override fun setOfferStatus(offerStatus: Boolean) {
        if (offerStatus) {
            viewOnSite.visibility = View.VISIBLE
            AnalyticsTracker.trackOnSiteEvent(OnSiteTaggingTypeEnum.VIEW_ICON.type)
            viewOnSite.setOnClickListener {
                AnalyticsTracker.trackOnSiteEvent(OnSiteTaggingTypeEnum.SELECT_ICON.type)
                presenter.showOnSiteConfig()
            }
            presenter.showOnSiteConfig()
        }
    }

    override fun showOnSite(onSiteConfigDomain: OnSiteConfigDomain) {
        viewOnSite.animateView(
            onSiteConfigDomain.message,
            onSiteConfigDomain.timeToTriggerAnimationInMillis,
            onSiteConfigDomain.durationInMillis
        )
    }

    override fun clusterList(clusterIds: List<String>) {
        // The list type is non-null, so only the empty case reaches the else branch. Either way
        // checkOfferStatus runs, so the offer check happens even with no clusters.
        if (clusterIds.isNullOrEmpty().not()) {
            presenter.checkOfferStatus(clusterIds)
        } else {
            presenter.checkOfferStatus(emptyList())
        }
    }

    override fun handleWebViewMessage(event: WebViewMessageRequest) {
        // Any service name other than "navigationTo" is ignored. A missing "path" parameter
        // becomes "", which is still split by handlerDeepLinkPath into a destination and a path.
        if (event.serviceName == "navigationTo") {
            val (destination, path) = (event.parameters?.get("path")?.toString() ?: "").handlerDeepLinkPath()
            // Each known destination returns after navigating. Any other value falls through to
            // the warning log and the home redirect below.
            when (destination) {
                "p" -> {
                    requireContext().openProductDetail(productCode = { path })
                    return
                }
                "l" -> {
                    navigateToSubHomeProductList("lst/$path")
                    return
                }
                "b" -> {
                    // Searches without a query get the default gender filters
                    navigateToSubHomeProductList(
                        "busca?" + if (path.contains("q=")) path
                        else "$path&genero=masculino&genero=feminino&genero=bebe-menino&genero=bebe-menina&genero=menino&genero=menina"
                    )
                    return
                }
                "seu-ritmo" -> {
                    openEvvoFen(requireContext(), path)
                    return
                }
            }
            HandlerLogger.sendWarn(
                SubHomeFragment::class.java,
                "Deep link unknown",
                LogTags.DEEP_LINK,
                listOf(
                    "Destination" to destination,
                    "Path" to path
                )
            )
            // Popping up to home_nav inclusively removes the current back stack down to and
            // including home_nav before the redirect.
            navigate(
                R.id.sub_home_nav_to_home_nav,
                navigationOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.home_nav, true)
                    .build()
            )
        }
    }

    /**
     * Three keys share one login test: the uuid counts as logged out when it is "" (the default
     * when unset) or contains "anonymous".
     */
    override fun getScreenView(): ScreenViewFromWebviewModel {
        val screenViewModel = ScreenViewFromWebviewModel()

        val uuid: String? = prefs.uuid().getOr("")
        val genderAlias = userRepository.gender.getGenderAlias()
        val city = userRepository.city
        if (!city.isNullOrBlank()) {
            screenViewModel.eventParams["cidadeuf"] =
                CustomerPreferences.slugify(userRepository.city, userRepository.uf)
        }

        screenViewModel.eventParams["loginAtivo"] =
            if (uuid == "" || uuid?.contains("anonymous") == true) "nao-logado" else "logado"

        // An anonymous uuid is not blank, so idUsuario and customerId are still sent while
        // loginAtivo reads "nao-logado".
        if (!uuid.isNullOrBlank()) {
            screenViewModel.eventParams["idUsuario"] = uuid
        }

        // A logged-out user gets "undefined". Otherwise an empty postal code gives "0", and any
        // other value, such as "01000-000", gives "1".
        screenViewModel.eventParams["cepPreenchido"] =
            if (uuid == "" || uuid?.contains("anonymous") == true) {
                "undefined"
            } else {
                val cepPreenchido = if (userRepository.currentPostalCode == "") "0" else "1"
                cepPreenchido
            }

        screenViewModel.eventParams["device"] = "app"

        screenViewModel.eventParams["campanha"] = CurrentCampaign.instance.currentCampaign

        screenViewModel.eventParams["tipoCadastro"] =
            userRepository.cnpj.getRegisterTypeAlias()

        screenViewModel.eventParams["loginStatus"] =
            if (uuid == "" || uuid?.contains("anonymous") == true) "Logged-out" else "Logged-in"

        if (!genderAlias.isNullOrBlank()) {
            screenViewModel.eventParams["sexo"] = genderAlias
        }
        if (!uuid.isNullOrBlank()) {
            screenViewModel.eventParams["customerId"] = uuid
        }
        screenViewModel.eventParams["screen_class"] = "SubHomeFragment"

        return screenViewModel
    }
}
