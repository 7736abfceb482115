/*
 * Hosts the app's bottom-navigation screen: a NavController-driven fragment host whose toolbar and
 * bottom menu are tied to the navigation graph, plus tab badges, the notification permission
 * prompt, in-app update checks and routing of incoming intents. init() builds the graph and
 * handles the launch intent's deep link. It then wires the action bar and bottom menu to the
 * controller, applies shortcut or "extraUri" routing, and may replace home with a product list.
 * onResume and onPause form a pair: resume registers the notification-toggle receiver, starts the
 * wish list request and refreshes badges, and pause undoes the receiver and subscriptions.
 * navHostController and goToPdpLaunch are lateinit and only usable after init() has run.
 */
package talbetra.com.napps.core

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.snackbar.SnackBarStyleModel
import br.com.talbetra.ui.snackBar
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.util.handlerDeepLinkPath
import br.com.talbetra.wishlist.WishListRepositoryImpl
import br.com.talbetra.wishlist.remote.WishListRemoteRepoImpl
import cart.CartCountHelper
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.zenmero.ads.LorneRel
import com.zenmero.ads.LorneRelConfig
import com.shoestock.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.deeplink2.openCart
import app.deeplink2.openCoupon
import app.deeplink2.openPlayStore
import app.deeplink2.openDeepLink as openScreenByDeepLink
import org.koin.java.KoinJavaComponent
import app.host.NotificationHost
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import talbetra.com.napps.broadcast.NotificationToggleBroadcastReceiver
import talbetra.com.napps.core.analytics.belvarel.FinishSessionBelvaRel
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.settings.bravovel.BravoVelTutorialActivity_
import talbetra.com.napps.utils.AndroidVersionHelper
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import app.wishlist.local.WishListLocalRepoProvider
import app.update3.InAppUpdateController
import app.util.FeatureToggleChecker
import app.util.ShortcutHelper

@EActivity
open class BottomNavigationActivity : BaseActivity(), BaseActivity.OnFeedUpdate, NotificationHost, NavController.OnDestinationChangedListener {
    /**
     * When non-empty, init() pops home and opens the product list destination, passing this URL
     * along with sellerId, sellerName, isFromSearch and toolbarTitle as arguments.
     */
    @JvmField
    @Extra
    var listUrl: String? = null

    @JvmField
    @Extra
    var sellerId = 0

    @JvmField
    @Extra
    var sellerName: String? = null

    /**
     * Nullable so that an absent extra leaves "mFromSearch" out of the arguments instead of
     * sending false.
     */
    @JvmField
    @Extra
    var isFromSearch: Boolean? = null

    @JvmField
    @Extra
    var toolbarTitle: String? = null

    @JvmField
    @Extra
    var deeplinkId: String? = null

    @JvmField
    @Extra
    var deeplinkFull: String? = null

    /**
     * Created and registered in onResume and unregistered and nulled in onPause, so at most one
     * registration exists at a time.
     */
    private var mNotificationToggleObserver: NotificationToggleBroadcastReceiver? = null

    /**
     * Set only when an action bar exists on entering action mode; exitActionMode restores it as
     * the title.
     */
    private var mPreviousTitle: String? = null
    private var mInActionMode = false
    /**
     * onPause calls clear() rather than dispose(), so the container still accepts the wish list
     * subscription added on the next onResume.
     */
    private val disposable = CompositeDisposable()
    /**
     * Lazy Koin injections; each dependency is resolved on the first access to .value.
     */
    private val updateManager = KoinJavaComponent.inject<InAppUpdateController>(InAppUpdateController::class.java)
    private val androidVersionHelper = KoinJavaComponent.inject<AndroidVersionHelper>(AndroidVersionHelper::class.java)
    private val mPrefs = KoinJavaComponent.inject<Prefs_>(Prefs_::class.java)

    lateinit var goToPdpLaunch: ActivityResultLauncher<Intent>

    lateinit var navHostController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Registered in a field initializer so it exists before the activity starts. A granted result
     * enables push, and a denial sends a "permissions_status" analytics event.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                SalesForceConfig.enablePush()
            } else {
                sendNotificationNotGrantedToAnalytics()
            }
        }

    /**
     * Runs only on API 33 and above; older versions get no prompt. If permission is already
     * granted, push is enabled. When a rationale should be shown, the code only logs and does not
     * ask. Otherwise the system dialog opens, and its result reaches requestPermissionLauncher.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                SalesForceConfig.enablePush()
                Timber.i("Post notification permission granted")
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Timber.i("Post notification permission not granted")
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Returns false for a null intent or null data string, and true only when the data string
     * starts with the shortcut prefix resource.
     */
    private fun fromShortcut(intent: Intent?): Boolean {
        val path = intent?.dataString ?: return false
        return path.startsWith(getString(R.string.ga_module_shortcut_prefix))
    }

    /**
     * Builds a fresh repository on every call. The subscription goes into disposable so onPause
     * cancels an unfinished request. Success is ignored, and errors are only logged under
     * WISHLIST_REQUEST.
     */
    private fun getWishList() {
        val retrofitNew = (application as CustomApplication).retrofitNew
        val dashWishListRepository = WishListRepositoryImpl(
            WishListRemoteRepoImpl(retrofitNew),
            WishListLocalRepoProvider.createRepo(this),
            retrofitNew
        )
        disposable.add(
            dashWishListRepository.firstAccess()
                .compose { SchedulerStrategies().applyScheduler(it) }
                .subscribe(
                    { },
                    { e: Throwable -> Timber.tag(WISHLIST_REQUEST).e(e) })
        )
    }

    /**
     * In-app updates need feature toggle 68 on the store config and Android Oreo or later; both
     * the update check in init() and the download notice in onResume depend on this.
     */
    private fun inAppUpdatePossible(): Boolean {
        return FeatureToggleChecker.isToggleEnabled(storeConfig, 68) && androidVersionHelper.value.isAndroidOreoOrLater()
    }

    private fun sendNotificationNotGrantedToAnalytics() {
        val notificationStatus = Bundle()
        // The permission name itself is the bundle key, with false as its value.
        notificationStatus.putBoolean(Manifest.permission.POST_NOTIFICATIONS, false)
        JavaWrapperSendAnalytics.sendData("permissions_status", notificationStatus)
    }

    private fun openDeepLink(url: String) {
        // handlerDeepLinkPath turns the URL into a pair, and both halves go unchanged to
        // openCoupon with the store config.
        val pairUrl = url.handlerDeepLinkPath()
        openCoupon(pairUrl.first, pairUrl.second, storeConfig)
    }

    /**
     * An "extraUri" extra takes precedence over shortcut data, and an intent with neither is left
     * alone. For data "prefix:X", splitting on ":" gives ["prefix", "X"], so the option is "X".
     * "prefix:X:" gives the same result because the trailing empty part is dropped.
     */
    private fun selectTab(intent: Intent) {
        if (intent.hasExtra("extraUri")) {
            openDeepLink(intent.getStringExtra("extraUri").orEmpty())
        } else if (fromShortcut(intent)) {
            val path = intent.dataString

            if (path != null) {
                // trailing empty parts are dropped, as String.split(regex) does
                val paths = path.split(":").dropLastWhile { it.isEmpty() }
                // Data with no ":"-separated second part does nothing.
                if (paths.size >= 2) {
                    val option = paths[1]
                    // The promotions label selects the "more" tab, and the my-orders label opens
                    // orders. Any other option, including an unknown one, opens the cart.
                    if (getString(R.string.sc_promotions_short_label) == option) {
                        mBottomNavigationView.selectedItemId = R.id.more_nav
                    } else if (getString(R.string.sc_my_orders_short_label) == option) {
                        openScreenByDeepLink(
                            this,
                            "",
                            "o", // the type DeepLinkHandler gives a link named "orders"
                            FeatureToggleChecker.isToggleEnabled(
                                storeConfig,
                                103
                            )
                        )
                    } else {
                        openCart(this)
                    }
                }
            }
        }
    }

    /**
     * A second call while already in action mode is ignored, so the delete item is never added
     * twice. The given view becomes the action view of a delete menu item that is always shown.
     */
    fun enterToolbarActionMode(view: View) {
        if (mInActionMode) return
        // get support ActionBar
        val actionBar = supportActionBar
        if (actionBar != null) {
            // keep the current title so it can be restored on exit
            mPreviousTitle = mTitle.text.toString()
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // add the custom view to the action bar
        mToolbar.menu
            .add(
                Menu.NONE,
                R.id.action_menu_delete,
                0,
                getString(R.string.action_menu_delete)
            )
            .setActionView(view)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        mInActionMode = true
    }


    /**
     * Clears the whole toolbar menu, not only the delete item, and then restores the saved title.
     */
    fun exitActionMode() {
        if (mInActionMode) {
            mToolbar.menu.clear()
            setTitle(mPreviousTitle)
            mInActionMode = false
        }
    }

    override fun init() {
        super.init()
        askNotificationPermission()

        addBottomNavigation()
        setupToolbarTitle(false)
        // A graph must be set before handleDeepLink can match the launch intent against it.
        navHostController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        navHostController.setGraph(R.xml.bottom_navigation_graph)

        val intent = intent

        navHostController.handleDeepLink(intent)

        // These destinations count as top level, so the action bar shows no Up arrow on them.
        val topLevelDestinations: MutableSet<Int> = HashSet()
        topLevelDestinations.add(R.id.more_nav)
        topLevelDestinations.add(R.id.home_nav)
        topLevelDestinations.add(R.id.menu_nav)
        topLevelDestinations.add(R.id.cart_nav)
        topLevelDestinations.add(R.id.wish_nav)
        val configurationBuilder =
            AppBarConfiguration.Builder(topLevelDestinations)

        appBarConfiguration = configurationBuilder.build()

        NavigationUI.setupActionBarWithNavController(
            this,
            navHostController,
            appBarConfiguration
        )

        // Selecting a bottom item navigates to the destination with the same id, and the item also
        // tracks the current destination.
        NavigationUI.setupWithNavController(
            mBottomNavigationView,
            navHostController
        )

        // Called after the bottom menu is wired, so setting selectedItemId for promotions actually
        // navigates.
        selectTab(intent)

        if (TextUtils.isNotNullOrEmpty(listUrl)) {
            val args = Bundle()
            args.putString("mProductListUrl", listUrl)
            args.putInt("mSellerId", sellerId)
            args.putString("mSellerName", sellerName ?: "")
            if (isFromSearch != null) {
                args.putBoolean("mFromSearch", isFromSearch!!)
            }
            if (TextUtils.isNotNullOrEmpty(toolbarTitle)) {
                args.putString("mTitle", toolbarTitle)
            }

            // Removing home inclusively before opening the list keeps home out of the back stack
            // under the list.
            navHostController.popBackStack(R.id.home_nav, true)
            navHostController.navigate(R.id.lst_product_nav, args)
        }

        if (inAppUpdatePossible()) {
            // The update-check callback ignores both results it receives.
            updateManager.value.checkForUpdate(this) { _, _ -> }
        }

        // Only RESULT_OK is handled. A "destination" extra is parsed as a URI and navigated to.
        // Otherwise a Crashlytics breadcrumb is logged: with no data it reads "Intent: false", and
        // with data lacking the extra it reads "Intent: trueExtras: false".
        goToPdpLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                if (activityResult.data?.hasExtra("destination") == true) {
                    navHostController.navigate(
                        Uri.parse(activityResult.data!!.getStringExtra("destination")!!)
                    )
                } else {
                    var message = "Intent: ${activityResult.data != null}"
                    if (activityResult.data != null) {
                        message =
                            "${message}Extras: ${activityResult.data!!.hasExtra("destination")}"
                    }
                    FirebaseCrashlytics.getInstance().log(message)
                }
            }
        }

        // Initialises the ads library with the application context and store, user-agent and
        // tracking ids from string resources.
        LorneRel.init(
            applicationContext,
            false,
            LorneRelConfig(
                getString(R.string.storeId_zenmero_ads),
                getString(R.string.user_agent),
                getString(R.string.ga_tracking)
            )
        )

        // The controller calls a newly added listener at once for the current destination, so the
        // start destination's toolbar state is applied without waiting for the next change.
        navHostController.addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The search stub is shown only on home; the message center also hides the logout title
        // and search button and sets its own title.
        when (destination.id) {
            R.id.messageCenterFragment -> {
                setTitle(getString(R.string.message_center_title))
                hideTitleLogout()
                hideSearchButton()
                hideSearchStubView()
            }

            R.id.home_nav -> {
                showSearchStubView()
            }

            else -> {
                hideSearchStubView()
            }
        }
    }

    override fun onDestroy() {
        // Stops feed updates before the base teardown; the session-finish event is sent after it.
        unsubscribeFeedUpdate(this)
        super.onDestroy()
        finishSessionBelvaRel.value.sendFinishSessionEvent()
    }

    /**
     * Shortcut intents are routed through selectTab, and all others are matched against the graph.
     * An "extraUri" extra without shortcut data is therefore not handled here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (fromShortcut(intent)) {
            selectTab(intent)
        } else {
            navHostController.handleDeepLink(intent)
        }
    }

    /**
     * Reads the activity's stored intent. When it is an ACTION_VIEW launch, Up acts as Back
     * instead of navigating within the graph. Otherwise a menu item whose id matches a destination
     * navigates there.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = intent
        val action = intent?.action ?: ""

        // Handle up navigation from Deep Link
        if (item.itemId == android.R.id.home && Intent.ACTION_VIEW == action) {
            onBackPressed()
            return true
        }

        return (NavigationUI.onNavDestinationSelected(item, navHostController)
                || super.onOptionsItemSelected(item))
    }

    /**
     * Mirrors onResume: removes observables, unregisters the receiver and cancels pending wish
     * list work.
     */
    override fun onPause() {
        super.onPause()
        deleteObservables()
        if (mNotificationToggleObserver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationToggleObserver!!)
            mNotificationToggleObserver = null
        }
        disposable.clear()
    }

    /**
     * Refreshes the wish list and both badges on each return to the foreground, then registers a
     * receiver for the notification-center toggle broadcast and, if updates are allowed, reports
     * an already downloaded update.
     */
    override fun onResume() {
        super.onResume()
        getWishList()
        updateBadgeMoreMenu()
        updateCartBadge()
        createObservables()
        subscribeFeedUpdate(this)
        checkAndUpdateLogo(true)
        mNotificationToggleObserver = NotificationToggleBroadcastReceiver().apply { activity = this@BottomNavigationActivity }
        LocalBroadcastManager.getInstance(context).registerReceiver(mNotificationToggleObserver!!, IntentFilter("talbetra.com.napps.broadcast.APP_UPDATE_NOTIFICATION_CENTER_TOGGLE"))
        if (inAppUpdatePossible()) updateManager.value.notifyIfDownloaded()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Looks up the same nav host as init(), so it is the same controller; Up uses the
        // top-level set from init().
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun showUpdateAppToast() {
        // Tapping the snackbar action sends a click analytics event and opens the app's store
        // listing.
        mBottomNavigationView?.snackBar(
            R.string.message_snackbar_update_suggestion,
            SnackBarStyleModel.createStyleByStyleStoreConfig(
                this@BottomNavigationActivity, R.string.style_free_shipping_waring
            ),
            30000,
            getString(R.string.message_snackbar_update_title),
            mBottomNavigationView,
            null,
            View.OnClickListener {
                JavaWrapperSendAnalytics.sendGaClick("Aviso", "comunicacao_sugerida-atualizar")
                openPlayStore()
            })
    }

    /**
     * Finds the item view by navId inside the menu view, the bottom view's first child, and
     * returns silently if it is missing. For count 0 an existing badge is hidden. For count 3 with
     * no attached badge, a new one showing "3" is inflated, sized and centred with the badge
     * margins, and added. For count 3 with an attached badge, its text is updated and it is made
     * visible. For count 0 with no badge, nothing happens.
     */
    open fun updateBadgeIntoView(navId: Int, count: Int) {
        val bottomNavigationMenuView =
            mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val view = bottomNavigationMenuView.findViewById<View>(navId) as BottomNavigationItemView?
        if (view == null) return

        var badgeView = view.findViewById<NStyleTextView?>(R.id.badge_bottom_menu)

        if (count < 1 && badgeView != null) {
            badgeView.visibility = View.GONE
        } else if (count >= 1 && (badgeView == null || badgeView.parent == null)) {
            badgeView = LayoutInflater.from(this).inflate(R.layout.view_badge, null) as NStyleTextView
            badgeView.text = count.toString()
            val size = resources.getDimension(R.dimen.badge_size).toInt()
            val margin = resources.getDimension(R.dimen.badge_margin).toInt()

            val layoutParams = FrameLayout.LayoutParams(size, size)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.leftMargin = margin
            layoutParams.bottomMargin = margin

            badgeView.layoutParams = layoutParams
            view.addView(badgeView)
        } else if (badgeView != null) {
            badgeView.text = count.toString()
            badgeView.visibility = View.VISIBLE
        }
    }

    fun updateBadgeMoreMenu() {
        updateBadgeIntoView(R.id.more_nav, unreadMessagesCount)
    }

    fun updateCartBadge() {
        // The count comes from preferences, and the cart shortcut is refreshed only on API 25 and
        // above, where app shortcuts exist.
        val count = CartCountHelper.getCount(mPrefs.value)
        updateBadgeIntoView(R.id.cart_nav, count)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper.updateCartShortcut(this, count)
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar menu holds only what action mode
     * adds.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * This screen reports empty analytics values; the other dimensions are four empty entries.
     */
    override fun pageType(): String? {
        return ""
    }

    override fun screenClass(): String {
        return ""
    }

    override fun screenName(): String {
        return ""
    }

    override fun screenOtherDimensions(): ArrayList<String?> {
        return arrayListOf<String?>("", "", "", "")
    }

    /**
     * The location is the runtime class's simple name, which may be a subclass such as the
     * generated one.
     */
    override fun pageLocation(): String {
        return javaClass.simpleName
    }

    /**
     * The count parameter is ignored; the badge re-reads unreadMessagesCount.
     */
    override fun updateFeedBadge(count: Int) {
        updateBadgeMoreMenu()
    }

    override fun updateNotifications() {}

    /**
     * The tutorial starts only when the first-access preference is true or unset, no access token
     * is stored, and feature toggle 33 is on.
     */
    public override fun updateConfiguration() {
        val firstAccess = mPrefs.value.fistAccess().getOr(true)
        val accessToken =
            TextUtils.isNotNullOrEmpty(mPrefs.value.accessToken().getOr(null))

        if (firstAccess && !accessToken && FeatureToggleChecker.isToggleEnabled(
                storeConfig,
                33
            )
        ) {
            BravoVelTutorialActivity_.IntentBuilder(this)
                .start()
        }
    }

    companion object {
        const val EXTRA_CURRENT_FRAGMENT = "currentFragment"
        const val CART_FRAGMENT = "cartFragment"
        const val WISHLIST_REQUEST = "WISHLIST_REQUEST"
    }

    /**
     * Lazy like the other injections; it is first resolved in onDestroy.
     */
    private val finishSessionBelvaRel = KoinJavaComponent.inject<FinishSessionBelvaRel>(FinishSessionBelvaRel::class.java)
}
