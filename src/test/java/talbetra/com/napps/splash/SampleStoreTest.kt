package talbetra.com.napps.splash

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.uicomponents.combobox.ComboBoxView
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress.ChooseStoreActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.pdp.ProductDetailActivity

/**
 * The jobs a user does from the app's start with the back-end stand-in's sample store: a department, a search, a product page,
 * a signed-in customer's order, the pickup stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SampleStoreTest {

    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val store = SampleStoreRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun tap(text: String) = tapText(shown, text)

    @Test
    fun aDepartmentListsItsProducts() {
        controller = startAppAt(store.backEnd).second
        host.navController.navigate(R.id.menu_nav)
        waitFor { "Tênis" in texts(shown) && "Mais avaliados" !in texts(shown) }

        tap("Tênis")
        waitFor { "Tênis infantis" in texts(shown) }
        tap("Tênis infantis")
        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Tênis Infantil com Velcro") }
        assertFalse(texts(shown).contains("Tênis de Corrida Leve"))
    }

    @Test
    fun aSearchListsTheMatchingProducts() {
        controller = startAppAt(store.backEnd).second
        controller!!.get().searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val field = controller!!.get().mSearchText
        field.setText("sandália")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Sandália de Tiras") }
        assertEquals(R.id.lst_product_nav, host.navController.currentDestination?.id)
        assertFalse(texts(shown).contains("Bota de Chuva"))
    }

    @Test
    fun aShowcaseProductOpensItsPage() {
        controller = startAppAt(store.backEnd).second
        waitFor { "Tênis de Corrida Leve" in texts(shown) }
        tap("Tênis de Corrida Leve")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().get()

        waitFor({ "the page shows ${shownTexts(page.window.decorView)}" }) {
            shownTexts(page.window.decorView).containsAll(listOf("Tênis de Corrida Leve", "R$ 199,90"))
        }
    }

    @Test
    fun theSignedInCustomersOrderShowsItsAddressAndStages() {
        controller = startAppAt(store.backEnd).second
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        login.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { login.isFinishing }
        val intent = OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1001").get()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
        waitFor { detail.trackingView != null }
        assertTrue(texts(detail.addressModule).toString(), texts(detail.addressModule).any { it.contains("Rua das Flores") })
        assertTrue(texts(detail.trackingView).toString(), texts(detail.trackingView).containsAll(listOf("Pedido recebido", "Enviado", "Entregue")))
        assertEquals("Entregue", detail.statusText.text.toString())
        assertEquals(Color.parseColor("#15803D"), detail.statusText.currentTextColor)
    }

    @Test
    fun aPickupStoresRowTellsItsDeliveryDeadline() {
        controller = startAppAt(store.backEnd).second
        val screen = Robolectric.buildActivity(ChooseStoreActivity::class.java, Intent(app, ChooseStoreActivity::class.java)).setup().get()
        for ((id, option) in listOf(R.id.state_combo_box to "PE", R.id.city_combo_box to "Recife", R.id.district_combo_box to "Boa Vista")) {
            val combo = screen.findViewById<ComboBoxView>(id)
            val field = combo.findViewById<AutoCompleteTextView>(R.id.combo_box_textView)
            waitFor { field.adapter?.let { adapter -> (0 until adapter.count).any { adapter.getItem(it) == option } } == true }
            val position = (0 until field.adapter.count).first { field.adapter.getItem(it) == option }
            field.onItemClickListener.onItemClick(null, field.adapter.getView(position, null, combo), position, position.toLong())
        }
        val stores = screen.findViewById<RecyclerView>(R.id.stores_recyclerView)
        waitFor { stores.childCount > 0 }
        assertTrue(texts(stores).toString(), texts(stores).contains("Chega em até 2 dias úteis"))
    }
}
