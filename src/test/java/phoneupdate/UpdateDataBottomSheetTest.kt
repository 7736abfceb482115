/*
 * Tests My data's phone update sheet against a local back end that records each request as "METHOD
 * path body". withPhoneSheet starts that server, points both HTTP clients at it, stores a token,
 * opens MyDataActivity, waits for the phone field's click listener, taps it and passes the sheet
 * to the test. The server serves the customer and answers the phone update with the
 * confirmationRequired flag given. The tests check validation errors, the PUT body, the reload and
 * the closing of the sheet, and check text contrast on a phone-sized screen with native graphics.
 * The server is stopped in a finally block.
 */
package phoneupdate

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.contrastOnBar
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * My data's phone fields open the phone update sheet (MyDataActivity's click listener): a
 * confirmation that differs sends nothing; a confirmed number goes to the back end as the phone of
 * the tapped field's type, and the sheet closes and the screen reloads the customer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class UpdateDataBottomSheetTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * The server thread adds requests while the test thread counts them, hence a thread-safe list.
     */
    private val sent: MutableList<String> = CopyOnWriteArrayList()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMobilePhoneFieldsSheetSendsTheConfirmedNumberAsTheMobilePhone() = withPhoneSheet(confirmationRequired = false) { sheet ->
        val app = RuntimeEnvironment.getApplication()
        // The sheet's current number is the customer's MOBILE phone, not the HOME one.
        assertEquals("11987654321", sheet.binding.textOldPhone.text.toString())
        // Ten digits give the incorrect-number error, and a confirmation that differs gives its
        // own error; the two fields are checked together.
        sheet.binding.textNewPhone.setText("1191234567")
        sheet.binding.textNewPhoneConfirm.setText("11912340000")
        sheet.binding.btnUpdatePhone.performClick()
        assertEquals(listOf(R.string.update_data_incorrect_phone_number, R.string.update_data_confirm_phone_different).map(app::getString), listOf(sheet.binding.inputNewPhone, sheet.binding.inputNewPhoneConfirm).map { it.error.toString() })
        // Each field's error text must read on its background at its error color.
        for (field in listOf(sheet.binding.inputNewPhone, sheet.binding.inputNewPhoneConfirm)) assertReads("${field.hint} in error", textContrast(field.editText!!, field.errorCurrentTextColors))

        sheet.binding.textNewPhone.setText("11912345678")
        sheet.binding.textNewPhoneConfirm.setText("11912345678")
        // Customer loads are counted before the tap, so the wait below needs one more load after
        // the update.
        val loads = sent.count { it.startsWith("GET /ts/customers") }
        sheet.binding.btnUpdatePhone.performClick()
        // The screen reloads the customer only after the update, so more customer GETs than before
        // mean the update finished.
        backEnd.waitFor { sent.count { it.startsWith("GET /ts/customers") } > loads }
        // Exactly one phone PUT must have been sent; spaces are removed so the JSON compares
        // without formatting.
        val update = sent.single { it.startsWith("PUT /customers/secure/me/phone ") }.replace(" ", "")
        // Area code "11" is sent apart from the full number, with type MOBILE.
        assertTrue(update, update.endsWith("""{"type":"MOBILE","areaCode":"11","number":"11912345678"}"""))
        // The sheet is closing or already gone after the update.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    /** On a phone, the sheet's Close, Update and, once the new number waits for confirmation, Understood read on their buttons: 4.5:1 or more. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetsButtonsRead() = withPhoneSheet(confirmationRequired = true) { sheet ->
        fun reads(button: View) = assertReads(button.resources.getResourceEntryName(button.id), contrastOnBar(button, button))
        reads(sheet.binding.btnCloseBottomsheet)
        reads(sheet.binding.btnUpdatePhone)
        sheet.binding.textNewPhone.setText("11912345678")
        sheet.binding.textNewPhoneConfirm.setText("11912345678")
        sheet.binding.btnUpdatePhone.performClick()
        // With confirmationRequired true the sheet shows Understood; the test waits for it before
        // measuring.
        backEnd.waitFor { sheet.binding.btnUnderstood.isShown }
        reads(sheet.binding.btnUnderstood)
    }

    /** On a phone, the user's own locked data (My data's CPF and birth date, the sheet's current number) reads dimmed by the code's half alpha: 3:1 or more. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLockedDataReadsDimmed() = withPhoneSheet(confirmationRequired = false) { sheet ->
        val screen = sheet.requireActivity()
        for (field in listOf(screen.findViewById<TextView>(R.id.register_cpf_or_email_edit), screen.findViewById(R.id.register_birthdate_edit), sheet.binding.textOldPhone)) {
            // The drawn color is the text alpha scaled by the view alpha; for example alpha 255 at
            // view alpha 0.5 gives 127.
            val drawn = ColorUtils.setAlphaComponent(field.currentTextColor, (Color.alpha(field.currentTextColor) * field.alpha).toInt())
            val contrast = textContrast(field, drawn)
            // Each field must be disabled, dimmed below full alpha and still reach 3:1.
            assertTrue("${field.resources.getResourceEntryName(field.id)}: $contrast", !field.isEnabled && field.alpha < 1 && contrast >= 3)
        }
    }

    /** Runs [check] on My data's phone sheet, opened by a signed-in user against a local back end whose phone update answers [confirmationRequired]. */
    private fun withPhoneSheet(confirmationRequired: Boolean, check: (UpdateDataBottomSheet) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val server = startLocalBackEnd { exchange ->
            sent.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            // Every request gets 200: the phone path gets the phone update, customer paths get
            // CUSTOMER, any other path gets "{}".
            200 to when {
                exchange.requestURI.path.endsWith("/me/phone") -> """{"phone":"11912345678","confirmationRequired":$confirmationRequired}"""
                exchange.requestURI.path.startsWith("/ts/customers") -> CUSTOMER
                else -> "{}"
            }
        }
        try {
            // Both the REST client and the services Retrofit must use the local server, so each is
            // pointed at it.
            RestClient_.getInstance_(app).init(server.baseUrl())
            useServicesRetrofitAt(server.baseUrl())
            // The token is stored before the screen opens, so its calls go out signed in.
            GlobalContext.get().get<Prefs_>().accessToken().put("tok-1")
            val screen = Robolectric.buildActivity(MyDataActivity_::class.java).setup().get()
            // The test waits until the phone field has a click listener before tapping it.
            backEnd.waitFor { screen.findViewById<View>(R.id.register_phone_another_edit).hasOnClickListeners() }
            screen.findViewById<View>(R.id.register_phone_another_edit).performClick()
            // Runs the pending fragment transaction so the sheet can be found by its tag.
            ShadowLooper.idleMainLooper()
            check(screen.supportFragmentManager.findFragmentByTag("UpdateDataChangePhoneBottomSheet") as UpdateDataBottomSheet)
        } finally {
            server.stop(0)
        }
    }

    private companion object {
        /**
         * A HOME and a MOBILE phone, so tests can tell which one the sheet shows and which type is
         * sent.
         */
        const val CUSTOMER = """{"uuid":"u-1","email":"maria@example.com","person":{"name":"Maria","lastName":"Souza","gender":"F",
            "cpf":"52998224725","dateOfBirth":"1990-05-20","type":"NATURAL","preferences":[],"phones":[{"type":"HOME","number":"1132654321"},
            {"type":"MOBILE","number":"11987654321"}]},"options":[]}"""
    }
}
