/*
 * Runs a personalized purchase end to end from the app's start, with SampleStoreRule providing the
 * back end. The path covers the product page, the editor it opens, the size modal, the cart badge,
 * a login, and finally the cart as the REST client reads it back. Each screen built through
 * build() records its controller, so close() can tear them all down in reverse order after the
 * test. The editor's result is handed to the page by hand through receiveResult, because
 * separately built activities do not pass results to each other.
 */
package talbetra.com.napps.pdp.personalization

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.menu2.CartMenuItemView
import br.com.talbetra.uicomponents.R as UiR
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.SampleStoreRule
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startAppAt
import talbetra.com.napps.splash.tapText
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.waitFor

/**
 * A personalized buy from the app's start against the stand-in, on Tênis Casual de Lona's page: its
 * "Personalization edit" opens the editor before a size is chosen; with a size chosen, a name and number
 * typed in the editor and its BUY tapped, the size goes to the cart with them and the cart badge counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PersonalizedBuyTest {

    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val store = SampleStoreRule()
    /**
     * Controllers are kept in creation order; close() reverses the list so later screens are
     * destroyed before the ones that opened them.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : android.app.Activity> build(activity: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(activity, intent).setup().also { controllers.add(it) }.get()

    @Test
    fun theEditorsBuyPutsTheNamedSizeInTheCart() {
        // startAppAt returns a pair whose second item is the starting controller, which is
        // registered for teardown as well.
        controllers.add(startAppAt(store.backEnd).second)
        val page = build(ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "TEN-0002"))
        // The page loads its product asynchronously, so the edit entry only appears once the
        // product has arrived.
        waitFor { "Personalization edit" in texts(page.window.decorView) }
        // Each call taps the entry again and builds a fresh editor from the intent the page just
        // started, also returning that intent so a result can be handed back for it.
        fun edit(): Pair<Intent, PersonalizationEditActivity_> {
            tapText(page.window.decorView, "Personalization edit")
            val opened = shadowOf(page).nextStartedActivity
            return opened to build(PersonalizationEditActivity_::class.java, opened)
        }
        val shown = shownTexts(edit().second.window.decorView)
        // This first editor is opened before any size is chosen and must already show a text
        // containing 129.
        assertTrue("the editor shows $shown", shown.any { "129" in it })

        // addCart opens the attribute modal; tapping 38 chooses that size before the modal is
        // closed and the editor is opened again.
        page.addCart()
        tapText(page.attributeModal!!, "38")
        page.attributeModal!!.close()
        val (opened, editor) = edit()
        val inputs = editor.personalizationComponent.inputView
        inputs.findViewById<EditText>(UiR.id.personalization_edit_text_name).setText("ANA")
        inputs.findViewById<EditText>(UiR.id.personalization_edit_text_number).setText("10")
        editor.buyButtonBinding.buyButton.performClick()
        // The editor's recorded result code and intent reach the page as the result of the launch
        // intent; the page adds the size to the cart from this result.
        shadowOf(page).receiveResult(opened, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        // The badge is read through the cart menu item's action view, and "1" means the page
        // counted the added line.
        waitFor { (page.mCartItem?.actionView as CartMenuItemView?)?.badgeView?.text?.toString() == "1" }
        val login = build(LoginActivity_::class.java, Intent(app, LoginActivity_::class.java))
        login.findViewById<EditText>(R.id.edt_user).setText("cliente@example.com")
        login.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The login screen finishes once sign-in completes, so the cart read below happens after
        // login.
        waitFor { login.isFinishing }
        // single() fails if the cart holds no line or more than one; the expected sku ends in the
        // chosen size 38, with the personalization values in name, number order.
        val line = RestClient_.getInstance_(app).getServices()!!.getCart(null, null).blockingFirst().items.single()
        assertEquals("TEN-0002-03-38" to listOf("ANA", "10"), line.sku to line.personalizations.map { it.value })
    }
}
