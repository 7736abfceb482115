package talbetra.com.napps.ncard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.ncard.form.NcardForm
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.Profession
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.ncard.surprised.professionselector.NcardProfessionSelectorActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The nCard request form as the landing page opens it (status and form data extras): the first
 * step shows the customer's data, and the profession step's field opens the profession picker
 * with the form's professions and shows the profession the picker answers; the confirmed form
 * goes to the back end (a local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NcardFormScreensTest {

    @Test
    fun theFormShowsTheCustomersDataAndTakesThePickedProfession() {
        val app = RuntimeEnvironment.getApplication()
        val form = NcardFullForm(name = "Maria Souza", email = "maria@example.com",
            profession = listOf(Profession("7", "Engenheira")))
        val intent = Intent(app, NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED")
            .putExtra("EXTRA_NCARD_FULL_FORM_DATA", form)
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Maria Souza", activity.findViewById<EditText>(R.id.name_editText).text.toString())
        assertEquals("maria@example.com", activity.findViewById<EditText>(R.id.email_editText).text.toString())

        activity.onAddressDataChanged(NcardSelectedAddressData())
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.profession_editText).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NcardProfessionSelectorActivity_::class.java.name, picker.intent.component?.className)
        assertEquals(form.profession, (picker.intent.getSerializableExtra("ncard_form") as NcardForm).profession)
        Robolectric.buildActivity(NcardProfessionSelectorActivity_::class.java, picker.intent).setup()

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("profession_result_extra", Profession("9", "Professora")))
        assertEquals("Professora", activity.findViewById<EditText>(R.id.profession_editText).text.toString())
    }

    /** The confirmed form goes to the back end; an approved reply shows the feedback with the customer's name. */
    @Test
    fun theConfirmedFormIsSentAndTheApprovalShown() {
        val bodies = mutableListOf<String>()
        val server = serveForm(bodies) { 200 to """{"status":"APROVADA"}""" }
        try {
            val app = RuntimeEnvironment.getApplication()
            val activity = sendConfirmedForm(server)
            idleMainLooperUntil { activity.supportFragmentManager.findFragmentByTag("NcardFormSuccessFragment")?.view != null }
            assertTrue(bodies.toString(), bodies.any { it.startsWith("POST /ts/ncard/fullform") && it.contains("12345678909") })
            assertEquals(app.getString(R.string.ncard_full_form_feedback_message, "Maria Souza"),
                activity.findViewById<TextView>(R.id.username_message_textView).text.toString())
        } finally {
            server.stop(0)
        }
    }

    /** A failed send offers to try again, which sends the same form again. */
    @Test
    fun aFailedSendOffersToTryAgain() {
        val bodies = mutableListOf<String>()
        val server = serveForm(bodies) { 500 to "{}" }
        try {
            sendConfirmedForm(server)
            idleMainLooperUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleMainLooperUntil { bodies.size >= 2 }
            assertEquals(2, bodies.size)
            assertEquals(bodies[0], bodies[1])
        } finally {
            server.stop(0)
        }
    }

    /** A local back end answering the form's POST with [reply] (status and body), noting each. */
    private fun serveForm(bodies: MutableList<String>, reply: () -> Pair<Int, String>): HttpServer = startLocalBackEnd { exchange ->
        val sent = exchange.requestURI.path == "/ts/ncard/fullform"
        if (sent) bodies.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        if (sent) reply() else 200 to "{}"
    }

    /**
     * Opens the form with the app's ServicesRetrofit built against the local server, fills the
     * personal step and confirms.
     */
    private fun sendConfirmedForm(server: HttpServer): NCardFullFormActivity {
        val app = RuntimeEnvironment.getApplication()
        useServicesRetrofitAt(server.baseUrl())
        val intent = Intent(app, NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED")
            .putExtra("EXTRA_NCARD_FULL_FORM_DATA", NcardFullForm(name = "Maria Souza"))
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza", cpf = "12345678909"))
        activity.onConfirmationDataChanged(NcardSelectedOptionsData())
        return activity
    }
}
