/*
 * The app's customer flows run against a ShopBackEnd started for each test, through real
 * activities built with Robolectric. useBackEnd points both HTTP clients and the login use case's
 * cipher at that server. Tests then chain screens by taking the intent a tap started from a shadow
 * and building the activity it names. waitFor polls for answers that arrive asynchronously.
 * Helpers cover sign-in, opening a screen by app link, opening an order, walking a cancel to its
 * confirmation, opening My data and typing a mailed one-time code. Two tests restart the server on
 * the port of the app's server string. Afterwards the server is stopped and RestClient_ is
 * re-initialised without its URL.
 */
package shopbackend

import account.register.PersonFormView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.crypto.PkceAuthenticationCipher
import app.bravovel.pager.PreferenceImageItemView
import app.changecredentials.ChangeCredentialsActivity
import app.menu2.CartMenuItemView
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.login.auth.domain.MakeLoginUseCase
import br.com.talbetra.login.auth.domain.MakeLoginUseCaseImpl
import br.com.talbetra.uicomponents.switchview.SwitchView
import br.com.talbetra.wishlist.ui.WishlistItemView
import br.com.talbetra.model.request.login.LoginRequest
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import phoneupdate.UpdateDataBottomSheet
import talbetra.com.napps.address.list.AddressItemView
import talbetra.com.napps.buybox.rows
import talbetra.com.napps.changeemailpassword.ChangeEmailPasswordActivity_
import talbetra.com.napps.invoice.InvoiceActivity_
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordSuccess
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.lorsarex.LorsaRexActivity_
import talbetra.com.napps.myaddress.MyAddressActivity_
import talbetra.com.napps.address.list.AddressListActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.myorders.orderlist.OrderListFragment
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.myvouchers.VouchersListFragment
import talbetra.com.napps.ncard.NCardFullFormActivity
import talbetra.com.napps.ncard.NcardLandingpageActivity
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.register.RegisterActivity_
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.assertSeenApart
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startAppAt
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import talbetra.com.napps.splash.tapAt
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.tapText
import talbetra.com.napps.settings.bravovel.BravoVelActivity_
import android.view.ViewGroup
import androidx.core.view.children
import br.com.talbetra.ui.custom.customview.NStyleCircularIcon
import talbetra.com.napps.settings.bravovel.BravoVelQuestionsActivity_
import talbetra.com.napps.checkout.HostWebviewActivity
import checkout.webview.CheckoutWebViewFragment
import com.example.feature_webview.WebViewCommunicationInterface
import android.webkit.WebView
import talbetra.com.napps.deeplink.DeepLinkActivity_
import talbetra.com.napps.deeplink.route
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordActivity
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.login.ChooseSocialLoginActivity_
import br.com.talbetra.login.SocialUserData
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.weltalor.ForceUpdateActivity
import br.com.talbetra.cluster.ClusterManager
import br.com.talbetra.domain.banner.FetchBannersUseCase
import org.koin.core.parameter.parametersOf
import android.widget.CheckBox
import talbetra.com.napps.fbrma.rmaaccount.RmaAccountActivity_
import talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationActivity_
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_
import talbetra.com.napps.fbrma.rmareason.RmaReasonActivity_
import talbetra.com.napps.myvouchers.VoucherDetailsActivity

/**
 * The customer's jobs against the back-end stand-in (ShopBackEnd), through the app: the sample customer
 * signs in on the default (secure) e-mail login, a wrong password is refused, the signed-in account lists
 * its addresses, orders and vouchers, and buying from a product page counts on the cart badge; the address
 * form's postal-code lookup, a change of password or e-mail (a malformed one refused), a forgotten password's reset and
 * an invoice request; my data saved and a new mobile number's confirmation, an item cancel, a return refunded to a bank
 * account, a voucher's order, the exchanges, the wish list and the nCard form;
 * the preference quiz, the checkout page's credentials, the visitor ids, the one-time code sheet, social sign-in
 * and the forced update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CustomerJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches Prefs_ from the running Koin anew instead of holding one
     * instance.
     */
    private val prefs get() = GlobalContext.get().get<Prefs_>()
    private lateinit var backEnd: ShopBackEnd

    /**
     * The port here is 0; the tests that need the app's configured server port stop this server
     * and start another.
     */
    @Before
    fun startBackEnd() = useBackEnd(ShopBackEnd.start(0))

    /** Makes [started] the app's back end. */
    private fun useBackEnd(started: ShopBackEnd) {
        backEnd = started
        // Read after the field is set, so the URL is always that of the server just started.
        val url = backEnd.baseUrl()
        useServicesRetrofitAt(url)
        RestClient_.getInstance_(app).init(url)
        // The login's cipher asks the code service at the app's back end, which here is the stand-in.
        val koin = GlobalContext.get()
        // declare overrides the definition in the running Koin, so each later lookup of
        // MakeLoginUseCase gets this instance. It reuses the Repository and MetricMonitor already
        // registered.
        koin.declare<MakeLoginUseCase>(MakeLoginUseCaseImpl(PkceAuthenticationCipher(url), koin.get<Repository>(), koin.get<MetricMonitor>()))
    }

    @After
    fun stopBackEnd() {
        backEnd.stop()
        // Once the server is down, RestClient_ is initialised again without the test's URL.
        RestClient_.getInstance_(app).init()
    }

    @Test
    fun theSampleCustomerSignsInOnTheSecureLogin() {
        val screen = signIn("segredo123")
        // The login screen finishing is the sign-in's success signal; the prefs are only read
        // after it.
        waitFor { screen.isFinishing }
        assertEquals("Ana", prefs.userName().get())
        // orEmpty turns a missing token into an empty string so the check fails instead of
        // throwing.
        assertTrue(prefs.accessToken().get().orEmpty().isNotEmpty())
    }

    @Test
    fun aWrongPasswordTellsTheLoginError() {
        signIn("outra-senha")
        // The refusal surfaces as a dialog shown asynchronously, so the test polls for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast fails if the latest dialog is anything but an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.message_error_login), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A refused login must leave no token behind.
        assertTrue(prefs.accessToken().get().isNullOrEmpty())
    }

    @Test
    fun theSignedInAccountListsItsAddressesOrdersAndVouchers() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }

        val addresses = Robolectric.buildActivity(AddressListActivity::class.java, Intent(app, AddressListActivity::class.java)).setup().get()
        val list = addresses.addressListView.addressListContainer
        // Reread on each call because the rows arrive asynchronously and waitFor polls this
        // function.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<AddressItemView>()
        waitFor { rows().size == 2 }
        assertEquals(listOf("Casa", "Trabalho"), rows().map { it.findViewById<TextView>(R.id.address_item_name).text.toString() })

        // open goes through the home screen's app link, so the order list appears inside its
        // navigation host.
        val orderList = open("order_list") as OrderListFragment
        val orders = orderList.requireView().findViewById<RecyclerView>(R.id.my_order_recycler)
        assertEquals(app.getString(R.string.my_orders_title), orderList.requireActivity().findViewById<TextView>(R.id.toolbar_title).text.toString())
        // childCount only counts laid-out children, so the test waits until at least the two
        // expected rows exist.
        waitFor { orders.childCount >= 2 }
        // Each order code is passed through the order_title format, as the row shows it.
        assertEquals(listOf("P-1001", "P-1002").map { app.getString(R.string.order_title, it) },
            (0 until 2).map { orders.getChildAt(it).findViewById<TextView>(R.id.order_list_item_code).text.toString() })

        val vouchers = (open("voucher_lst") as VouchersListFragment).requireView()
        val summary = vouchers.findViewById<View>(R.id.vouchers_summary_view)
        waitFor { summary.visibility == View.VISIBLE }
        // The first two texts of the summary are its label and balance; non-breaking spaces are
        // normalised before comparing.
        assertEquals(listOf(app.getString(R.string.label_voucher_balance), "R$ 50,00"), texts(summary).take(2).map { it.replace('\u00a0', ' ') })
        // itemCount counts adapter items, so a voucher row not yet laid out still counts.
        assertEquals(1, vouchers.findViewById<RecyclerView>(R.id.vouchers_list_recyclerView).adapter!!.itemCount)
    }

    /** P-1002, card-paid with one delivery stage: its status and R$ amounts show, and its item cancel carries the card rule. */
    @Test
    fun anOrderWithOneStageShowsItsStatusAndItsItemCancelKeepsTheCardRule() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val orders = (open("order_list") as OrderListFragment).requireView().findViewById<RecyclerView>(R.id.my_order_recycler)
        waitFor { orders.childCount >= 2 }
        // Child 1 is the second row; the assertion above fixes the order P-1001, P-1002, so this
        // opens P-1002.
        orders.getChildAt(1).performClick()
        // The row's tap starts the detail through the application, so its intent is taken from the
        // app's shadow.
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // productViews is keyed by SKU; the test waits until that SKU's cancel button is shown and
        // then takes it.
        val button = detail.productViews.let { views -> waitFor { views["MEI-0042-01"]?.cancelItemButton?.isShown == true }; views["MEI-0042-01"]!!.cancelItemButton }

        assertTrue(detail.statusText.text.isNotEmpty())
        assertTrue(texts(detail.window.decorView).map { it.replace('\u00a0', ' ') }.contains("R$ 89,90"))
        // Both the product view's own cancel button and the detail's cancelButtons entry must
        // start the cancel with the same rule.
        for (cancel in listOf(button, detail.cancelButtons["MEI-0042-01"]!!)) {
            cancel.performClick()
            // nextStartedActivity takes each start off the queue, so each pass reads the intent of
            // its own click. A missing extra leaves the rule null and fails the assertion.
            val rule = shadowOf(app).nextStartedActivity.getSerializableExtra("mRmaRule") as RmaRule?
            assertEquals(listOf("CREDIT_CARD"), rule?.paymentsType)
        }
    }

    @Test
    fun buyingFromTheProductPageCountsOnTheCartBadge() {
        val page = openProductPage("TEN-0001-01")
        val module = page.binding.buyBoxModule
        // The SKU is set directly on the buy box, so the page needs no SKU choice before the buy
        // button works.
        module.sku = SkuDomain(sku = "TEN-0001-01-38", available = true)
        // A single available price is given, which is why rows(module) yields exactly one row
        // below.
        module.showPrices(listOf(PriceDomain(saleInCents = 19990, available = true)))
        // The tap goes to the buy button's first child, the view that takes the click.
        rows(module).single().mBuyBoxButton.getChildAt(0).performClick()
        // The badge updates asynchronously after the cart call returns; the stored count is
        // checked once the badge reads "1".
        waitFor { (page.mCartItem?.actionView as CartMenuItemView?)?.badgeView?.text?.toString() == "1" }
        assertEquals(1, prefs.cartTotalItems().get())
    }

    /** A listed address's edit button opens the form with the address's name, receiver and complement too. */
    @Test
    fun anAddressOpenedForEditShowsItsNameReceiverAndComplement() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val addresses = Robolectric.buildActivity(AddressListActivity::class.java, Intent(app, AddressListActivity::class.java)).setup().get()
        val list = addresses.addressListView.addressListContainer
        // The container may hold other children before the rows arrive, so the test waits for the
        // first child to be an address row.
        waitFor { list.childCount > 0 && list.getChildAt(0) is AddressItemView }
        list.getChildAt(0).findViewById<View>(R.id.address_item_edit).performClick()
        // The edit tap starts the form from the list activity, so that activity's shadow supplies
        // the intent.
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java, shadowOf(addresses).nextStartedActivity).setup().get()
        // containsAll leaves the texts' order and any other texts free.
        assertTrue(texts(form.window.decorView).containsAll(listOf("Casa", "Ana Cliente", "Apto 31", "Rua das Flores")))
    }

    @Test
    fun theAddressFormFillsCityAndStateFromATypedPostalCode() {
        // Built from the IntentBuilder with no address, so this is the empty form for a new
        // address.
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java, MyAddressActivity_.IntentBuilder(app).get()).setup().get()
        // Typing the code alone triggers the lookup; no button is pressed.
        form.findViewById<EditText>(R.id.address_zip_code).setText("01310100")
        waitFor { form.findViewById<EditText>(R.id.address_city).text.toString() == "São Paulo" }
        // The state is a spinner, so its selected item is compared rather than a text.
        assertEquals("SP", form.findViewById<Spinner>(R.id.address_state).selectedItem)
    }

    @Test
    fun aChangedPasswordSignsInAndTheOldOneIsRefused() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        // Type 0 opens the password mode; the field list below is in the same order as the
        // expected visibilities.
        val screen = changeCredentials(0)
        assertEquals(listOf(true, true, false, false), credentialFields.map { screen.findViewById<View>(it).isShown })
        screen.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        screen.findViewById<EditText>(R.id.et_new_password).setText("novaSenha456")
        screen.findViewById<View>(R.id.btn_change).performClick()
        waitFor { screen.isFinishing }
        // The success message travels in the result intent under SUCCESS_MESSAGE.
        assertEquals(app.getString(R.string.data_was_changed_message), shadowOf(screen).resultIntent.getStringExtra(ChangeCredentialsActivity.SUCCESS_MESSAGE))

        // This login's screen is not kept; its refusal is seen through the latest dialog instead.
        signIn("segredo123")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val again = signIn("novaSenha456")
        waitFor { again.isFinishing }
    }

    @Test
    fun aChangedEmailSignsInAndAMalformedOneIsRefused() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = changeCredentials(1)
        // Type 1 shows only the two e-mail fields.
        assertEquals(listOf(false, false, true, true), credentialFields.map { screen.findViewById<View>(it).isShown })
        // The current e-mail is filled from the back end, so the test waits before checking the
        // newsletter label.
        waitFor { screen.findViewById<EditText>(R.id.et_current_email).text.toString() == "cliente@example.com" }
        assertEquals(app.getString(R.string.label_newsletter), screen.findViewById<TextView>(R.id.switch_newsletter).text.toString())
        // An address with nothing after "@" is expected to be refused with the generic error
        // toast, leaving the screen open.
        screen.findViewById<EditText>(R.id.et_new_email).setText("ana.cliente@")
        screen.findViewById<View>(R.id.btn_change).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_dialog_generic) }
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.et_new_email).setText("ana@example.com")
        screen.findViewById<View>(R.id.btn_change).performClick()
        waitFor { screen.isFinishing }
        assertEquals(app.getString(R.string.feedback_update_email_success), shadowOf(screen).resultIntent.getStringExtra(ChangeCredentialsActivity.SUCCESS_MESSAGE))

        // The old password now signs in under the new e-mail.
        val again = signIn("segredo123", "ana@example.com")
        waitFor { again.isFinishing }
    }

    /** A new customer fills in the register form, scrolls to its Register button and taps it there: the screen hands the new login back and the stand-in keeps the account, which then signs in. */
    @Test
    fun aNewCustomerRegistersWithTheFormsButtonAndSignsIn() {
        val form = Robolectric.buildActivity(RegisterActivity_::class.java, RegisterActivity_.RegisterActivityBuilder(app).get()).setup().get()
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        // The postal code is typed first and the city waited for, so the lookup has answered
        // before the other fields are filled.
        type(R.id.address_zip_code, "01310100")
        waitFor { form.findViewById<EditText>(R.id.address_city).text.isNotEmpty() }
        type(R.id.address_text, "Avenida Paulista"); type(R.id.address_number, "1000"); type(R.id.address_neighborhood, "Bela Vista")
        // Selects the second entry of the address-type spinner.
        form.findViewById<Spinner>(R.id.address_type).setSelection(1)
        type(R.id.register_firstname_edit, "Maria"); type(R.id.register_lastname_edit, "Souza")
        // The hint is checked before typing, while the field still shows it.
        assertEquals(app.getString(R.string.hint_cpf), form.findViewById<EditText>(R.id.register_cpf_or_email_edit).hint.toString())
        type(R.id.register_cpf_or_email_edit, "52998224725"); type(R.id.register_birthdate_edit, "10/05/1990")
        type(R.id.register_phone_edit, "1133334444")
        form.findViewById<View>(R.id.register_female_radio).performClick()
        type(R.id.register_email_edit, "maria@example.com"); type(R.id.register_password_edit, "segredo1")
        // The click goes to the SwitchView's inner switch, the view that toggles.
        form.findViewById<SwitchView>(R.id.register_switch_privacy).switch.performClick()

        val button = form.findViewById<View>(R.id.register_button)
        // Requests the button's own bounds on screen with immediate set, so the form scrolls it
        // into view.
        button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
        // Lets the scroll and the layout it causes run before the tap's position is taken.
        ShadowLooper.idleMainLooper()
        tapAt(button)
        waitFor { form.isFinishing }
        // The screen hands the new login back under "registered_user"; the non-null assertion
        // fails when it is missing.
        val registered = shadowOf(form).resultIntent.getParcelableExtra<LoginRequest>("registered_user")!!
        assertEquals(listOf("maria@example.com", "segredo1"), listOf(registered.user, registered.password))
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // Signing in with the new credentials confirms that the server kept the account.
        val login = signIn("segredo1", "maria@example.com")
        waitFor { login.isFinishing }
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        login.findViewById<View>(R.id.btn_forgot).performClick()
        // The forgot tap sends the request asynchronously, so the test waits for the next screen
        // to start.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(ForgotMyPasswordSuccess::class.java.name, shadowOf(login).nextStartedActivity.component?.className)

        // The link in the mail opens the reset screen with its code.
        val link = Intent(app, ResetPasswordActivity::class.java).putExtra("code_reset", backEnd.mailedCode("cliente@example.com"))
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, link).setup().get()
        reset.passwordEditText.setText("novaSenha456")
        reset.confirmPasswordEditText.setText("novaSenha456")
        reset.findViewById<View>(R.id.btn_send_new_password).performClick()
        waitFor { shadowOf(reset).peekNextStartedActivity() != null }
        assertEquals(ForgotMyPasswordSuccess::class.java.name, shadowOf(reset).nextStartedActivity.component?.className)

        // The new password signs in only if the reset reached the server.
        val again = signIn("novaSenha456")
        waitFor { again.isFinishing }
    }

    @Test
    fun anInvoiceIsRequestedForAnOrder() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        // The order code reaches the screen through its IntentBuilder.
        val screen = Robolectric.buildActivity(InvoiceActivity_::class.java, InvoiceActivity_.InvoiceIntentBuilder(app).orderCode("P-1001").get()).setup().get()
        screen.findViewById<View>(R.id.invoice_moral_person).performClick()
        screen.findViewById<View>(R.id.send_invoice).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The saved person type is read back from the server through the app's own services, not
        // from the screen.
        val order = RestClient_.getInstance_(app).getServices()!!.getOrderDetail("P-1001").blockingFirst().orderDetail
        assertEquals("MORAL", order.invoice.personType)
    }

    /** The change-credentials fields: the password mode's two, then the e-mail mode's two. */
    private val credentialFields = listOf(R.id.et_current_password, R.id.et_new_password, R.id.et_current_email, R.id.et_new_email)

    /**
     * The account's preference centre lists the store's questions; the sizes picked are marked apart from the others (the
     * store's styles, from the app's start), their numbers readable; a size picked and confirmed is kept with the other answers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theQuizShowsItsQuestionsAndTheAnswerIsKept() {
        // The app's start takes the store config (its styles) from the app's own back-end address.
        backEnd.stop()
        // The port is parsed from the app's server string with java.net.URI, so the server listens
        // where the app's start looks.
        useBackEnd(ShopBackEnd.start(java.net.URI(app.getString(R.string.server)).port))
        // Only the start's side effects are used; its activity controller is paused, stopped and
        // destroyed at once.
        startAppAt(backEnd).second.pause().stop().destroy()
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val quiz = Robolectric.buildActivity(BravoVelQuestionsActivity_::class.java).setup().get()
        // The first lambda builds the failure message, listing the texts the quiz did show.
        waitFor({ "the quiz shows ${texts(quiz.window.decorView)}" }) { texts(quiz.window.decorView).contains("Qual é o seu número?") }
        tapText(quiz.window.decorView, "Qual é o seu número?")
        // Tapping the question starts the answer form, whose intent comes from the quiz's shadow.
        val form = Robolectric.buildActivity(BravoVelActivity_::class.java, shadowOf(quiz).nextStartedActivity).setup().get()
        waitFor { "39" in texts(form.window.decorView) }
        tapText(form.window.decorView, "39")
        tapText(form.window.decorView, "37")
        // Only laid-out rows are children of the RecyclerView, so the sizes tapped must be among
        // them.
        val sizes = form.findViewById<RecyclerView>(R.id.preference_recycler).children.filterIsInstance<PreferenceImageItemView>().associateBy { it.titleView.text.toString() }
        // Draws the row into a bitmap, reads the pixel 4 px in from its right edge at half height,
        // and pairs it with the title's text colour, giving one comparable look per row.
        fun look(size: String) = sizes.getValue(size).let { row ->
            Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }.getPixel(row.width - 4, row.height / 2) to row.titleView.currentTextColor
        }
        // The two picked sizes must look alike.
        assertEquals(look("39"), look("37"))
        // A picked row must differ from an unpicked one, and both must keep a contrast ratio of at
        // least 4.5 between text colour and the sampled background.
        assertTrue("${look("39")} ${look("38")}", look("39") != look("38") && listOf("39", "38").all { ColorUtils.calculateContrast(look(it).second, look(it).first) >= 4.5 })
        // The question heads its answers, and the chosen sizes' tags lie apart.
        assertTrue(form.findViewById<View>(R.id.preference_center_title).bottom <= form.findViewById<View>(R.id.preference_recycler).top)
        // The tag list is polled for two children, one per picked size, before their name views
        // are collected.
        val tags = form.findViewById<RecyclerView>(R.id.tag_list).also { list -> waitFor { list.childCount == 2 } }.children.map { it.findViewById<TextView>(R.id.search_tag_name) }.toList()
        // Each tag's right edge, its screen x plus width, must lie strictly left of the next tag's
        // x.
        assertTrue(tags.map { it.text }.toString(), tags.zipWithNext().all { (a, b) -> IntArray(2).also(a::getLocationOnScreen)[0] + a.width < IntArray(2).also(b::getLocationOnScreen)[0] })
        tapText(form.window.decorView, app.getString(R.string.preference_center_confirm_button))
        waitFor { form.isFinishing }
        // The kept answers are read back from the server's user data after the form finishes.
        val kept = RestClient_.getInstance_(app).getServices()!!.getUserData().blockingFirst().person!!.preferences
        assertTrue(kept.single { it.type == "SIZE" }.values.contains("39"))
        // The department answer was already stored and must come back unchanged next to the new
        // size.
        assertEquals(listOf("tenis"), kept.single { it.type == "DEPARTMENT" }.values)
    }

    /** The signed-in customer's checkout page asking for credentials gets the access token (a JWT the app reads its expiry from). */
    @Test
    fun theSignedInCheckoutPageGetsItsCredentials() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup()
        // The checkout fragment sits in the host's container; its WebView is inside the fragment's
        // view.
        val checkout = host.get().supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as CheckoutWebViewFragment
        val web = checkout.webView.findViewById<WebView>(R.id.container_webview)
        (shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface)
            .serviceApp("{\"serviceName\":\"requestCredentials\",\"callbackId\":\"cb1\"}")
        // The answer comes back as evaluated JavaScript, so the test waits for the success
        // callback naming "cb1".
        waitFor { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("executeCallbackOnSuccess(\"cb1\"") }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(prefs.accessToken().get()!!))
        // The host is torn down here, since no @After method does it.
        host.pause().stop().destroy()
    }

    /** A link opened keeps the visitor ids the back end gives (not a made-up anonymous one). */
    @Test
    fun aLinkKeepsTheVisitorIds() {
        // Both ids are emptied so any value seen below comes from this link's handling.
        prefs.uuid().put("")
        prefs.trackId().put("")
        Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://br/p/TEN-0001-01"))).setup()
        waitFor { prefs.uuid().get().orEmpty().isNotEmpty() }
        // The kept visitor id must not end in "_anonymous".
        assertFalse(prefs.uuid().get()!!.endsWith("_anonymous"))
        assertTrue(prefs.trackId().get().orEmpty().isNotEmpty())
    }

    /**
     * The second customer's forgotten password asks for a one-time code: its sheet opens, a code is sent by e-mail,
     * and the code typed opens the reset screen with the reset code; from the login screen's own "forgot password",
     * the code typed opens the forgotten-password screen with the e-mail and the reset token, which goes on to the
     * reset screen, where the new password is set.
     */
    @Test
    fun aResetThatAsksForAOneTimeCodeTakesTheCodeSent() {
        val forgot = Robolectric.buildActivity(ForgotMyPasswordActivity::class.java).setup().get()
        forgot.findViewById<EditText>(R.id.et_user).setText("bruno@example.com")
        forgot.findViewById<View>(R.id.btn_forgot_my_password).performClick()
        // The forgot-password screen raises the one-time code sheet; the helper returns the intent
        // it starts once the code is typed.
        val reset = typeTheMailedCode(forgot)
        assertEquals(ResetPasswordActivity::class.java.name, reset.component?.className)
        // The reset screen must carry a non-empty reset code.
        assertTrue(reset.getStringExtra("code_reset").orEmpty().isNotEmpty())

        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_user).setText("bruno@example.com")
        login.findViewById<View>(R.id.btn_forgot).performClick()
        // The same sheet is raised from the login screen this time, and it hands on to the
        // forgotten-password screen instead.
        val next = typeTheMailedCode(login)
        assertEquals(ForgotMyPasswordActivity::class.java.name, next.component?.className)
        val handed = Robolectric.buildActivity(ForgotMyPasswordActivity::class.java, next).setup().get()
        assertEquals("bruno@example.com", handed.userInput.text.toString())
        // Once built with that intent, the forgotten-password screen starts the reset screen by
        // itself.
        val link = shadowOf(handed).nextStartedActivity
        val resetFromLogin = Robolectric.buildActivity(ResetPasswordActivity::class.java, link).setup().get()
        resetFromLogin.passwordEditText.setText("novaSenha789")
        resetFromLogin.confirmPasswordEditText.setText("novaSenha789")
        resetFromLogin.findViewById<View>(R.id.btn_send_new_password).performClick()
        waitFor { shadowOf(resetFromLogin).peekNextStartedActivity() != null }
        assertEquals(ForgotMyPasswordSuccess::class.java.name, shadowOf(resetFromLogin).nextStartedActivity.component?.className)
        // The password set through the login path is the one that must sign in.
        val again = signIn("novaSenha789", "bruno@example.com")
        waitFor { again.isFinishing }
    }

    /**
     * A provider's sign-in of an unlinked account opens the link screen, where the sample customer's login links it;
     * of the second customer's linked Google account, signs them in; their cluster job then keeps their clusters.
     * The newly linked account then signs the sample customer in, until her account screen unlinks it.
     */
    @Test
    fun aSocialSignInOpensTheLinkScreenWhenUnlinkedAndSignsInWhenLinked() {
        val screen = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()
        // An id the server has not linked to any account.
        val unlinked = SocialUserData(socialId = "google-9999", socialTokenId = "token", provider = "GOOGLE")
        // As the provider's result hands it on (onActivityResult).
        screen.socialUserData = unlinked
        // The presenter is called directly, as the provider's result would call it.
        screen.loginPresenter.socialLogin(unlinked)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val choose = Robolectric.buildActivity(ChooseSocialLoginActivity_::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        choose.findViewById<View>(R.id.btn_link_social).performClick()
        val link = Robolectric.buildActivity(LoginActivity_::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        // The login screen opened from the link screen shows the link-mode title and button.
        assertEquals(listOf("Link your Google account", "Sign in and link"), listOf(link.titleText.text.toString(), link.loginButton.mTextButton.text.toString()))
        link.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        link.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        link.findViewById<View>(R.id.btn_login).performClick()
        // Signing in on the link screen links the provider id to the sample customer's account.
        waitFor { link.isFinishing }

        // An id the server links already signs its customer in without the link screen.
        screen.loginPresenter.socialLogin(SocialUserData(socialId = "google-0002", socialTokenId = "token", provider = "GOOGLE"))
        waitFor { prefs.userName().get() == "Bruno" }

        // The cluster job (toggle cluster) of the signed-in customer keeps their clusters.
        turnOnToggles("cluster")
        // Collects each e-mail the cluster job passes to its callback.
        val emails = CopyOnWriteArrayList<String>()
        // The ClusterManager is got with the callback lambda as its parameter, then asked to
        // update.
        GlobalContext.get().get<ClusterManager> { parametersOf({ email: String -> emails.add(email); Unit }) }.updateCluster()
        // The cluster id is read on the io scheduler and polled until the server's cluster list
        // has been kept.
        waitFor { GlobalContext.get().get<FetchBannersUseCase>().getClusterId().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() == listOf("CL-TENIS") }
        // The job must have called the callback once, with the signed-in customer's e-mail.
        assertEquals(listOf("bruno@example.com"), emails)

        // The once unlinked id now signs the sample customer in.
        screen.loginPresenter.socialLogin(unlinked)
        waitFor { prefs.userName().get() == "Ana" }

        // Her account screen (toggle googleLogin) unlinks it.
        turnOnToggles("googleLogin")
        val account = open("my_account").requireView()
        // The unlink label is the string resource formatted with the provider's name.
        val unlink = app.getString(R.string.more_remove_social_login, "Google")
        waitFor { unlink in texts(account) }
        tapText(account, unlink)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { unlink !in texts(account) }
        // Opened again, the account loads her data with no Google link.
        prefs.user().remove()
        val again = open("my_account").requireView()
        waitFor { prefs.user().exists() }
        assertFalse(unlink in texts(again))
    }

    /**
     * An app older than the oldest version the store serves (store.json's forceUpdate) gets the forced-update screen with
     * the store's title and message. The app listens for it from its start when weltaLor is on, as on the start after
     * a store config with that toggle was kept.
     */
    @Test
    fun anAppOlderThanTheStoreServesOpensTheForcedUpdate() {
        // The shadow package manager gives the app a version older than the oldest one the store
        // serves.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.5"
        turnOnToggles("weltaLor")
        // The app's private listenUpdateAppEvent is called by reflection, since the toggle went on
        // after the app had started.
        CustomApplication::class.java.getDeclaredMethod("listenUpdateAppEvent").apply { isAccessible = true }.invoke(app)
        // Any activity will do; the forced update is started through the application.
        Robolectric.buildActivity(AddressListActivity::class.java, Intent(app, AddressListActivity::class.java)).setup()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == ForceUpdateActivity::class.java.name }
        val update = shadowOf(app).nextStartedActivity
        assertEquals("Atualize o aplicativo", update.getStringExtra("EXTRA_FORCE_UPDATE_TITLE"))
        assertTrue(update.getStringExtra("EXTRA_FORCE_UPDATE_DESCRIPTION")!!.startsWith("Esta versão do aplicativo não é mais atendida"))
    }

    /** A changed name is saved: My data, opened again, shows it with the phones the form does not send. */
    @Test
    fun myDataIsSaved() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = myData()
        (screen.form as PersonFormView).firstNameEdit.setText("Mariana")
        screen.findViewById<View>(R.id.my_data_confirm).performClick()
        // The failure message lists the texts shown if the screen never finishes.
        waitFor({ "shown: ${texts(screen.window.decorView)}" }) { screen.isFinishing }
        val again = myData().form as PersonFormView
        assertEquals("Mariana", again.firstNameEdit.text.toString())
        // The mobile number must still be the one stored before the save.
        assertEquals("11987654321", again.mobilePhoneEdit.text.toString())
    }

    /**
     * P-1002's item cancel continued with nothing picked: the confirmation shows the error in words, seen apart on a
     * phone. With the item picked the cancel is taken, and the same request sent again is refused, as the item has none left.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anItemCancelWithNothingPickedOrOnceTakenIsRefused() {
        // Row 1 is P-1002, and the helper waits until the given SKU's cancel button shows.
        val detail = orderDetail(1, "MEI-0042-01")
        assertEquals("Cancel this item", detail.cancelButtons["MEI-0042-01"]!!.text.toString())
        detail.cancelButtons["MEI-0042-01"]!!.performClick()
        val cancel = Robolectric.buildActivity(RmaCancelItemActivity_::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // No item is picked before continuing, so the confirmation sends an empty cancel.
        val nothing = voucherConfirmation(cancel)
        nothing.confirmButton.performClick()
        waitFor { nothing.emptyView.visibility == View.VISIBLE }
        val error = nothing.emptyView
        // The error view's first two texts are its title and message.
        assertEquals(listOf(R.string.ops_title, R.string.rma_error_message).map { app.getString(it) }, texts(error).take(2))
        assertSeenApart(error.titleText!!, error.messageText!!, nothing.confirmButton)

        // The item checkbox becomes enabled asynchronously, so the test waits before picking it.
        waitFor { (cancel.productList.getChildAt(0) as CheckBox?)?.isEnabled == true }
        cancel.productList.getChildAt(0).performClick()
        val picked = voucherConfirmation(cancel)
        picked.confirmButton.performClick()
        // The confirmation finishing is what marks the cancel as taken.
        waitFor { picked.isFinishing }
        // A new confirmation is built from the same intent, so it sends the very same request
        // again.
        val again = Robolectric.buildActivity(RmaConfirmationActivity_::class.java, picked.intent).setup().get()
        again.confirmButton.performClick()
        waitFor { again.emptyView.visibility == View.VISIBLE }
    }

    /** P-0900, paid by bank slip: a return of its boots is offered the refund to a bank account, whose step hands the account on to the confirmation. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aReturnOfTheBankSlipOrderIsRefundedToTheAccountGiven() {
        // Row 2 is P-0900, whose boots show a return rather than a cancel.
        val detail = orderDetail(2, "BOT-0002-01-36")
        assertEquals("Return this item", detail.cancelButtons["BOT-0002-01-36"]!!.text.toString())
        detail.cancelButtons["BOT-0002-01-36"]!!.performClick()
        val reason = Robolectric.buildActivity(RmaReasonActivity_::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The three reasons arrive asynchronously; the tap below needs them laid out.
        waitFor { reason.itemList.childCount == 3 }
        tapText(reason.itemList, "Produto com defeito")
        val options = Robolectric.buildActivity(RmaOptionActivity_::class.java, shadowOf(reason).nextStartedActivity).setup().get()
        assertEquals(listOf(R.string.label_voucher_exchange, R.string.account_refund).map { app.getString(it) }, texts(options.itemList))
        // Child 1 is the account refund, matching the option texts' order asserted above.
        options.itemList.getChildAt(1).performClick()
        // The account step is started for a result, which must be routed back to the options
        // screen below.
        val asked = shadowOf(options).nextStartedActivityForResult
        val account = Robolectric.buildActivity(RmaAccountActivity_::class.java, asked.intent).setup().get()
        listOf(R.id.bank_data_bank_editText to "001 - Banco do Brasil", R.id.bank_data_agency_editText to "1234",
            R.id.bank_data_account_editText to "56789", R.id.bank_data_account_digit_editText to "0",
            R.id.bank_data_cpf_editText to "52998224725", R.id.bank_data_name_editText to "Ana Cliente")
            .forEach { (id, text) -> account.findViewById<EditText>(id).setText(text) }
        account.findViewById<View>(R.id.bank_data_account_type_checking_radioButton).performClick()
        account.findViewById<View>(R.id.rma_account_continue).performClick()
        // The account screen's result code and intent are handed to the options screen, as the
        // system would on return.
        shadowOf(options).receiveResult(asked.intent, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        // With the account in hand, the options screen starts the confirmation.
        val confirmation = Robolectric.buildActivity(RmaConfirmationActivity_::class.java, shadowOf(options).nextStartedActivity).setup().get()
        confirmation.confirmButton.performClick()
        waitFor { confirmation.isFinishing }
    }

    /** The exchange voucher's "See order" opens its order, P-0900, whose items show their pictures. */
    @Test
    fun theVouchersOrderOpensWithItsItemsPictures() {
        // The pictures' addresses name the stand-in at the app's server address, where the README's start runs it.
        backEnd.stop()
        // Restarted on the port of the app's server string, so the picture addresses the server
        // gives point at it.
        useBackEnd(ShopBackEnd.start(java.net.URI(app.getString(R.string.server)).port))
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val vouchers = (open("voucher_lst") as VouchersListFragment).requireView().findViewById<RecyclerView>(R.id.vouchers_list_recyclerView)
        waitFor { vouchers.childCount == 1 }
        vouchers.getChildAt(0).performClick()
        val voucher = Robolectric.buildActivity(VoucherDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val movements = voucher.findViewById<ViewGroup>(R.id.voucher_container)
        waitFor { movements.childCount > 0 }
        movements.getChildAt(0).findViewById<View>(R.id.voucher_detail_see_order).performClick()
        // The See-order intent is retargeted at the home screen, which then routes it on as it
        // does with an app link.
        val link = shadowOf(voucher).nextStartedActivity.setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup().get()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The failure message shows the texts and each product's drawable to tell which picture
        // did not load.
        waitFor({ "shown: ${texts(detail.window.decorView)}; pictures: ${detail.productViews.mapValues { it.value.imageView.drawable }}" }) {
            // Exactly these two SKUs must be listed, and every one of their image views must hold
            // a drawable.
            detail.productViews.keys == setOf("XYZ-5678-40", "BOT-0002-01-36") && detail.productViews.values.all { it.imageView.drawable != null }
        }
    }

    /**
     * A new mobile number waits for the link mailed to confirm it: the link shows My data with the new number and the
     * success message; a link with a wrong hash, or with none, shows the data and the failure message.
     */
    @Test
    fun aNewMobileNumberLinksToTheChatAndIsKeptByTheMailedLink() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = myData()
        screen.findViewById<View>(R.id.register_phone_another_edit).performClick()
        // Runs the posted work that shows the phone sheet before it is looked up by tag.
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("UpdateDataChangePhoneBottomSheet") as UpdateDataBottomSheet
        assertEquals("11987654321", sheet.binding.textOldPhone.text.toString())
        // The two input layouts' hints are compared against the two string resources in order.
        assertEquals(listOf(R.string.hint_new_cellphone, R.string.hint_confirm_new_cellphone).map(app::getString), listOf(sheet.binding.inputNewPhone, sheet.binding.inputNewPhoneConfirm).map { it.hint.toString() })
        sheet.binding.textNewPhone.setText("11912345678")
        sheet.binding.textNewPhoneConfirm.setText("11912345678")
        sheet.binding.btnUpdatePhone.performClick()
        // The confirmation layout appears once the server has taken the new number.
        waitFor { sheet.binding.layoutPhoneConfirmation.visibility == View.VISIBLE }
        val description = sheet.binding.textUpdateDescription.text as Spanned
        // The description must hold exactly one clickable span.
        val link = description.getSpans(0, description.length, ClickableSpan::class.java).single()
        assertEquals("Chat with our support team", description.subSequence(description.getSpanStart(link), description.getSpanEnd(link)).toString())
        // The span's onClick is called directly with its text view, as a tap on the link would.
        link.onClick(sheet.binding.textUpdateDescription)
        assertEquals(LorsaRexActivity_::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        sheet.binding.btnUnderstood.performClick()

        // Three mailed links are tried: one with the code the server recorded, one with a wrong
        // hash and one with no hash. The first expects the success message and the other two the
        // failure message.
        for ((hash, message) in listOf("&confirmChange=" + backEnd.mailedCode("cliente@example.com")!! to R.string.feedback_update_phone_success, "&confirmChange=wrong-hash" to R.string.feedback_update_phone_failed, "" to R.string.feedback_update_phone_failed)) {
            // Empties the app's started-activity queue, so the wait below only sees this pass's
            // start.
            while (shadowOf(app).nextStartedActivity != null) Unit
            val mailed = route("appshoestock://br/customer-area/dados?updateDataType=phone$hash")
            // The routed intent is retargeted at the home screen, which opens My data from it.
            val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, mailed.setClassName(app, BottomNavigationActivity_::class.java.name)).setup().get()
            waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == MyDataActivity_::class.java.name }
            val linked = Robolectric.buildActivity(MyDataActivity_::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The message must show and the loading dialog must be gone before the number is read.
            waitFor({ "$hash: ${texts(linked.window.decorView)}" }) { app.getString(message) in texts(linked.window.decorView) && linked.loadingDialog?.isAdded != true }
            // The hash is the failure message, so a failing pass names its link; every pass
            // expects the new number.
            assertEquals(hash, "11912345678", (linked.form as PersonFormView).mobilePhoneEdit.text.toString())
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theExchangesAreShownOnce() {
        // Loads the remote config defaults before the exchanges screen reads them.
        initRemoteConfigDefaults()
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = open("my_exchange_list")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.exchange_recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        // The list asks for the next page once the first is laid out.
        repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // One item still means the next page did not add the exchange again.
        assertEquals(1, list.adapter!!.itemCount)
        // Its two tracking stages lie side by side within the row.
        val stages = list.findViewById<ViewGroup>(R.id.container_tracking).children.filterIsInstance<NStyleCircularIcon>().toList()
        // The two stage icons must not overlap and must end within the list's width.
        assertTrue("${stages.map { it.left to it.right }}", stages.size == 2 && stages[0].right <= stages[1].left && stages[1].right <= list.width)
        // It has no tracking address and no posting authorization: neither the tracking button nor the notice shows.
        assertFalse(list.findViewById<View>(R.id.tracking_delivery_button).isShown)
        assertFalse(list.findViewById<View>(R.id.authorization_posting_alert).isShown)
        // The exchange's number row: its label, then its value apart from it.
        val (label, value) = listOf(R.id.label_textView, R.id.description_textView).map { list.findViewById<View>(R.id.exchange_resume_attributeview).findViewById<TextView>(it) }
        // The label's right edge must lie strictly left of the value's left edge.
        assertTrue("${label.text} ${label.right} ${value.text} ${value.left}", label.text.isNotEmpty() && label.right < value.left)
        // Its refund, the voucher it became, shows with its value; "View voucher" opens the vouchers.
        val refund = list.findViewById<View>(R.id.refund_type)
        // The value is the one 5000.toPriceFormat gives, so it matches the screen's own
        // formatting.
        assertTrue(texts(refund).toString(), texts(refund).containsAll(listOf(app.getString(R.string.label_voucher_exchange), 5000.toPriceFormat())))
        val button = list.findViewById<TextView>(R.id.exchange_resume_button)
        assertEquals(app.getString(R.string.view_voucher), button.text.toString())
        assertSeenApart(*listOf(R.id.paymentInformation, R.id.label_textView, R.id.description_textView).map { refund.findViewById<View>(it) }.toTypedArray(), button)
        button.performClick()
        // The button opens the vouchers through the navigation link string.
        assertEquals(app.getString(R.string.navigation_voucher_lst), shadowOf(app).nextStartedActivity.dataString)
        assertEquals(app.getString(R.string.title_my_exchanges), screen.requireActivity().findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theWishListsProductsGoToTheCartAndAreRemoved() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val home = open("wish").requireActivity()
        val list = home.findViewById<RecyclerView>(R.id.ws_recyclerView)
        // Reread on each call, so waitFor sees rows appear and disappear.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<WishlistItemView>()
        waitFor { rows().size == 2 }
        assertEquals(listOf("Tênis de Corrida Leve", "Bota de Couro Cano Curto"), rows().map { it.findViewById<TextView>(R.id.ws_product_name_textView).text.toString() })

        val sizes = rows()[0].findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        // The dropdown's listener is called directly with position 0, choosing the first size
        // without opening the list.
        sizes.onItemClickListener!!.onItemClick(null, sizes, 0, 0)
        rows()[0].findViewById<View>(R.id.ws_buy_button).performClick()
        // The cart is read back from the server until it holds the one item.
        waitFor { RestClient_.getInstance_(app).getServices()!!.getCart(null, null).blockingFirst().items.size == 1 }

        rows()[1].findViewById<View>(R.id.ws_remove_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { rows().size == 1 }
    }

    @Test
    fun theNcardFormShowsTheCustomersMobileNumberAndSendsItsConsents() {
        initRemoteConfigDefaults()
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val page = Robolectric.buildActivity(NcardLandingpageActivity::class.java).setup().get()
        page.findViewById<View>(R.id.ncard_opensea_landingpage_button).performClick()
        // The first step the landing page starts is answered with RESULT_OK, so the page goes on
        // to the form.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivity, Activity.RESULT_OK, Intent())
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val form = Robolectric.buildActivity(NCardFullFormActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // The stored mobile number shows formatted with area code and hyphen.
        assertEquals("(11) 98765-4321", form.findViewById<EditText>(R.id.cellphone_editText).text.toString())

        // the later steps hand on their checked data; the confirmation step shows the remote config's consents and sends the form
        form.onPersonalDataChanged(NcardSelectedPersonalData(name = "Ana Cliente", cellphone = "(11) 98765-4321"))
        form.onAddressDataChanged(NcardSelectedAddressData())
        form.onProfessionalDataChanged(NcardSelectedProfessionData())
        ShadowLooper.idleMainLooper()
        // The confirmation step is found by its fragment tag once the last step's data is handed
        // on.
        val step = form.supportFragmentManager.findFragmentByTag("NcardFormConfirmationFragment")!!.requireView()
        assertTrue(texts(step).toString(), texts(step).containsAll(listOf("Compras acima do limite", "Avisos por SMS", "Seguro do cartão", "Li e aceito o contrato do cartão")))
        val options = step.findViewById<ViewGroup>(R.id.confirmation_options_linearLayout).children.toList()
        val next = step.findViewById<View>(R.id.confirmation_next_button)
        assertSeenApart(*options.toTypedArray(), step.findViewById(R.id.info_textView), next)
        next.performClick()
        // The success fragment appearing shows that the form was sent and accepted.
        waitFor { form.supportFragmentManager.findFragmentByTag("NcardFormSuccessFragment") != null }
    }

    /** The signed-in sample customer's order at [row] of the order list, opened by a tap, once [sku]'s cancel or return button shows. */
    private fun orderDetail(row: Int, sku: String): OrderDetailActivity_ {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val orders = (open("order_list") as OrderListFragment).requireView().findViewById<RecyclerView>(R.id.my_order_recycler)
        // Waits until the list holds more rows than the wanted index, so the row exists when
        // tapped.
        waitFor { orders.childCount > row }
        orders.getChildAt(row).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // cancelButtons is keyed by SKU; a SKU the order lacks leaves the wait unmet.
        waitFor { detail.cancelButtons[sku]?.isShown == true }
        return detail
    }

    /** The confirmation of [cancel]'s picked items refunded as a voucher, reached by its continue button and the first refund option. */
    private fun voucherConfirmation(cancel: RmaCancelItemActivity_): RmaConfirmationActivity_ {
        // The continue tap starts the refund options, built from the cancel screen's started
        // intent.
        cancel.findViewById<View>(R.id.cancel_order_continue).performClick()
        val options = Robolectric.buildActivity(RmaOptionActivity_::class.java, shadowOf(cancel).nextStartedActivity).setup().get()
        // Child 0 is the voucher refund.
        options.itemList.getChildAt(0).performClick()
        return Robolectric.buildActivity(RmaConfirmationActivity_::class.java, shadowOf(options).nextStartedActivity).setup().get()
    }

    /** My data's screen once it shows the customer. */
    private fun myData(): MyDataActivity_ {
        val screen = Robolectric.buildActivity(MyDataActivity_::class.java).setup().get()
        // The other-phone field gets its click listener once the customer's data is bound, which
        // is taken as the sign that the screen is ready.
        waitFor { screen.findViewById<View>(R.id.register_phone_another_edit).hasOnClickListeners() }
        return screen
    }

    /** The change-credentials screen as the account menu opens it: type 0 the password, 1 the e-mail. */
    private fun changeCredentials(type: Int): ChangeEmailPasswordActivity_ =
        Robolectric.buildActivity(ChangeEmailPasswordActivity_::class.java, Intent(app, ChangeEmailPasswordActivity_::class.java).putExtra("type", type)).setup().get()

    /** The login screen after [email] and [password] were typed and sent. */
    private fun signIn(password: String, email: String = "cliente@example.com"): LoginActivity_ {
        // Returns without waiting; each caller waits for its own outcome, the screen finishing or
        // a dialog.
        val screen = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt_user).setText(email)
        screen.findViewById<EditText>(R.id.et_current_password).setText(password)
        screen.findViewById<View>(R.id.btn_login).performClick()
        return screen
    }

    /** The screen [screen] opens once its one-time code sheet asked for the code by e-mail and got the one sent. */
    private fun typeTheMailedCode(screen: androidx.fragment.app.FragmentActivity): Intent {
        // The sheet is found by its tag once its view exists.
        waitFor { screen.supportFragmentManager.findFragmentByTag("OTP_AUTHENTICATION_TAG")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("OTP_AUTHENTICATION_TAG")!!.requireView()
        // The button's text is the formatted string in upper case, so tapText looks for it that
        // way.
        tapText(sheet, app.getString(R.string.otp_button_text, "EMAIL").uppercase())
        val fields = sheet.findViewById<ViewGroup>(R.id.layout_otp_code)
        // Waits for all six code fields before typing.
        waitFor { fields.childCount == 6 }
        // The code is the one mailed to the second customer's address, whichever screen raised the
        // sheet; each digit goes into its own field.
        backEnd.mailedCode("bruno@example.com")!!.forEachIndexed { i, digit -> (fields.getChildAt(i) as EditText).setText(digit.toString()) }
        waitFor { sheet.findViewById<View>(R.id.otp_button_feedback)?.isShown == true }
        // The assertion's message lists the sheet's texts.
        assertTrue(texts(sheet).toString(), "Now choose your new Shoestock password" in texts(sheet))
        sheet.findViewById<View>(R.id.otp_button_feedback).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    /** The fragment that the app link app://navigation/[link] shows. */
    private fun open(link: String): androidx.fragment.app.Fragment {
        // The intent is aimed explicitly at the home screen, which resolves the app link itself.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/$link")).setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The wanted fragment is the navigation host's primary fragment once its view exists.
        waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A cancel refused (nothing picked): the error's TRY AGAIN sends the cancel again, which is refused again. */
    @Test
    fun aRefusedCancelIsSentAgainByTryAgain() {
        val detail = orderDetail(1, "MEI-0042-01")
        detail.cancelButtons["MEI-0042-01"]!!.performClick()
        // The cancel screen is built and walked to the voucher confirmation with nothing picked.
        val refused = voucherConfirmation(Robolectric.buildActivity(RmaCancelItemActivity_::class.java, shadowOf(detail).nextStartedActivity).setup().get())
        refused.confirmButton.performClick()
        waitFor { refused.emptyView.visibility == View.VISIBLE }
        refused.emptyView.actionButton!!.performClick()
        // Right after TRY AGAIN, neither the error nor an enabled confirm button may show, since
        // the cancel is being sent again.
        assertFalse("TRY AGAIN sent nothing", refused.emptyView.isShown || refused.confirmButton.isEnabled)
        // Then the refusal comes back: the error shows again and the button is enabled again.
        waitFor { refused.emptyView.isShown && refused.confirmButton.isEnabled }
    }
}
