package talbetra.com.napps.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.launch.BackgroundAnimationListener
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerView
import br.com.talbetra.banner.presentation.ui.model.Banner
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.evvofen.EvvoFenActivity
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.orderreview.OrderReviewActivity
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.settings.bravovel.BravoVelTutorialActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.turnOnToggles

/**
 * The link kinds DeepLinkActivity_ routes that the account, product and home link tests leave
 * out, each handed over as the system hands a link (ACTION_VIEW with the URI), then, where the
 * route goes on through the home screen's nav graph, opened there as the routed intent asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DeepLinkRoutesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** [link] routed by DeepLinkActivity_, with no earlier screen left in the started queue. */
    private fun routed(link: String): Intent {
        while (shadowOf(app).nextStartedActivity != null) Unit
        return route(link)
    }

    /** The home screen opened with [intent]: the nav host destinations it showed, with the last one's arguments. */
    private fun home(intent: Intent): Pair<List<Int>, Bundle?> {
        val controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).create()
        val shown = mutableListOf<Int>()
        var args: Bundle? = null
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.addOnDestinationChangedListener { _, destination, arguments -> shown += destination.id; args = arguments }
        controller.start().postCreate(null).resume().visible()
        return shown to args
    }

    private fun started(screen: Class<*>): Intent {
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            val next = nextStarted("no ${screen.simpleName} was started")
            if (next.component?.className == screen.name) return next
        }
        throw AssertionError("no ${screen.simpleName} was started")
    }

    @Test
    fun sellerAndOrderReviewLinksOpenTheirScreensThroughHome() {
        val seller = routed("app://br/sp/77")
        assertEquals("app://navigation/seller_page/77", seller.dataString)
        home(seller)
        assertEquals(77, started(SellerPageActivity::class.java).getIntExtra("sellerIdExtra", 0))

        val review = routed("app://br/or/5501")
        assertEquals("app://navigation/order_review_webview/5501", review.dataString)
        home(review)
        assertEquals("5501", started(OrderReviewActivity::class.java).getStringExtra("pathOrderReview"))
    }

    /** The order detail link (web account pages off) reaches the order detail screen with its order id. */
    /** A signed-out user's orders link is followed once: one login screen. */
    @Test
    fun anOrdersLinkOpensOneLogin() {
        while (shadowOf(app).nextStartedActivity != null) Unit
        home(Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/order_list")).setClassName(app, BottomNavigationActivity_::class.java.name))
        ShadowLooper.idleMainLooper()
        val logins = generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == ChooseLoginActivity_::class.java.name }
        assertEquals(1, logins)
    }

    @Test
    fun orderDetailLinkOpensTheOrderDetailScreen() {
        home(Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/detail_order/98765")).setClassName(app, BottomNavigationActivity_::class.java.name))
        assertEquals("98765", started(OrderDetailActivity_::class.java).getStringExtra("mOrderId"))
    }

    @Test
    fun newsFeedAndDepartmentLinksShowTheirTabs() {
        val feed = routed("app://br/nf")
        assertEquals("app://navigation/news_feed/newsfeed", feed.dataString)
        assertTrue(R.id.news_feed_nav in home(feed).first)

        val menu = routed("app://br/d/calcados")
        assertEquals("app://navigation/department_menu/calcados", menu.dataString)
        val (shown, args) = home(menu)
        assertEquals(R.id.menu_nav, shown.last())
        assertEquals("calcados", args?.getString("target"))
    }

    @Test
    fun cartWishAccountExchangeAndMenuWebviewLinksOpenTheirRoutes() {
        assertEquals("app://navigation/cart", routed("app://br/c").dataString)
        assertEquals("app://navigation/wish", routed("app://br/wl").dataString)
        assertEquals("app://navigation/my_account", routed("app://br/a").dataString)
        assertEquals("app://navigation/my_exchange_list", routed("app://br/el").dataString)
        assertEquals("app://navigation/more_webview/webview-menu", routed("app://br/wv").dataString)
    }

    @Test
    fun checkoutAndQuizLinksOpenTheirScreens() {
        assertEquals(HostWebviewActivity::class.java.name, routed("app://br/ch").component?.className)
        val quiz = routed("app://br/seu-ritmo/quiz-1")
        assertEquals(EvvoFenActivity::class.java.name, quiz.component?.className)
        assertEquals("quiz-1", quiz.getStringExtra("pathQuiz"))
    }

    /** An institutional link names one of two pages, opened at the store config's address; any other page opens home. */
    @Test
    fun institutionalLinksOpenTheirPagesOrHome() {
        assertEquals("https://www.example.com/privacy-policy", routed("app://br/institucional/politica-de-privacidade").getStringExtra("mUrl"))
        assertEquals("app://navigation/home", routed("app://br/institucional/sobre").dataString)
    }

    /** A web page hands its link in the "extraUri" extra (as LorsaRexWebViewClient does): a reset link opens the new password route. */
    @Test
    fun aLinkHandedInTheExtraIsRouted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
        val intent = Intent(app, DeepLinkActivity_::class.java).putExtra("extraUri", Uri.parse("app://br/rp/code-7"))
        Robolectric.buildActivity(DeepLinkActivity_::class.java, intent).setup()
        assertEquals("app://navigation/reset_password/code-7", nextStarted("the extra link opened no screen").dataString)
    }

    /** "cupom" opens the coupon page for anyone; "cp" and landing pages need their store toggles, else home. */
    @Test
    fun couponAndLandingLinksFollowTheirToggles() {
        val coupon = "app://navigation/coupon_page/cupom-" + app.getString(R.string.app_label).lowercase()
        assertEquals(coupon, routed("app://br/cupom").dataString)
        assertEquals("app://navigation/home", routed("app://br/cp").dataString)
        assertEquals("app://navigation/home", routed("app://br/landing/sub/verao").dataString)

        turnOnToggles("couponsPage", "subHome")
        assertEquals(coupon, routed("app://br/cp").dataString)
        val landing = routed("app://br/landing/sub/verao")
        assertEquals("app://navigation/sub_home/landing/sub/verao", landing.dataString)
        val (shown, args) = home(landing)
        assertEquals(R.id.sub_home_nav, shown.last())
        assertEquals("landing/sub/verao", args?.getString("mPathSubHome"))
    }

    /** A link's screen is started once, when the splash animation ends (the attribution set-up starts no session). */
    @Test
    fun aLinkStartsItsScreenOnce() {
        while (shadowOf(app).nextStartedActivity != null) Unit
        val splash = Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://br/c"))).create().get()
        BackgroundAnimationListener(splash).onAnimationEnd(null)
        assertEquals("app://navigation/cart", nextStarted("the link opened no screen").dataString)
        val deadline = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A first start with no link and no login opens the preference tutorial while its toggle is on. */
    @Test
    fun aFirstStartWithoutALinkOpensThePreferenceTutorial() {
        turnOnToggles("bravoVel")
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(app, DeepLinkActivity_::class.java)).setup()
        assertEquals(BravoVelTutorialActivity_::class.java.name, nextStarted("the first start opened no screen").component?.className)
    }

    /** A home banner's click routes its target: seller page, deep link (cut to its kind and value), quiz, external app, else the product list. */
    @Test
    fun bannerTargetsGoToTheirRoutes() {
        val got = mutableListOf<Any>()
        val banner = BannerView(app).bind(
            Banner("android", "carousel"),
            goToSellerPage = { got += "seller $it" }, goToListProduct = { got += "list $it" }, goToDeepLink = { got += it },
            gotoSubHome = { got += "sub home $it" }, goToQuiz = { got += "quiz $it" }, goToOpenExternalApp = { got += "app $it" }
        )
        banner.onClickListener(BannerTracking(urlTarget = "/sellerpage/123?x=1"))
        banner.onClickListener(BannerTracking(urlTarget = app.getString(R.string.deep_link_scheme) + "://br/p/9"))
        banner.onClickListener(BannerTracking(urlTarget = "/seu-ritmo/quiz-1"))
        banner.onClickListener(BannerTracking(isUrlExternal = true, urlTarget = "https://social.example/x"))
        banner.onClickListener(BannerTracking(urlTarget = "/landing/verao"))
        assertEquals(listOf("seller 123", "p" to "9", "quiz quiz-1", "app https://social.example/x", "list /landing/verao"), got)
    }
}
