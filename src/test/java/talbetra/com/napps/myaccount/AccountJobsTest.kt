/*
 * Drives account screens in Robolectric against a local back end that answers fixed JSON for each
 * given path. serve starts it with a test's routes and points both the Retrofit services and
 * RestClient_ at it, and the rule's list of requested paths lets a test check which calls a screen
 * made. Tests that need a session put an access token in Prefs_ before building their activity,
 * and logOut removes the token after every test. The web "more" menu tests share openWebMoreMenu,
 * which switches the toggle on before the home activity is built.
 */
package talbetra.com.napps.myaccount

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.uicomponents.switchview.SwitchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.fbrma.rmareason.RmaReasonActivity_
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordActivity
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaReason
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.myaddress.MyAddressActivity
import talbetra.com.napps.myaddress.MyAddressActivity_
import talbetra.com.napps.myvouchers.VouchersListFragment
import talbetra.com.napps.register.RegisterActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.contrastOnBar
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import utils.RmaTypeTitles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Account jobs as their openers start them: the voucher list's summary, removing an address, the
 * return reasons the back end lists, the web "more" menu's back press (registering: CustomerJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AccountJobsTest {

    /**
     * The application context serves intents, intent builders and the expected strings.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The annotation goes on the getter because JUnit accepts rules only on public fields or
     * methods, and a Kotlin property's backing field is private.
     */
    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Resolved from Koin on every read, so each use gets whatever Prefs_ the container holds at
     * that moment.
     */
    private val prefs get() = KoinJavaComponent.get<Prefs_>(Prefs_::class.java)

    @After
    fun logOut() {
        // Without this, a token one test put would carry into later tests in the same process, and
        // those would run signed in.
        prefs.accessToken().remove()
    }

    private fun serve(vararg routes: Pair<String, String>) {
        // Both clients get the same address, so the routes given here are reached whichever client
        // a screen uses.
        val url = backEnd.start(*routes).baseUrl()
        useServicesRetrofitAt(url)
        RestClient_.getInstance_(app).init(url)
    }

    /** VouchersSummaryView: a logged-in user's list sums the balances and the voucher expiring today; tapping that sum lists only it. */
    @Test
    fun theVoucherSummaryShowsTheBalancesAndOpensTheExpiringVouchers() {
        // Written in the back end's date format so the first voucher expires later today, which
        // makes it the only near-expiration voucher; the second one's far-off expiry keeps it out.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Worked numbers: the active balance of 5000 cents shows as R$ 50,00 and the waiting
        // balance of 1500 as R$ 15,00. Only the voucher expiring today, at 1000 cents, makes up
        // the near-expiration sum of R$ 10,00.
        serve("/ts/customers/secure/me/vouchers" to """{"activeBalanceInCents":5000,"waitingActivationBalanceInCents":1500,"vouchers":[
            {"id":1,"code":"VALE-1","balanceAmountInCents":1000,"expirationDate":"${today}T23:59:00","status":"ACTIVE"},
            {"id":2,"code":"VALE-2","balanceAmountInCents":4000,"expirationDate":"2099-01-01T00:00:00","status":"ACTIVE"}]}""")
        // The token goes in before the activity is built, so the list opens for a signed-in user.
        prefs.accessToken().put("token")
        // A view intent carrying the voucher list's deep link, aimed at the home activity by class
        // name.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/voucher_lst")).setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The nav host reaches the voucher list only after the deep link is handled, so the test
        // waits until it is the primary navigation fragment.
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is VouchersListFragment }
        val screen = (host.childFragmentManager.primaryNavigationFragment as VouchersListFragment).requireView()
        val summary = screen.findViewById<View>(R.id.vouchers_summary_view)
        val list = screen.findViewById<RecyclerView>(R.id.vouchers_list_recyclerView)
        // The wait ends once the summary is visible, so the texts below are read from the
        // filled-in view.
        idleMainLooperUntil { summary.visibility == View.VISIBLE }

        // Labels and values come in the summary's layout order, and the near-expiration date is
        // today's, written day first.
        assertEquals(listOf(app.getString(R.string.label_voucher_balance), "R$ 50,00", app.getString(R.string.label_voucher_near_expiration), "R$ 10,00",
            app.getString(R.string.label_voucher_near_expiration_date), SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date()),
            app.getString(R.string.label_voucher_waiting_balance), "R$ 15,00"), shownTexts(summary))
        // Before the tap the list holds both vouchers; after it, the list holds only the one
        // expiring today, under the near-expiration title.
        assertEquals(2, list.adapter!!.itemCount)
        summary.findViewById<View>(R.id.near_expiration_relativeLayout).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.label_near_expiration_vouchers_list),
            screen.findViewById<TextView>(R.id.vouchers_list_title_textView).text.toString())
    }

    /** DeleteAddressListener: confirming the removal of an address deletes it at the back end and closes the form. */
    @Test
    fun confirmingTheRemovalDeletesTheAddressAndClosesTheForm() {
        // The route's path ends in the address id, so the request list checked below shows that
        // the delete went out for address 9 and nothing else.
        serve("/ts/customers/secure/me/addresses/9" to """{"id":"9"}""")
        // The form opens on an existing address that is not the main one; MyAddressActivityTest
        // checks that a main address and a new form both hide the remove button.
        val intent = MyAddressActivity_.IntentBuilder(app).extra(MyAddressActivity.EXTRA_ADDRESS, Address().apply { id = "9" }).get()
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java, intent).setup().get()

        // This tap only brings up the confirmation dialog; the deletion starts from the dialog's
        // positive button.
        form.mRemoveButton!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The form finishes only after the removal goes through, so the test waits on isFinishing;
        // the assertion message lists the requests in case it never does.
        idleMainLooperUntil { form.isFinishing }
        assertTrue("requests: ${backEnd.requested}", form.isFinishing)
        assertEquals(listOf("/ts/customers/secure/me/addresses/9"), backEnd.requested)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    /** RmaReasonPresenter: a return opened from the order lists the back end's reasons; one with sub-reasons opens them. */
    @Test
    fun theReturnReasonsComeFromTheBackEndAndAReasonOpensItsSubReasons() {
        // Reason 3 has one sub-reason and reason 4 has none; the tap below picks reason 3, so a
        // further reason screen opens.
        serve("/ts/customers/secure/me/rma/reasons" to """[{"id":3,"description":"Defeito","subReasons":[{"id":7,"description":"Costura solta"}]},
            {"id":4,"description":"Arrependimento"}]""")
        // A return order with no products; for this return type, the request asserted below
        // carries type=2.
        val order = RmaOrder().apply {
            orderId = RmaOrderId("P-1", "1", "BR"); prodSku = "SKU-1"; type = RmaTypeTitles.TYPE_RETURN; products = arrayListOf()
        }
        val intent = RmaReasonActivity_.RmaReasonIntentBuilder(app).setRmaOrder(order).setAnimationType(1).get()
        val screen = Robolectric.buildActivity(RmaReasonActivity_::class.java, intent).setup().get()
        // The rows appear only after the reasons arrive, so the test waits for the first child
        // before reading them.
        idleMainLooperUntil { screen.itemList.childCount > 0 }

        // One TextView per reason, in the order the back end sent them.
        assertEquals(listOf("Defeito", "Arrependimento"), (0 until screen.itemList.childCount).map { (screen.itemList.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("/ts/customers/secure/me/rma/reasons?type=2"), backEnd.requested)
        // Tapping Defeito (id 3) starts another RmaReasonActivity_, with the reason's id and its
        // sub-reasons as extras.
        screen.itemList.getChildAt(0).performClick()
        // nextStartedActivity hands back the intent the screen started, without running it.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RmaReasonActivity_::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra("mReasonId", 0))
        // The extra is read back as a serialized list of RmaReason, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Costura solta"), (next.getSerializableExtra("mReasonList") as ArrayList<RmaReason>).map { it.description })
    }

    /** With toggle webViewMoreMenu on, opens the home and its "more" tab; gives the home and its nav host. */
    private fun openWebMoreMenu(): Pair<BottomNavigationActivity_, NavHostFragment> {
        // The toggle is switched on before the home activity is built, so the "more" tab is
        // created with the web menu.
        turnOnToggles("webViewMoreMenu")
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // Navigating straight to the tab and then idling leaves MoreFragment as the nav host's
        // primary fragment for the callers.
        host.navController.navigate(R.id.more_nav)
        ShadowLooper.idleMainLooper()
        return home to host
    }

    /**
     * BackPressHandler: in the web "more" menu (toggle webViewMoreMenu) back on the menu page reloads the menu and the tab stays.
     * The bar's login link reads on it, 4.5:1 or more, on a phone.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backOnTheWebMenuReloadsItAndStays() {
        val (home, host) = openWebMoreMenu()
        val more = host.childFragmentManager.primaryNavigationFragment as MoreFragment
        // The shadow records the last address the menu's web view was told to load.
        val web = shadowOf(more.menuWebview!!.findViewById<WebView>(R.id.container_webview))
        val menu = app.getString(R.string.after_sales_webview_url_menu)
        // On opening, the menu page loads with the isWebview=true query; after the back press it
        // loads again without that query.
        assertEquals("$menu?isWebview=true", web.lastLoadedUrl)
        // The web page stands in place of the native menu.
        assertEquals(listOf(true, false, false, false), listOf(R.id.more_menu_webview, R.id.title_login, R.id.link_login, R.id.ncard_menu_more).map { more.requireView().findViewById<View>(it).isShown })
        // The toolbar shows the login title because no session token is stored.
        val login = home.findViewById<TextView>(R.id.toolbar_logout_button)
        assertEquals(app.getString(R.string.login_title), login.text.toString())
        // The native graphics mode and phone-sized qualifiers on this test give the bar and the
        // link drawn sizes and colours for this check.
        assertReads("login link", contrastOnBar(home.findViewById(R.id.app_bar_layout), login))

        // The dispatcher runs the registered back handlers; here the menu's handler takes the
        // press, so the nav controller stays on the tab.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(menu, web.lastLoadedUrl)
        assertEquals(R.id.more_nav, host.navController.currentDestination?.id)
    }

    /** BackPressHandler: with no menu web view the press goes on to the activity's other handlers, which leave the tab. */
    @Test
    fun backWithNoMenuWebViewLeavesTheTab() {
        // Builds the same web menu as the test above, then removes its web view before the press.
        val (home, host) = openWebMoreMenu()
        (host.childFragmentManager.primaryNavigationFragment as MoreFragment).menuWebview = null

        home.onBackPressedDispatcher.onBackPressed()
        // Idling lets the navigation from the later handler finish; the check only asserts that
        // the destination is no longer the more tab.
        ShadowLooper.idleMainLooper()
        assertNotEquals(R.id.more_nav, host.navController.currentDestination?.id)
    }

    /** The login's "forgot password" opens its screen, whose back arrow and title read on their bar, 4.5:1 or more, on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theForgotPasswordScreensWayBackShows() {
        // The login screen starts the forgot-password screen by intent, and the test builds that
        // activity from the intent the click queued.
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<View>(R.id.btn_forgot).performClick()
        val forgot = Robolectric.buildActivity(ForgotMyPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val bar = forgot.findViewById<Toolbar>(R.id.tb_forgot_my_password)
        // single fails if the toolbar has no matching child or more than one; the arrow is the
        // ImageButton that draws the same Drawable instance as the navigation icon.
        val arrow = (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton && it.drawable === bar.navigationIcon }
        val title = (0 until bar.childCount).map(bar::getChildAt).single { it is TextView && it.text == app.getString(R.string.login_forgot) }
        // Each part's class name labels it in the assertion message.
        for (part in listOf(arrow, title)) assertReads(part.javaClass.simpleName, contrastOnBar(bar, part))
    }
}
