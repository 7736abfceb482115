package shopbackend

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.crypto.PkceAuthenticationCipher
import app.changecredentials.ChangeCredentialsActivity
import app.menu2.CartMenuItemView
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.login.auth.domain.MakeLoginUseCase
import br.com.talbetra.login.auth.domain.MakeLoginUseCaseImpl
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.address.list.AddressItemView
import talbetra.com.napps.buybox.rows
import talbetra.com.napps.changeemailpassword.ChangeEmailPasswordActivity_
import talbetra.com.napps.invoice.InvoiceActivity_
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordSuccess
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.myaddress.MyAddressActivity_
import talbetra.com.napps.address.list.AddressListActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myorders.orderlist.OrderListFragment
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.myvouchers.VouchersListFragment
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The customer's jobs against the back-end stand-in (ShopBackEnd), through the app: the sample customer
 * signs in on the default (secure) e-mail login, a wrong password is refused, the signed-in account lists
 * its addresses, orders and vouchers, and buying from a product page counts on the cart badge; the address
 * form's postal-code lookup, a change of password or e-mail, a forgotten password's reset and an invoice request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CustomerJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<Prefs_>()
    private lateinit var backEnd: ShopBackEnd

    @Before
    fun startBackEnd() {
        backEnd = ShopBackEnd.start(0)
        val url = backEnd.baseUrl()
        useServicesRetrofitAt(url)
        RestClient_.getInstance_(app).init(url)
        // The login's cipher asks the code service at the app's back end, which here is the stand-in.
        val koin = GlobalContext.get()
        koin.declare<MakeLoginUseCase>(MakeLoginUseCaseImpl(PkceAuthenticationCipher(url), koin.get<Repository>(), koin.get<MetricMonitor>()))
    }

    @After
    fun stopBackEnd() {
        backEnd.stop()
        RestClient_.getInstance_(app).init()
    }

    @Test
    fun theSampleCustomerSignsInOnTheSecureLogin() {
        val screen = signIn("segredo123")
        waitFor { screen.isFinishing }
        assertEquals("Ana", prefs.userName().get())
        assertTrue(prefs.accessToken().get().orEmpty().isNotEmpty())
    }

    @Test
    fun aWrongPasswordTellsTheLoginError() {
        signIn("outra-senha")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.message_error_login), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(prefs.accessToken().get().isNullOrEmpty())
    }

    @Test
    fun theSignedInAccountListsItsAddressesOrdersAndVouchers() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }

        val addresses = Robolectric.buildActivity(AddressListActivity::class.java, Intent(app, AddressListActivity::class.java)).setup().get()
        val list = addresses.addressListView.addressListContainer
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<AddressItemView>()
        waitFor { rows().size == 2 }
        assertEquals(listOf("Casa", "Trabalho"), rows().map { it.findViewById<TextView>(R.id.address_item_name).text.toString() })

        val orders = (open("order_list") as OrderListFragment).requireView().findViewById<RecyclerView>(R.id.my_order_recycler)
        waitFor { orders.childCount == 2 }
        assertEquals(listOf("P-1001", "P-1002").map { app.getString(R.string.order_title, it) },
            (0 until 2).map { orders.getChildAt(it).findViewById<TextView>(R.id.order_list_item_code).text.toString() })

        val vouchers = (open("voucher_lst") as VouchersListFragment).requireView()
        val summary = vouchers.findViewById<View>(R.id.vouchers_summary_view)
        waitFor { summary.visibility == View.VISIBLE }
        assertEquals("R$ 50,00", texts(summary).first().replace('\u00a0', ' '))
        assertEquals(1, vouchers.findViewById<RecyclerView>(R.id.vouchers_list_recyclerView).adapter!!.itemCount)
    }

    /** P-1002, card-paid with one delivery stage: its status and R$ amounts show, and its item cancel carries the card rule. */
    @Test
    fun anOrderWithOneStageShowsItsStatusAndItsItemCancelKeepsTheCardRule() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val orders = (open("order_list") as OrderListFragment).requireView().findViewById<RecyclerView>(R.id.my_order_recycler)
        waitFor { orders.childCount == 2 }
        orders.getChildAt(1).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val button = detail.productViews.let { views -> waitFor { views["MEI-0042-01"]?.cancelItemButton?.isShown == true }; views["MEI-0042-01"]!!.cancelItemButton }

        assertTrue(detail.statusText.text.isNotEmpty())
        assertTrue(texts(detail.window.decorView).map { it.replace('\u00a0', ' ') }.contains("R$ 89,90"))
        for (cancel in listOf(button, detail.cancelButtons["MEI-0042-01"]!!)) {
            cancel.performClick()
            val rule = shadowOf(app).nextStartedActivity.getSerializableExtra("mRmaRule") as RmaRule?
            assertEquals(listOf("CREDIT_CARD"), rule?.paymentsType)
        }
    }

    @Test
    fun buyingFromTheProductPageCountsOnTheCartBadge() {
        val page = openProductPage("TEN-0001-01")
        val module = page.binding.buyBoxModule
        module.sku = SkuDomain(sku = "TEN-0001-01-38", available = true)
        module.showPrices(listOf(PriceDomain(saleInCents = 19990, available = true)))
        rows(module).single().mBuyBoxButton.getChildAt(0).performClick()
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
        waitFor { list.childCount > 0 && list.getChildAt(0) is AddressItemView }
        list.getChildAt(0).findViewById<View>(R.id.address_item_edit).performClick()
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java, shadowOf(addresses).nextStartedActivity).setup().get()
        assertTrue(texts(form.window.decorView).containsAll(listOf("Casa", "Ana Cliente", "Apto 31", "Rua das Flores")))
    }

    @Test
    fun theAddressFormFillsCityAndStateFromATypedPostalCode() {
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java, MyAddressActivity_.IntentBuilder(app).get()).setup().get()
        form.findViewById<EditText>(R.id.address_zip_code).setText("01310100")
        waitFor { form.findViewById<EditText>(R.id.address_city).text.toString() == "São Paulo" }
        assertEquals("SP", form.findViewById<Spinner>(R.id.address_state).selectedItem)
    }

    @Test
    fun aChangedPasswordSignsInAndTheOldOneIsRefused() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = changeCredentials(0)
        screen.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        screen.findViewById<EditText>(R.id.et_new_password).setText("novaSenha456")
        screen.findViewById<View>(R.id.btn_change).performClick()
        waitFor { screen.isFinishing }
        assertEquals(app.getString(R.string.data_was_changed_message), shadowOf(screen).resultIntent.getStringExtra(ChangeCredentialsActivity.SUCCESS_MESSAGE))

        signIn("segredo123")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val again = signIn("novaSenha456")
        waitFor { again.isFinishing }
    }

    @Test
    fun aChangedEmailSignsIn() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = changeCredentials(1)
        waitFor { screen.findViewById<EditText>(R.id.et_current_email).text.toString() == "cliente@example.com" }
        screen.findViewById<EditText>(R.id.et_new_email).setText("ana@example.com")
        screen.findViewById<View>(R.id.btn_change).performClick()
        waitFor { screen.isFinishing }
        assertEquals(app.getString(R.string.feedback_update_email_success), shadowOf(screen).resultIntent.getStringExtra(ChangeCredentialsActivity.SUCCESS_MESSAGE))

        val again = signIn("segredo123", "ana@example.com")
        waitFor { again.isFinishing }
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        login.findViewById<View>(R.id.btn_forgot).performClick()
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

        val again = signIn("novaSenha456")
        waitFor { again.isFinishing }
    }

    @Test
    fun anInvoiceIsRequestedForAnOrder() {
        val login = signIn("segredo123")
        waitFor { login.isFinishing }
        val screen = Robolectric.buildActivity(InvoiceActivity_::class.java, InvoiceActivity_.InvoiceIntentBuilder(app).orderCode("P-1001").get()).setup().get()
        screen.findViewById<View>(R.id.invoice_moral_person).performClick()
        screen.findViewById<View>(R.id.send_invoice).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val order = RestClient_.getInstance_(app).getServices()!!.getOrderDetail("P-1001").blockingFirst().orderDetail
        assertEquals("MORAL", order.invoice.personType)
    }

    /** The change-credentials screen as the account menu opens it: type 0 the password, 1 the e-mail. */
    private fun changeCredentials(type: Int): ChangeEmailPasswordActivity_ =
        Robolectric.buildActivity(ChangeEmailPasswordActivity_::class.java, Intent(app, ChangeEmailPasswordActivity_::class.java).putExtra("type", type)).setup().get()

    /** The login screen after [email] and [password] were typed and sent. */
    private fun signIn(password: String, email: String = "cliente@example.com"): LoginActivity_ {
        val screen = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt_user).setText(email)
        screen.findViewById<EditText>(R.id.et_current_password).setText(password)
        screen.findViewById<View>(R.id.btn_login).performClick()
        return screen
    }

    /** The fragment that the app link app://navigation/[link] shows. */
    private fun open(link: String): androidx.fragment.app.Fragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/$link")).setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
