package talbetra.com.napps.core

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.SubHomeLink
import app.deeplink2.startDeepLinkActivity
import app.more.WebviewMessageHandler
import app.webview2.WebViewMessageBus
import app.search2.SearchFragment
import com.example.feature_webview.model.WebViewMessageRequest
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.couponpage.CouponPageFragment
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.more.MoreWebviewFragment
import talbetra.com.napps.myaccount.MyAccountActivity_
import talbetra.com.napps.notificationcenter.NotificationCenterFragment_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.texts
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.wishlist.WishListFragment
import java.util.Date

/**
 * Screens of the bottom navigation graph, each opened in BottomNavigationActivity_ as the app
 * opens it: by the link the graph gives it, or by the nav controller from the screen before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BottomNavScreensTest {

    /**
     * As a getter, it reads the current application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * home and host are replaced by each open, so after a second open they refer to the newest
     * activity, while older ones wait in controllers until close.
     */
    private lateinit var home: BottomNavigationActivity_
    private lateinit var host: NavHostFragment
    private val controllers = mutableListOf<ActivityController<BottomNavigationActivity_>>()

    @After
    fun close() = controllers.forEach { it.pause().stop().destroy() }

    private fun open(link: String? = null, intent: Intent = Intent(app, BottomNavigationActivity_::class.java)): NavController {
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse("app://navigation/$link")
        home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().also { controllers += it }.get()
        // Idling lets the graph handle the link before the destination is read.
        ShadowLooper.idleMainLooper()
        host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return host.navController
    }

    /**
     * The host's primary navigation fragment is the screen it currently shows; it is null before
     * any destination is shown.
     */
    private fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Calls what until it returns non-null, sleeping 20 ms and then idling the main looper between
     * tries. Sleeping gives background threads time, and idling delivers the results they posted.
     * After WAIT_MS it throws an AssertionError. Callers turn a condition into a value with
     * takeIf.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + WAIT_MS
        var found = what()
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            found = what()
        }
        return found ?: throw AssertionError("not reached in time")
    }

    /** A "landing" app link (DeepLink's SubHomeLink) opens the sub home on the landing page's path. */
    @Test
    fun aLandingLinkLoadsItsPathInTheSubHomeWebView() {
        // link is left null here, so the intent that startDeepLinkActivity built from the
        // SubHomeLink is opened as it stands.
        val nav = open(intent = startDeepLinkActivity(app, SubHomeLink(app, "landing", "tenis-corrida")))

        assertEquals(R.id.sub_home_nav, nav.currentDestination?.id)
        val page = (shown() as SubHomeFragment).webview.findViewById<WebView>(R.id.container_webview)
        // The URL is url_base followed by the link's type and path joined by a slash, e.g.
        // "landing/tenis-corrida", plus isWebview=true.
        assertEquals(app.getString(R.string.url_base) + "landing/tenis-corrida?isWebview=true", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theMoreWebviewLinkLoadsTheAfterSalesMenuOrTheLinksPath() {
        open("more_webview")
        // The page is looked up again on each call because the second open shows a new fragment.
        fun page() = shown()!!.requireView().findViewById<WebView>(R.id.container_webview)
        assertEquals(app.getString(R.string.after_sales_webview_url_menu) + "?isWebview=true", shadowOf(page()).lastLoadedUrl)

        open("more_webview/pedidos")
        // With the path "pedidos", the base URL takes the path and adds isDeepLink=true before
        // isWebview=true.
        assertEquals(app.getString(R.string.after_sales_webview_url_base) + "pedidos?isDeepLink=true&isWebview=true", shadowOf(page()).lastLoadedUrl)

        // The page's "a" message opens the account screen.
        WebviewMessageHandler(shown() as MoreWebviewFragment).invoke(WebViewMessageRequest("navigationTo", hashMapOf("path" to "a")))
        // nextStartedActivity returns null once the queue is empty, which ends the sequence; the
        // account screen only has to be among the activities started.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("$opened", MyAccountActivity_::class.java.name in opened)
    }

    /** After the page's "aboutapp" message, back returns to the page, whose product message then opens the product once. */
    @Test
    fun theMoreWebviewsAboutGoesBackToItAndAProductMessageOpensOnePage() {
        val nav = open("more_webview")
        // count() drains the activities started before, so the wait below reacts only to what this
        // message does. The message goes through the shared WebViewMessageBus, and the wait ends
        // when the destination leaves the more webview or an activity is queued.
        fun send(path: String) {
            generateSequence { shadowOf(app).nextStartedActivity }.count()
            WebViewMessageBus.messageSubject.onNext(WebViewMessageRequest("navigationTo", hashMapOf("path" to path)))
            waitFor { true.takeIf { nav.currentDestination?.id != R.id.more_webview_nav || shadowOf(app).peekNextStartedActivity() != null } }
        }
        send("aboutapp")
        assertEquals(R.id.aboutFragment, nav.currentDestination?.id)
        // Back goes through the activity's OnBackPressedDispatcher, as a system back press does.
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.more_webview_nav, nav.currentDestination?.id)

        send("p/PRD-1")
        ShadowLooper.idleMainLooper()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        // Comparing against a one-item list fails on a second start of the product screen or on
        // any other activity.
        assertEquals(listOf(ProductDetailActivity::class.java.name), opened)
    }

    /** The page asks for a search, with or without its own query, a list, or an unknown place ("navigationTo"). */
    @Test
    fun theSubHomePageNavigatesWhereItsMessagesSay() {
        val nav = open("sub_home/tenis-corrida")
        val page = shown() as SubHomeFragment
        // Messages are handed straight to the fragment, without the WebView.
        fun go(path: String) = page.handleWebViewMessage(WebViewMessageRequest("navigationTo", hashMapOf("path" to path)))

        // A search path with a category gets six genero parameters appended, while a path that
        // carries its own q query, below, is passed on unchanged.
        go("busca?categoria=tenis")
        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)
        assertEquals(
            "busca?categoria=tenis&genero=masculino&genero=feminino&genero=bebe-menino&genero=bebe-menina&genero=menino&genero=menina",
            nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl")
        )
        // Popping returns to the sub home, so each message is sent from the same page.
        nav.popBackStack()
        go("busca?q=bota")
        assertEquals("busca?q=bota", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
        nav.popBackStack()
        // "/l/botas" becomes "lst/botas": the leading slash is dropped and "l" turns into "lst".
        go("/l/botas")
        assertEquals("lst/botas", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
        nav.popBackStack()
        // An unknown path falls back to the home destination.
        go("lugar-nenhum/x")
        assertEquals(R.id.home_nav, nav.currentDestination?.id)
    }

    @Test
    fun aCouponLinkLoadsTheCouponPageUnderItsTitle() {
        val nav = open("coupon_page/CUPOM10")

        assertEquals(R.id.coupon_page_nav, nav.currentDestination?.id)
        val page = shown()!!.requireView().findViewById<WebView>(R.id.container_webview)
        // The expected URL is the string formatted with true, so the link's "CUPOM10" is not part
        // of it.
        assertEquals(app.getString(R.string.coupon_webview_url, true), shadowOf(page).lastLoadedUrl)
        assertEquals(app.getString(R.string.coupon_page_title), home.mTitle.text.toString())
    }

    @Test
    fun theCouponPageOpensTheProductLandingListOrSearchItsMessagesName() {
        val nav = open("coupon_page/CUPOM10")
        val page = shown() as CouponPageFragment
        fun go(path: String) = page.handleMessage(WebViewMessageRequest("navigationTo", hashMapOf("path" to path)))

        go("/p/ABC-1")
        // The sequence is lazy, and it drains the started activities only when toList runs on the
        // next line, keeping just the product screens.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == ProductDetailActivity::class.java.name }
        // The code after "/p/" travels as the mProductCode extra.
        assertEquals(listOf("ABC-1"), opened.map { it.getStringExtra("mProductCode") }.toList())
        go("/landing/tenis")
        assertEquals(R.id.sub_home_nav, nav.currentDestination?.id)
        // "/landing/tenis" opens the sub home with "tenis" as mPathSubHome.
        assertEquals("tenis", nav.currentBackStackEntry!!.arguments!!.getString("mPathSubHome"))
        ShadowLooper.idleMainLooper()
        assertEquals("the sub home, with no title, shows the logo", View.VISIBLE, home.mTitleImg.visibility)
        nav.popBackStack()
        go("/l/sandalias")
        assertEquals("lst/sandalias", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
        nav.popBackStack()
        // "/b?q=corrida" becomes "busca?q=corrida", with the query kept.
        go("/b?q=corrida")
        assertEquals("busca?q=corrida", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
    }

    /** Each tab shows its label and a tap on it opens its screen; the home shows its search field. */
    @Test
    fun aTapOnEachTabOpensItsScreen() {
        val nav = open()
        // isShown together with a positive height means the search field is laid out, not just
        // attached.
        assertTrue(home.searchStubContainer!!.isShown && home.searchStubContainer!!.height > 0)
        // home_nav comes last, so the loop ends back on the home, where the search field must show
        // again.
        for (tab in listOf(R.id.menu_nav, R.id.cart_nav, R.id.wish_nav, R.id.more_nav, R.id.home_nav)) {
            // Every tab needs a visible label; the resource entry name tells which tab failed.
            assertTrue(app.resources.getResourceEntryName(tab), texts(home.findViewById(tab)).isNotEmpty())
            home.findViewById<View>(tab).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(app.resources.getResourceEntryName(tab), tab, nav.currentDestination?.id)
        }
        assertTrue(home.searchStubContainer!!.isShown)
    }

    /** The back end (ServicesRetrofit's R.string.server) is not reachable here. On a phone, the error reads on the empty view's grey (4.5:1 or more). */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWishListShowsTheNetworkErrorWhenItsListCannotBeLoaded() {
        // No back end is reachable, so the list request fails and the empty view shows the error.
        val nav = open("wish")

        assertEquals(R.id.wish_nav, nav.currentDestination?.id)
        // The failure arrives later, so the test waits for the empty view to become VISIBLE.
        val error = waitFor { (shown() as WishListFragment).exchangeEmptyView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.network_error), error.findViewById<TextView>(R.id.empty_view_message).text.toString())
        assertReads("the wish list's error", textContrast(error.findViewById(R.id.empty_view_message)))
    }

    /** A search the back end does not answer still opens the product list of the term. */
    @Test
    fun aSearchFromTheHomeSearchBarOpensTheTermsProductList() {
        val nav = open()
        home.searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.search_nav, nav.currentDestination?.id)

        (shown() as SearchFragment).search("bota")

        // The term's product list opens even though the search gets no answer, once the failed
        // request returns.
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.lst_product_nav } }
        val args = nav.currentBackStackEntry!!.arguments!!
        // The term becomes the list's title, and mFromSearch marks that the list came from a
        // search.
        assertEquals("bota", args.getString("mTitle"))
        assertTrue(args.getBoolean("mFromSearch"))
    }

    @Test
    fun anEmptyNotificationCenterOffersTheWayBackToTheStore() {
        // With no rows, the notification center must show its empty view.
        GlobalContext.get().get<AppDatabase>().openHelper.writableDatabase.execSQL("DELETE FROM app_notification") // the database outlives a test
        val nav = open()
        // The notification center has no tab, so it is reached by destination id.
        nav.navigate(R.id.notificationCenterFragment)
        ShadowLooper.idleMainLooper()

        val empty = waitFor { (shown() as NotificationCenterFragment_).emptyView?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.notification_error_empty_title), empty.findViewById<TextView>(R.id.empty_view_title).text.toString())
        // The empty view's action button leads to a product list titled with the term_search
        // string.
        empty.findViewById<View>(R.id.empty_view_action_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)
        assertEquals(app.getString(R.string.term_search), nav.currentBackStackEntry!!.arguments!!.getString("mTitle"))
    }

    /** A stored notification is listed in the notification center with its title and message, and a tap on its trash icon deletes it. */
    @Test
    fun aNotificationsTrashIconDeletesIt() {
        val db = GlobalContext.get().get<AppDatabase>().openHelper.writableDatabase
        db.execSQL("DELETE FROM app_notification") // the database outlives a test
        // The values are bound as arguments: an unread row with date 1000, a title, a message and
        // a deep link.
        db.execSQL("INSERT INTO app_notification (read, date, title, message, deepLink) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(0, 1_000L, "Oferta", "Só hoje", "shoestock://home"))
        open().navigate(R.id.notificationCenterFragment)
        // as? keeps the wait going while another fragment is shown, and getChildAt(0) stays null
        // until the row is laid out.
        val row = waitFor { (shown() as? NotificationCenterFragment_)?.recyclerView?.getChildAt(0) }
        assertTrue(texts(row).containsAll(listOf("Oferta", "Só hoje")))
        val trash = row.findViewById<View>(R.id.notification_icon_trash)
        // A shown trash icon with a positive width is laid out and can take the tap.
        assertTrue(trash.isShown && trash.width > 0)
        trash.performClick()
        // The delete happens later, so the row count is polled until it reaches zero; use closes
        // each cursor.
        waitFor { db.query("SELECT id FROM app_notification").use { it.count }.takeIf { it == 0 } }
    }

    /** The inbox the Marketing Cloud SDK hands the app (CustomApplication's initMessageCenter). */
    @Test
    fun theMessageCenterListsTheInboxAndAMessageIsMarkedReadAndOpensItsLink() {
        // A thread-safe list gathers the ids the inbox is told to mark read.
        val read = CopyOnWriteArrayList<String>()
        // The fake inbox goes to loadKoinToMessageCenter before open, so the screens built
        // afterwards get it.
        loadKoinToMessageCenter(inboxOfOneUnreadMessage("app://navigation/pdp/ABC-1", read))
        val nav = open()
        nav.navigate(R.id.messageCenterFragment)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.message_center_title), home.mTitle.text.toString())

        val list = home.findViewById<RecyclerView>(R.id.rv_message_center)
        // It waits first for the adapter to hold items and then for the first row to be laid out.
        waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }
        val row = waitFor { list.getChildAt(0) }
        assertEquals("Frete grátis hoje", row.findViewById<TextView>(R.id.tv_message_title).text.toString())
        row.performClick()
        ShadowLooper.idleMainLooper()

        // The tap marks "m1" read exactly once.
        assertEquals(listOf("m1"), read)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == ProductDetailActivity::class.java.name }
        assertEquals("ABC-1", opened.getStringExtra("mProductCode"))
    }
}

/** An inbox of one unread message "m1" that opens [link]; each message marked read is noted in [read]. */
internal fun inboxOfOneUnreadMessage(link: String, read: MutableList<String>) = object : InboxMessageManager {
    // The same single message is returned whether or not it has been marked read.
    override fun getMessages() = listOf(InboxMessage("m1", "Frete grátis hoje", link, Date(), Date(), "", false, false))
    // The unread count is 1 minus the ids marked read: 1 before the tap, 0 after the first mark.
    override fun getUnreadMessageCount() = 1 - read.size
    override fun setMessageRead(messageId: String) { read += messageId }
    override fun deleteMessage(messageId: String) {}
}
