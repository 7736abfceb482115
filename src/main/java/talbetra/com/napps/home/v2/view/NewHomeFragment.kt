/*
 * Hosts the home screen: it shows the home sections in a RecyclerView, turns navigation requests
 * into screen openings, and sends banner impression and click analytics. onCreateView starts the
 * home metrics and creates the binding. onViewCreated prepares the toolbar and the postal code
 * module, then asks the presenter for the home structure. buildStructure, the view callback that
 * receives that structure, builds a HomeAdapter whose row actions call back into this fragment's
 * private methods, then stops the metrics. onResume consumes any pending deep link argument and
 * refreshes the update check, postal code and in-app message, and onPause sends a page view with
 * the time spent on screen.
 */
package talbetra.com.napps.home.v2.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PostalCodeBinding
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchBanner
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerView
import br.com.talbetra.core.listener.TimedViewEventScrollListener
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.DispatchingClickListener
import br.com.talbetra.core.util.getQueryValue
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.home.presenter.NewHomeContract
import br.com.talbetra.model.domain.home.DefaultStructure
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.util.ARGS_DEEP_LINKS
import com.shoestock.R
import deeplink.DeepLinkHandler
import deeplink.DeepLinkNavigator
import app.updatenotice.RecommendUpdateDialog
import app.home.presenter.BannerClickAnalyticsAction
import app.home.presenter.HomeAdapter
import app.home.presenter.ImpressionAnalyticsAction
import app.home.presenter.LocalDataRequestCallback
import app.home.presenter.PostalCodeStatusCallback
import app.home.presenter.SubHomeBundleProvider
import app.deeplink2.navigate
import app.deeplink2.navigateToHomeProductList
import app.deeplink2.openCart
import app.deeplink2.openDeepLink
import app.deeplink2.openEvvoFen
import app.deeplink2.openExternalUrl
import app.deeplink2.openPrivacyPolicy
import app.deeplink2.openProductDetail
import app.deeplink2.openRegulations
import app.deeplink2.openResetPassword
import app.deeplink2.openSellerPage
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.myaccount.MyAccountActivity_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.orderreview.OrderReviewActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.home.tracking.NordaLiaTracking
import app.update3.InAppUpdateController
import app.util.DateUtils2.currentDate
import app.util.DateUtils2.currentTime
import app.util.parseQueryParams
import home.viewholders.HomeSectionViewHolder
import home.viewholders.RecommendationViewHolder

/**
 * Acts as the view of the home presenter, the navigator driven by the deep link handler, and the
 * view of the update presenter, so each injected collaborator gets this same instance as its
 * parameter.
 */
class NewHomeFragment : BaseFragment(),
    NewHomeContract.View,
    DeepLinkNavigator,
    WeltaLorContract.View {

    /**
     * Resolved by Koin with this fragment as a parameter on first access, which happens in
     * onCreateView when startHomeMetrics is called.
     */
    val presenter: NewHomeContract.Presenter by inject {
        parametersOf(
            this
        )
    }

    /**
     * Receives this fragment as its DeepLinkNavigator, so the navigation it performs in onResume
     * comes back through the open* overrides below.
     */
    private val deepLinkHandler: DeepLinkHandler by inject {
        parametersOf(
            this
        )
    }

    /**
     * Lazy because the context exists only once the fragment is attached; a host that is not a
     * BaseActivity throws ClassCastException on first use.
     */
    private val baseActivity: BaseActivity by lazy {
        context as BaseActivity
    }

    private val metricsTracker: NordaLiaTracking by inject()

    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PostalCodeBinding

    val miPathPrefix = "mi"
    /**
     * When a friendly query contains this segment, openFriendlyQuery uses the term's query value
     * instead of building a search path.
     */
    private val templateListsPath = "template-lists"

    /**
     * openCustomerArea looks for these substrings in the path to choose between the personal data
     * screen and the account screen.
     */
    private val phoneUpdateParam = "updateDataType=phone"
    private val emailUpdateParam = "updateDataType=email"

    private val toggleRepository: ToggleRepository by inject()
    private val weltaLorHandler: InAppUpdateController by inject()
    val weltaLorPresenter: WeltaLorContract.Presenter by inject {
        parametersOf(
            this
        )
    }

    companion object {
        /**
         * Stands in for the item count when the list has no adapter, so the position check in
         * dispatchEventInPosition fails for every non-negative position.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Builds a multi-line text with one "label: value" line per banner field; the last line
         * has no trailing newline.
         */
        fun formatBannerEvent(
            fragment: NewHomeFragment,
            banner: DispatchBanner,
            eventName: String
        ): String {
            var toolTipText = "Event sent: $eventName\n"
            toolTipText += "Creative Name: ${banner.creativeName}\n"
            toolTipText += "Creative Slot: ${banner.creativeSlot}\n"
            toolTipText += "Promotion Name: ${banner.promotionName}\n"
            toolTipText += "Promotion ID: ${banner.promotionId}\n"
            toolTipText += "Event Action: ${banner.eventAction}\n"
            toolTipText += "Event Category: ${banner.eventCategory}\n"
            toolTipText += "Event Label: ${banner.eventLabel}\n"
            toolTipText += "Event PageType: ${banner.pageType}\n"
            toolTipText += "Event Device: ${banner.device}"
            return toolTipText
        }
    }

    override fun buildStructure(
        structureList: MutableList<DefaultStructure>,
        recommendationList: List<Recommendation>
    ) {
        // Each function reference lets a row report an impression, a click or a navigation request
        // back to this fragment.
        val adapter = HomeAdapter(
            this@NewHomeFragment,
            requireContext(),
            structureList,
            recommendationList,
            lifecycle,
            ::sendImpression,
            ::goSellerPager,
            ::goListProduct,
            ::goDeepLink,
            ::goSubHome,
            ::quiz,
            ::openExternalApp,
            ::sendClickTracking
        )

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
            // The scroll listener calls dispatchEventInPosition with row positions, and the
            // Boolean result reports whether an event went out for that row.
            addOnScrollListener(
                TimedViewEventScrollListener(
                    ::dispatchEventInPosition
                )
            )
            // The cache is sized to the number of sections, so views scrolled off screen are kept
            // instead of rebound; for example, 12 sections give a cache of 12.
            setItemViewCacheSize(structureList.size)
        }
        // Pairs with startHomeMetrics in onCreateView, so the measured span ends once the list is
        // set up.
        presenter.stopHomeMetrics()
    }

    override val microConversionScreen: ScreenMap
        get() = ScreenMap.HOME

    override fun openCodeReset(code: String) = requireContext().openResetPassword(code)

    override fun openCustomerArea(path: String) {
        // The phone check runs first, so a path with both parameters opens the data screen; a path
        // with neither does nothing.
        if (path.contains(phoneUpdateParam)) {
            val intent = Intent(activity, MyDataActivity_::class.java)
            intent.putExtra("mPathMyData", path)
            activity?.startActivity(intent)
        } else if (path.contains(emailUpdateParam)) {
            val intent = Intent(activity, MyAccountActivity_::class.java)
            intent.putExtra("mPathMyAccount", path)
            activity?.startActivity(intent)
        }
    }

    override fun showProgress() = binding.progressBar.show()

    override fun hideProgress() = binding.progressBar.hide()

    override fun openOrders(path: String) {
        val intent = Intent(activity, OrderReviewActivity::class.java)
        intent.putExtra("pathOrderReview", path)
        activity?.startActivity(intent)
    }

    override fun openFriendlyQuery(term: String) {
        // With no separator added, a term such as "?q=boots" becomes "/ts/v2/search?q=boots", so
        // the term must bring its own "?" or "/".
        if (term.contains(templateListsPath)) {
            val deepLink = term.getQueryValue()
            goListProduct(deepLink)
        } else {
            val deepLink = "/ts/v2/search$term"
            goListProduct(deepLink)
        }
    }

    override fun openList(listPath: String) {
        goListProduct(listPath)
    }

    override fun openPrivacyPolicy() {
        val privacyPolicy = storeConfig.configuration.app.privacyPolicy
        // A missing or empty configured URL means nothing is opened.
        if (TextUtils.isNotNullOrEmpty(privacyPolicy)) {
            activity?.openPrivacyPolicy(privacyPolicy)
        }
    }

    override fun openTermSearch(term: String) {
        // The presenter validates the term and decides whether a list is opened.
        presenter.isGoListBySearchValidated(term)
    }

    override fun openSellerId(sellerId: String) {
        activity?.openSellerPage(sellerId)
    }

    override fun newsFeed() {
        navigate(R.id.home_action_to_newsfeed)
    }

    override fun openProductPage(productCode: String) {
        // The product code is handed over through a lambda.
        activity?.openProductDetail { productCode }
    }

    override fun openRegulations() {
        var sizeTableURL = storeConfig.configuration.app.regulationsUrl
        // Falls back to the bundled string resource when the configured URL is null or empty.
        if (TextUtils.isNullOrEmpty(sizeTableURL)) {
            sizeTableURL = getString(R.string.regulations_url)
        }

        activity?.openRegulations(sizeTableURL)
    }

    override fun goList(term: String, title: String) {
        navigateToHomeProductList {
            val args = Bundle()
            args.putString("mTitle", title)
            // Unlike openFriendlyQuery, the "?" is added here, so a term "q=boots" becomes
            // "/ts/v2/search?q=boots".
            args.putString("mProductListUrl", "/ts/v2/search?$term")
            args
        }
    }

    override fun openSeuRitmo(path: String) = requireContext().run { openEvvoFen(this, path) }

    override fun openAccount() {
        activity?.let { MyAccountActivity_.intent(it).start() }
    }

    private fun openExternalApp(deepLink: String) {
        activity?.openExternalUrl(deepLink)
    }

    /**
     * Passes only the list URL with no title, unlike goList.
     */
    private fun goListProduct(productListUrl: String) = navigateToHomeProductList {
        val args = Bundle()
        args.putString("mProductListUrl", productListUrl)
        args
    }

    private fun sendClickTracking(dispatchBanner: BannerTracking) {
        // Records the banner's target as the new campaign before its query parameters are parsed
        // for the click event.
        presenter.setNewCampaign(dispatchBanner.urlTarget)
        val bannerParameters = parseQueryParams(dispatchBanner.urlTarget)
        BaseAnalytics.sendAnalytics(
            BannerClickAnalyticsAction(
                bannerParameters,
                context?.let { context ->
                    if (dispatchBanner.urlImage.contains(context.getString(R.string.static_url))) {
                        dispatchBanner.urlImage
                    } else {
                        context.getString(R.string.static_url) + dispatchBanner.urlImage
                    }
                } ?: "",
                this,
                dispatchBanner
            )
        )
    }

    private fun goSellerPager(sellerIdPath: String) {
        activity?.openSellerPage(sellerIdPath)
    }

    private fun goDeepLink(pair: Pair<String, String>) {
        // The pair's second element is passed before its first.
        openDeepLink(requireContext(), pair.second, pair.first, null)
    }

    private fun goSubHome(subHomePath: String) {
        // The provider is invoked as a function to build the arguments bundle for the sub-home
        // destination.
        navigate(R.id.home_action_to_sub_home, SubHomeBundleProvider(subHomePath)())
    }

    private fun quiz(path: String) = openEvvoFen(requireContext(), path)

    private fun sendImpression(dispatchBanner: BannerTracking, position: Int): Boolean {
        // Only fully visible rows count. When no row is fully visible both finders return -1, so
        // the range -1..-1 matches no real position; any failure, such as a missing layout
        // manager, also counts as not visible.
        val isElementVisible: Boolean = try {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            (first..last).contains(position)
        } catch (e: Exception) {
            false
        }

        if (isElementVisible) {
            val bannerParameters = parseQueryParams(dispatchBanner.urlTarget)
            BaseAnalytics.sendAnalytics(
                ImpressionAnalyticsAction(
                    bannerParameters,
                    context?.let { context ->
                        if (dispatchBanner.urlImage.contains(context.getString(R.string.static_url))) {
                            dispatchBanner.urlImage
                        } else {
                            context.getString(R.string.static_url) + dispatchBanner.urlImage
                        }
                    } ?: "",
                    this,
                    dispatchBanner
                )
            )
        }

        // Tells the caller whether the impression was actually sent.
        return isElementVisible
    }

    private fun dispatchEventInPosition(position: Int): Boolean {
        var dispatchEvent = false
        binding.recyclerView.run {
            // A position beyond the item count, or a list without an adapter, dispatches nothing
            // and returns false.
            if (position < adapter?.itemCount ?: DEFAULT_VALUE) {
                val holder = findViewHolderForAdapterPosition(position)
                if (holder is HomeSectionViewHolder) {
                    // Only section rows whose view is a BannerView can dispatch; other section
                    // views, and rows with no holder laid out yet, return false.
                    dispatchEvent = (holder.view as? BannerView)?.dispatchViewEvent() ?: false
                } else if (holder is RecommendationViewHolder) {
                    holder.recommendation?.let { holder.recommendationModule?.loadRecommendation(it) }
                    // Recommendation rows report true even when they have no recommendation to
                    // load.
                    dispatchEvent = true
                }
            }
        }
        return dispatchEvent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has created the binding, which every later step here relies
        // on.
        presenter.setHomeMetricsAttribute()

        baseActivity.hideSearchButton()
        baseActivity.showSearchStubView()
        baseActivity.setTitle("")
        mApp = baseActivity.application as CustomApplication
        sendMicroCurrentMicroConversion()
        // Without a fragment manager the postal code module is left unbound.
        fragmentManager?.let {
            binding.postalCodeModule.bind(
                it,
                screenName(),
                PostalCodeStatusCallback(this)
            )
        }

        // Requested after the binding exists, because buildStructure writes its adapter into
        // binding.recyclerView.
        presenter.loadHomeStructure()

        binding.recyclerView.show()
        presenter.sendBelvaRelHomeEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started before inflation so the measured span includes building the view; buildStructure
        // stops it.
        presenter.startHomeMetrics()
        val view = inflater.inflate(R.layout.fragment_new_home, container, false)
        binding = PostalCodeBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()

        // First deep link argument that carries a value; it is consumed so it opens only once
        val argsKey = ARGS_DEEP_LINKS.firstOrNull { !arguments?.getString(it).isNullOrEmpty() }
        // For example, a key holding "/p/123" yields that key paired with "/p/123" and its
        // argument is reset to an empty string; with no key the handler still gets a pair of empty
        // strings.
        val links = if (argsKey != null) {
            val link = arguments?.getString(argsKey) ?: ""
            arguments?.putString(argsKey, "")
            argsKey to link
        } else {
            "" to ""
        }
        deepLinkHandler.navigate(links, requireView())

        baseActivity.searchStubContainer?.setOnClickListener(DispatchingClickListener(this, 15))

        // The update check runs only when its toggle is on, and its result comes back through
        // LocalDataRequestCallback.
        if (toggleRepository.weltaLor()) {
            weltaLorHandler.checkForUpdate(requireActivity(), LocalDataRequestCallback(this))
        }

        // Reloaded on every resume, so a postal code changed on another screen is shown on return.
        binding.postalCodeModule.loadCurrentPostalCode()

        presenter.showSalesforceInAppMessage()
    }

    override fun onPause() {
        super.onPause()
        // Sends the time on screen as an Int together with the current date and time joined by a
        // space.
        metricsTracker.sendPageViewEvent(timeScreenConverted.toInt(), currentDate() + " " + currentTime())
    }

    override fun cart() {
        activity?.let { openCart(it) }
    }

    override fun pageLocation() = NewHomeFragment::class.simpleName.orEmpty()

    /**
     * Drops the leading slash of screenName, so "/home" gives "home".
     */
    override fun pageType() = screenName().drop(1)

    override fun screenClass() = NewHomeFragment::class.java.simpleName

    override fun getPageTitle() = ""

    override fun screenName() = "/home"

    override fun screenOtherDimensions() = arrayListOf("", "", "", "")

    override fun showRecommendationAlert(data: WeltaLorVersion) {
        try {
            // The title, message and date of the version are passed to the dialog as string
            // arguments.
            val bottomSheetFragment = RecommendUpdateDialog()
            val args = Bundle()
            args.putString("EXTRA_RECOMMEND_UPDATE_TITLE", data.title)
            args.putString("EXTRA_RECOMMEND_UPDATE_DESCRIPTION", data.message)
            args.putString("EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE", data.date)
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(parentFragmentManager, "RecommendedUpdateBottomSheetFragment")
        } catch (e: IllegalStateException) {
            // The dialog can't be shown in the current fragment state
        }
    }

    override fun showSuggestionAlert() {
        // A host that is not a BottomNavigationActivity gets no toast.
        val accountActivity = activity as? BottomNavigationActivity
        accountActivity?.showUpdateAppToast()
    }

    override fun showSalesforceInAppMessage(messageId: String) {
        // Hands the message id to the Salesforce configuration, which shows the in-app message.
        SalesForceConfig.showInAppMessage(messageId)
    }
}
