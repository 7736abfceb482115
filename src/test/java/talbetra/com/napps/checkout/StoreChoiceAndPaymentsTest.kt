/*
 * Covers two screens, each opened as its opener opens it, against LocalBackEndRule. The rule
 * serves a canned body for each path and records the requests it gets. The first test drives
 * ChooseStoreActivity: it picks a city and a district through the combo boxes, waits for the store
 * list, taps the first store and continues, then reads the result the activity set. The second
 * test opens an order's detail with a card payment and a billing slip payment, checks both payment
 * rows and the slip code, and checks that the copy button puts the code on the clipboard.
 */
package talbetra.com.napps.checkout

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.uicomponents.combobox.ComboBoxView
import com.shoestock.R
import common.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress.ChooseStoreActivity
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The checkout's store choice and the payment rows an order shows, each opened as its opener opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class StoreChoiceAndPaymentsTest {

    /**
     * The application context, used for intents, resources and the clipboard.
     */
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * ChooseStoreActivity (the checkout's collect-in-store choice): the only state is set by
     * itself, a city and district bring that district's stores, and the store chosen returns to the
     * checkout.
     */
    @Test
    fun theStoreChosenInTheDistrictReturnsToTheCheckout() {
        // The location answer offers one state with one city and one district. The stores answer
        // offers one store, id 7 on Rua Nova, which the final assertion expects back.
        useServicesRetrofitAt(backEnd.start(
            "/ts/pickupstore/location" to """{"states":[{"abbreviation":"PE","cities":[{"name":"Recife","districts":["Boa Vista"]}]}]}""",
            "/ts/pickupstore/stores" to """[{"id":7,"address":{"street":"Rua Nova","number":"10","district":"Boa Vista","city":"Recife",
                "state":"PE","zipCode":"50050000"},"openingHours":{},"distanceInKm":1.5}]""").baseUrl())
        val screen = Robolectric.buildActivity(ChooseStoreActivity::class.java, Intent(app, ChooseStoreActivity::class.java)).setup().get()
        // City is picked before district, as a user would pick them. pick waits each time until
        // the option is listed, so a district list that fills only after the city pick does not
        // race the test.
        pick(screen.findViewById(R.id.city_combo_box), "Recife")
        pick(screen.findViewById(R.id.district_combo_box), "Boa Vista")
        val stores = screen.findViewById<RecyclerView>(R.id.stores_recyclerView)
        // The test waits for both adapter items and laid-out child views, because the click below
        // needs a bound row view at index 0.
        backEnd.waitFor { (stores.adapter?.itemCount ?: 0) > 0 && stores.childCount > 0 }
        // The query must carry state PE, city Recife and the district with its space
        // percent-encoded as %20.
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/ts/pickupstore/stores?state=PE&city=Recife&district=Boa%20Vista") })

        // The store row is selected first, then continue is tapped; the assertions below expect
        // that pair of taps to finish the screen with RESULT_OK.
        stores.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.continue_button).performClick()

        assertTrue(screen.isFinishing)
        // The result intent and code are read through Robolectric's shadow of the finished
        // activity.
        val result = shadowOf(screen).resultIntent.getSerializableExtra("EXTRA_COLLECT_ON_ZENMERO") as CollectOnZenmeroInfo
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Comparing a pair reports both the id and the street in a single failure message.
        assertEquals(7 to "Rua Nova", result.zenmeroStore?.id to result.zenmeroStore?.address?.street)
    }

    /** An order paid by card and billing slip shows the card's row and the slip's code, whose button copies it. */
    @Test
    fun anOrdersCardRowAndSlipCodeAreShown() {
        // The order detail is fetched through RestClient_, so that client, not Retrofit, is
        // pointed at the back end. The body holds a 10000-cent card payment in 2 installments and
        // a 5990-cent slip payment with its number.
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/secure/me/orders/P-1" to """{"order":{"payments":[
            {"paymentType":"CREDIT_CARD","cardBrand":"VISA","maskedNumber":"**** 1234","valueInCents":10000,"installmentsNumber":2},
            {"paymentType":"BILLING_SLIP","valueInCents":5990,"bankSlipData":{"number":"23790.00001"}}]}}""").baseUrl())
        // The generated builder puts order id P-1 in the intent, matching the path the back end
        // serves.
        val intent = OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1").get()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
        // Waits until both payments have become rows before their texts are read.
        backEnd.waitFor { detail.paymentContainer.paymentOptions.childCount == 2 }

        val card = texts(detail.paymentContainer.paymentOptions.getChildAt(0))
        // The expected total comes from the plural resource, chosen by quantity 2 and filled with
        // 2 and the formatted 10000 cents.
        val amount = app.resources.getQuantityString(R.plurals.payment_total_amount, 2, 2, CurrencyFormatter.format(10000))
        assertTrue(card.toString(), card.containsAll(listOf(app.getString(R.string.payment_credit_card_title), "**** 1234", amount)))
        val slip = texts(detail.paymentContainer.paymentOptions.getChildAt(1))
        assertTrue(slip.toString(), slip.contains(app.getString(R.string.payment_value, CurrencyFormatter.format(5990))))
        assertEquals("23790.00001", detail.findViewById<android.widget.TextView>(R.id.order_billet_code).text.toString())
        detail.findViewById<View>(R.id.order_copy_billet_number).performClick()
        // The copy tap puts the code in the clipboard's primary clip, and its first item's text
        // must equal the slip number.
        assertEquals("23790.00001", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString())
    }

    /** Picks [option] in [combo] as a tap on its drop-down row does, once the combo offers it. */
    private fun pick(combo: ComboBoxView, option: String) {
        // The combo's text field holds the adapter and the item click listener that a drop-down
        // tap would use.
        val field = combo.findViewById<AutoCompleteTextView>(R.id.combo_box_textView)
        // The check is "== true" so that a missing adapter (null) counts as not ready yet, instead
        // of throwing.
        backEnd.waitFor { field.adapter?.let { adapter -> (0 until adapter.count).any { adapter.getItem(it) == option } } == true }
        val position = (0 until field.adapter.count).first { field.adapter.getItem(it) == option }
        // The listener is called directly, with the row view built by the adapter and the position
        // doubling as the id, the same arguments a tap on the drop-down row passes.
        field.onItemClickListener.onItemClick(null, field.adapter.getView(position, null, combo), position, position.toLong())
    }
}
