/*
 * Builds the home screen as a fragment that turns each HomeModule passed to showModules into a
 * view and appends it, in list order, to new_home_linear. onViewCreated empties that container and
 * sets up the host activity's search UI. onResume hands at most one pending argument to
 * argumentsHolder and, when the toggle is on, starts the version check whose answer can reach
 * showRecommendationAlert. The HomeActionHandler methods open screens either directly through
 * intents or through EventPublisher. The floater card presenter is created once and kept across
 * pauses, while its card view is hidden and released in each onPause.
 */
package talbetra.com.napps.home.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import am.FloaterNCardLocalRepository
import am.FloaterNCardRepository
import bj.RecommendedUpdateBottomSheetFragment
import bm.FloaterNCardRemoteDataSource
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.presenter.Banner
import br.com.talbetra.banner.presentation.ui.BannerModule
import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.ncard.opensea.confirmation.FunctionClickListener
import br.com.talbetra.ncard.opensea.landingpage.SearchStubClickListener
import br.com.talbetra.postalcode.PostalCodeModule
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.text.TextUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.shoestock.R
import f8.ScopeOwnerResolver
import fm.DistrictsSuccessConsumer
import fp.AppUtils
import fp.DateUtils
import gj.BannerClickListener
import gj.BannerHomeModule
import gj.BannerTrackingEvent
import gj.BannerTrackingListener
import gj.BottomSheetCallback
import gj.BottomSheetHomeModule
import gj.CategoryMenuHomeModule
import gj.CitiesErrorConsumer
import gj.TelvoVioHomeModule
import gj.TelvoVioListener
import gj.EmptyHomeModule
import gj.FloaterNCardCallback
import gj.FloaterNCardHomeModule
import gj.WeltaLorCallback
import gj.HomeActionHandler
import gj.HomeArgumentKeys
import gj.HomeArgumentsHolder
import gj.HomeModule
import gj.HomeView
import gj.RecommendationHomeModule
import jr.Logger
import kotlinx.android.synthetic.main.fragment_new_home.*
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseFragment
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.home.v2.telvovio.TelvoVioModuleContainer
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.menucategory.model.CategoryMenu
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myaccount.MyAccountActivity_
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.ncard.FloaterNCardView_
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.recommendation.home.HomeRecommendationModule
import talbetra.com.napps.webview.WebViewActivity_
import org.koin.android.ext.android.inject
import rk.CategoryMenuClickAction
import rk.CategoryMenuItemView
import rk.CitiesSchedulerTransformer
import rl.EventPublisher
import sl.StatesErrorConsumer
import vl.StoresSchedulerTransformer
import wo.WeltaLorChecker

class NewHomeFragment :
    BaseFragment(),
    HomeView,
    HomeActionHandler,
    WeltaLorContract.View {
    /**
     * Created only in showModules when a FloaterNCardHomeModule arrives while a context is
     * attached, then reused for later module lists and kept through onPause, so its repositories
     * are wired once per fragment instance.
     */
    private var recommendationPresenter: StoresSchedulerTransformer? = null
    /**
     * Set by the latest FloaterNCardHomeModule and cleared in onPause, so it is non-null only
     * between such a module and the next pause.
     */
    private var floaterNCardView: StatesErrorConsumer? = null
    /**
     * Resolved lazily from the scope ScopeOwnerResolver gives for this fragment; reloadIfEmpty,
     * loadByTerm and onDetach all go through it.
     */
    private val homePresenter: CitiesErrorConsumer by inject { ScopeOwnerResolver.resolve(this) }
    private val argumentsHolder: HomeArgumentsHolder by inject { ScopeOwnerResolver.resolve(this) }
    /**
     * Cast happens on first use; a host that is not a BaseActivity throws ClassCastException
     * there, and so does first use before attach, when context is null.
     */
    private val baseActivity: BaseActivity by lazy { context as BaseActivity }
    private val localRepository: FloaterNCardLocalRepository by inject()
    /**
     * Tag under which logUrl writes each URL at error level.
     */
    private val logTag = "HOME"
    private val marketCode = "mi"
    private val toggleRepository: ToggleRepository by inject()
    private val weltaLorNotifier: WeltaLorChecker by inject()
    private val analyticsTracker: AnalyticsTracker by inject { ScopeOwnerResolver.resolve(this) }
    /**
     * Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), plus a bottom margin read from
     * resources, so first use needs the fragment attached; every banner and recommendation view
     * receives this same params object.
     */
    private val bannerLayoutParams by lazy {
        LinearLayout.LayoutParams(-1, -2).apply {
            setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.banner_margin_bottom))
        }
    }
    /**
     * Same size as the banner params but with no margin, so "BANNER_STRIPE" banners sit flush
     * against the next module.
     */
    private val stripeLayoutParams by lazy {
        LinearLayout.LayoutParams(-1, -2)
    }

    override fun getMicroConversionScreen() = ScreenMap.HOME

    /**
     * Empty, matching the activity title cleared in onViewCreated.
     */
    override fun getPageTitle() = ""

    override fun screenName() = "/home"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_new_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the container with no children so that only module views are in it; reloadIfEmpty
        // decides whether to reload from this child count.
        if (new_home_linear != null) {
            new_home_linear.removeAllViews()
        }
        baseActivity.hideSearchButton()
        baseActivity.showSearchStubView()
        baseActivity.title = ""
        // Nullable cast into the base-class field, so a non-CustomApplication application throws
        // here.
        mApp = baseActivity.application as CustomApplication?
        sendMicroCurrentMicroConversion()
        // Skipped when the fragment manager is null; otherwise the postal code view is bound with
        // it and the "/home" path.
        fragmentManager?.let { (postal_code_module as PostalCodeModule).bind(it, "/home") }
        context?.let { it.hideKeyboard(new_home_linear) }
    }

    override fun onResume() {
        super.onResume()
        // The first argument key holding a value is handed over once, then cleared
        val key = HomeArgumentKeys.keys.firstOrNull { !arguments?.getString(it).isNullOrEmpty() }
        // Example: if the first key with text holds "abc", the handler gets (key, "abc") and the
        // key is reset to "", so the next resume finds nothing and passes ("", ""); the handler is
        // called on every resume either way.
        val argument = if (key == null) {
            Pair("", "")
        } else {
            val value = arguments?.getString(key) ?: ""
            // Writing "" instead of removing the key is enough, because the isNullOrEmpty test
            // above skips it from now on.
            arguments?.putString(key, "")
            Pair(key, value)
        }
        argumentsHolder.handle(argument)
        // Set again on every resume, so the search stub always points at this fragment while it is
        // shown.
        baseActivity.searchStubContainer?.setOnClickListener(SearchStubClickListener(this))
        if (toggleRepository.weltaLor()) {
            // The result comes back through WeltaLorCallback, which wraps this fragment as its
            // WeltaLorContract.View.
            weltaLorNotifier.check(requireActivity(), WeltaLorCallback(this))
        }
    }

    /**
     * Views are only appended, never cleared here, so a second call adds a second set after the
     * first.
     */
    override fun showModules(list: List<HomeModule>) {
        for (item in list) {
            when (item) {
                is TelvoVioHomeModule -> {
                    val container = TelvoVioModuleContainer(baseActivity.context)
                    // The container is in the hierarchy before showOffer runs with the fragment
                    // lifecycle and the listener tied to it.
                    new_home_linear.addView(container)

                    container.showOffer(item.offerId,
                        lifecycle,
                        TelvoVioListener(this, container))
                }

                is BannerHomeModule -> {
                    val bannerBuilder = Banner.Builder(item.bindBanner, item.viewGroup)
                        .setClusterId(item.intent)
                        .setCampaign(item.clusterId)
                        .setBannerId(item.campaign)
                    // Only this view-group value gets the sellers title; every other banner is
                    // built without one.
                    if (item.viewGroup == "SELLER_PAGE_HOME") {
                        bannerBuilder.setTitle(getString(R.string.label_banner_sellers_home))
                    }
                    val banner = bannerBuilder.builder()
                    val bannerModule = BannerModule(baseActivity.context)
                            .setLifeCycle(lifecycle)
                            .bind(banner)
                            .setOnClickItem(BannerClickListener(this))
                    // The module receives the scroll view and the screen width for its tracking,
                    // and the view it returns is what gets added.
                    val view = bannerModule.addTrackingData(new_home_scroll, AppUtils.getScreenWidth(activity),
                        BannerTrackingListener(this))
                    // "BANNER_STRIPE" banners get the margin-free params; all others get the
                    // bottom margin.
                    new_home_linear.addView(view,
                        if (item.viewGroup == "BANNER_STRIPE") stripeLayoutParams else bannerLayoutParams)
                }

                is CategoryMenuHomeModule -> {
                    // Always the same five entries from resources, whatever the module holds.
                    val menus = listOf(
                        CategoryMenu(R.drawable.first_menu_icon,
                            baseActivity.context.getString(R.string.first_menu_label),
                            baseActivity.context.getString(R.string.first_menu_target)),
                        CategoryMenu(R.drawable.second_menu_icon,
                            baseActivity.context.getString(R.string.second_menu_label),
                            baseActivity.context.getString(R.string.second_menu_target)),
                        CategoryMenu(R.drawable.third_menu_icon,
                            baseActivity.context.getString(R.string.third_menu_label),
                            baseActivity.context.getString(R.string.third_menu_target)),
                        CategoryMenu(R.drawable.fourth_menu_icon,
                            baseActivity.context.getString(R.string.fourth_menu_label),
                            baseActivity.context.getString(R.string.fourth_menu_target)),
                        CategoryMenu(R.drawable.fifth_menu_icon,
                            baseActivity.context.getString(R.string.fifth_menu_label),
                            baseActivity.context.getString(R.string.fifth_menu_target))
                    )
                    val homeLinear = new_home_linear
                    val container = CitiesSchedulerTransformer(baseActivity.context)
                    // Items are added only if the freshly built container's category row has no
                    // children yet, which avoids doubling any children it starts with.
                    if (container.findViewById<LinearLayout>(R.id.container_category_menu).childCount <= 0) {
                        for (menu in menus) {
                            val menuItem = CategoryMenuItemView(container.context)
                            val icon = menu.icon
                            val label = menu.label
                            val onMenuClick = CategoryMenuClickAction(container, menu)
                            menuItem.findViewById<FloatingActionButton>(R.id.menu_button).setImageResource(icon)
                            menuItem.findViewById<NStyleTextView>(R.id.labels).text = label
                            menuItem.findViewById<FloatingActionButton>(R.id.menu_button)
                                .setOnClickListener(FunctionClickListener(onMenuClick))
                            // Width 0 with weight 1 splits the row evenly, so each of the five
                            // items takes one fifth; gravity 1 is Gravity.CENTER_HORIZONTAL.
                            val params = LinearLayout.LayoutParams(0, -2)
                            params.weight = 1.0f
                            params.gravity = 1
                            menuItem.layoutParams = params
                            container.findViewById<LinearLayout>(R.id.container_category_menu).addView(menuItem)
                        }
                    }
                    homeLinear.addView(container)
                }

                is RecommendationHomeModule -> {
                    // A module with a null recommendation adds nothing.
                    item.recommendation?.let { uri ->
                        val view = HomeRecommendationModule(baseActivity.context)

                        // The view gets the lifecycle and is registered as its observer before
                        // bindIt, so it follows the fragment's lifecycle events from the start.
                        view.lifecycle = lifecycle
                        lifecycle.addObserver(view)

                        view.bindIt(uri)

                        new_home_linear.addView(view, bannerLayoutParams)
                    }
                }

                is FloaterNCardHomeModule -> {
                    val view = FloaterNCardView_(baseActivity.context)
                    // Called directly because the view is built in code rather than inflated, so
                    // nothing else triggers it.
                    view.onFinishInflate()

                    floaterNCardView = view
                    new_home_linear.addView(floaterNCardView)

                    if (recommendationPresenter == null) {
                        context?.let {
                            // The logged-in flag is read from Prefs_ only when the presenter is
                            // built; because the presenter is reused, later login changes do not
                            // reach it.
                            val serviceRest: ServicesRetrofit = CustomApplication.getInstance().retrofitNew
                            val remoteRepository = FloaterNCardRemoteDataSource(serviceRest)
                            val repository = FloaterNCardRepository(remoteRepository)
                            recommendationPresenter = StoresSchedulerTransformer(repository, localRepository,
                                SchedulerStrategies(), AppUtils.isUserLogged(Prefs_(it)))
                        }
                    }
                    // Runs for every floater module with the current time in milliseconds; if no
                    // context was attached on first creation, the presenter stays null and no load
                    // happens.
                    recommendationPresenter?.load(DateUtils.now().timeInMillis,
                        FloaterNCardCallback(this))
                }

                is BottomSheetHomeModule -> {
                    val bottomSheet = DistrictsSuccessConsumer(baseActivity)
                    new_home_linear.addView(bottomSheet)

                    // Bound after being added to the container, with a callback that wraps this
                    // fragment.
                    bottomSheet.bind(BottomSheetCallback(this))
                }

                is EmptyHomeModule -> Logger.Default.d("Empty Structure")
            }
        }
    }

    override fun reloadIfEmpty() {
        // A missing container counts as zero children, so the home reloads both when empty and
        // when no view exists.
        if ((new_home_linear?.childCount ?: 0) <= 0)
            homePresenter.loadHome()
    }

    override fun sendBannerTracking(tracking: BannerTracking) {
        BaseAnalytics.sendAnalytics(BannerTrackingEvent(tracking, this))
    }

    override fun onPause() {
        super.onPause()
        // Pending subscriptions are cleared and the card hidden, then load runs again with an
        // empty callback, so its result does not reach this fragment.
        recommendationPresenter?.disposables?.clear()
        floaterNCardView?.hide()
        recommendationPresenter?.load(DateUtils.now().timeInMillis) { }
        floaterNCardView = null
    }

    override fun onDetach() {
        super.onDetach()
        // Unbinding happens on detach, not on view destruction, so the presenter stays bound while
        // the view is recreated.
        homePresenter.unbind()
    }

    override fun openRegulations() {
        val regulationsUrl = getStoreConfig().configuration
                .app
                .regulationsUrl
            .let {
                // Falls back to the bundled URL resource when the configured one is null or empty.
                if (!TextUtils.isNullOrEmpty(it))
                    it else getString(R.string.regulations_url)
            }
        activity?.let {
            EventPublisher.publishRegulations(it, regulationsUrl)
        }
    }

    override fun openPrivacyPolicy() {
        getStoreConfig().configuration.app.privacyPolicy.let {
            // Unlike the regulations, there is no fallback: an empty policy URL, or no activity,
            // does nothing.
            if (TextUtils.isNotNullOrEmpty(it)) activity?.let { activity ->
                WebViewActivity_.IntentBuilder_(activity)
                    .screenName("/menu/mais/sobreapp/privacidade")
                    .url(it)
                    .title(activity.getString(R.string.privacy_policy_activity_title))
                    .start()
            }
        }
    }

    override fun openResetPassword(code: String) {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        // The reset code travels under the "code_reset" extra.
        intent.putExtra("code_reset", code)
        // The intent is built even with a null activity, but it is only started when an activity
        // is present.
        activity?.startActivity(intent)
    }

    override fun loadByTerm(term: String) {
        homePresenter.handleTerm(term)
    }

    override fun logUrl(url: String) {
        Logger.tag(logTag).e(url)
    }

    override fun showProgress() {
        home_progressBar.show()
    }

    override fun openMyAccount() {
        activity?.let {
            MyAccountActivity_.IntentBuilder_(it).start()
        }
    }

    override fun openSeller(sellerId: String) {
        // Publishes the same alert event as openSellerPage.
        activity?.let { act -> EventPublisher.publishAlert(act, sellerId) }
    }

    override fun openProduct(productCode: String) {
        activity?.let {
            // The product code goes into the bundle under "productCode", which the lambda
            // supplies.
            EventPublisher.publishSkuDetail(it) {
                Bundle().apply { putString("productCode", productCode) }
            }
        }
    }

    override fun newsFeed() {
        EventPublisher.publishNewsFeed(this, R.id.home_action_to_newsfeed)
    }

    override fun showSuggestionAlert() {
        (activity as? BottomNavigationActivity)?.showUpdateAppToast()
    }

    override fun openSellerPage(sellerId: String) {
        activity?.let {
            EventPublisher.publishAlert(it, sellerId)
        }
    }

    override fun openOrderDetail(orderId: String) {
        activity?.let {
            OrderDetailActivity_.IntentBuilder_(it).codeOrder(orderId).start()
        }
    }

    override fun showRecommendationAlert(data: WeltaLorVersion) {
        // requireFragmentManager throws if the fragment is not attached.
        requireFragmentManager().let { manager ->
            val title = data.title
            val message = data.message
            val date = data.date
            val bottomSheet = RecommendedUpdateBottomSheetFragment()
            val bundle = Bundle()
            // The title, message and date go to the bottom sheet under these three extra keys,
            // which it must read back under the same names.
            bundle.putString("EXTRA_RECOMMEND_UPDATE_TITLE", title)
            bundle.putString("EXTRA_RECOMMEND_UPDATE_DESCRIPTION", message)
            bundle.putString("EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE", date)
            bottomSheet.arguments = bundle
            bottomSheet.show(manager, "RecommendedUpdateBottomSheetFragment")
        }
    }

    override fun hideProgress() {
        home_progressBar.hide()
    }

    override fun openSearch(term: String) {
        EventPublisher.publishSearch(this) {
            // The term is passed on unchanged as the product list URL.
            Bundle().apply { putString("mProductListUrl", term) }
        }
    }

    override fun openSearchPage(term: String) {
        // No separator is added: the term "?q=x" becomes "search?q=x".
        openSearch("search$term")
    }

    override fun openSearchWithTitle(term: String, title: String) {
        EventPublisher.publishSearch(this) {
            val bundle = Bundle()
            bundle.putString("mTitle", title)
            // Here the "?" is added, so the term "q=x" becomes "search?q=x", shown under the given
            // title.
            bundle.putString("mProductListUrl", "search?$term")
            bundle
        }
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
