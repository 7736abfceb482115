/*
 * Exercises the nCard full-form activity and landing page under Robolectric. The form opens with
 * status and NcardFullForm extras, and steps are skipped by calling the activity's data-changed
 * callbacks. The profession picker, confirmation options, info bottom sheet and feedback page are
 * driven through their views. Network calls go to local HTTP servers, started per test through
 * serveForm or through the LocalBackEndRule, and ServicesRetrofit is repointed at them before each
 * activity is built. Remote config defaults supply the confirmation and feedback texts, and tests
 * poll the main looper or the server because replies arrive on other threads.
 */
package talbetra.com.napps.ncard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.ncard.form.AddressState
import br.com.talbetra.ncard.form.NcardForm
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.form.Profession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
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
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The nCard request form as the landing page opens it (status and form data extras): the first
 * step shows the customer's data, and the profession step's field opens the profession picker
 * with the form's professions and shows the profession the picker answers; the confirmed form
 * goes to the back end (a local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NcardFormScreensTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    @Test
    fun theFormShowsTheCustomersDataAndTakesThePickedProfession() {
        val app = RuntimeEnvironment.getApplication()
        val form = NcardFullForm(name = "Maria Souza", email = "maria@example.com",
            profession = listOf(Profession("7", "Engenheira")))
        val intent = Intent(app, NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED")
            .putExtra("EXTRA_NCARD_FULL_FORM_DATA", form)
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        // Lets the first step bind the extra's data before its fields are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Maria Souza", activity.findViewById<EditText>(R.id.name_editText).text.toString())
        assertEquals("maria@example.com", activity.findViewById<EditText>(R.id.email_editText).text.toString())

        // Skips the address step with an empty address, reaching the profession step without
        // filling anything.
        activity.onAddressDataChanged(NcardSelectedAddressData())
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.profession_editText).performClick()
        // The picker is started for a result, and its intent carries the form so it can list the
        // form's professions.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NcardProfessionSelectorActivity_::class.java.name, picker.intent.component?.className)
        assertEquals(form.profession, (picker.intent.getSerializableExtra("ncard_form") as NcardForm).profession)
        // Builds the picker from the very intent the form sent, so its rows come from what the
        // form passed.
        val selector = Robolectric.buildActivity(NcardProfessionSelectorActivity_::class.java, picker.intent).setup().get()
        val rows = selector.findViewById<ListView>(R.id.profession_selector_list)
        // ListView rows aren't created under Robolectric until populateItems, so texts and
        // getChildAt(0) would see no rows before it.
        shadowOf(rows).populateItems()
        assertEquals(listOf("Engenheira"), texts(rows))
        rows.performItemClick(rows.getChildAt(0), 0, 0)

        // Picking a row should finish the picker with RESULT_OK, and the form must have asked with
        // request code 388 for the result to come back to it.
        assertEquals(listOf(true, Activity.RESULT_OK, 388), listOf(selector.isFinishing, shadowOf(selector).resultCode, picker.requestCode))
        // Robolectric doesn't pass results between activities on its own, so the picker's result
        // is fed to the form by hand.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        assertEquals("Engenheira", activity.findViewById<EditText>(R.id.profession_editText).text.toString())
    }

    /** The confirmed form goes to the back end; an approved reply shows the feedback with the customer's name. */
    @Test
    fun theConfirmedFormIsSentAndTheApprovalShown() {
        val bodies = CopyOnWriteArrayList<String>()
        // Only the form's path is given this approved reply; serveForm answers other paths itself.
        val server = serveForm(bodies) { 200 to """{"status":"APROVADA"}""" }
        try {
            val app = RuntimeEnvironment.getApplication()
            val activity = sendConfirmedForm(server)
            // Waits for the success fragment's view, which exists only after the reply has been
            // handled on the main thread.
            idleMainLooperUntil { activity.supportFragmentManager.findFragmentByTag("NcardFormSuccessFragment")?.view != null }
            // Each entry starts with method and path, so this checks a POST reached the form path
            // carrying the cpf set in sendConfirmedForm.
            assertTrue(bodies.toString(), bodies.any { it.startsWith("POST /ts/ncard/fullform") && it.contains("12345678909") })
            // The expected message formats the feedback string resource with the name from the
            // personal data.
            assertEquals(app.getString(R.string.ncard_full_form_feedback_message, "Maria Souza"),
                activity.findViewById<TextView>(R.id.username_message_textView).text.toString())
        } finally {
            server.stop(0)
        }
    }

    /** A failed send offers to try again, which sends the same form again. */
    @Test
    fun aFailedSendOffersToTryAgain() {
        val bodies = CopyOnWriteArrayList<String>()
        // Every send fails with 500.
        val server = serveForm(bodies) { 500 to "{}" }
        try {
            sendConfirmedForm(server)
            // The failure should appear as a dialog; ShadowDialog keeps the latest one shown.
            idleMainLooperUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The positive button is the try-again action, which should send again.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleMainLooperUntil { bodies.size >= 2 }
            assertEquals(2, bodies.size)
            // Both entries, method, path and body alike, must match, so the retry resends the same
            // form unchanged.
            assertEquals(bodies[0], bodies[1])
        } finally {
            server.stop(0)
        }
    }

    /** After the login, a customer the back end says is approved sees the feedback page with their name; its button closes the flow. */
    @Test
    fun anApprovedCustomerSeesTheFeedbackWithTheirName() {
        // Texts first, so the feedback title template with its {user} placeholder is there when
        // the page builds it.
        useOpenSeaTexts()
        // The preapproved reply reports APPROVED status, and the customer reply supplies the name
        // that replaces {user} in the title.
        useServicesRetrofitAt(backEnd.start("/ts/ncard/preapproved" to """{"preApproved":false,"ncardStatus":"APPROVED"}""",
            "/ts/ncard/customer" to """{"name":"Maria Souza"}""").baseUrl())
        val page = Robolectric.buildActivity(NcardLandingpageActivity::class.java).setup().get()
        page.findViewById<View>(R.id.ncard_opensea_landingpage_button).performClick()
        // Answers the activity the button started with RESULT_OK, as a finished login would, which
        // should set off the back-end calls.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())

        // A nullable lookup, since the feedback title exists only after both replies are handled;
        // the rule's waitFor polls until it appears.
        backEnd.waitFor { page.findViewById<TextView?>(R.id.ncard_opensea_feedback_title) != null }
        // The expected title is the remote template with {user} replaced by the served name.
        assertEquals("Parabéns, Maria Souza!", page.findViewById<TextView>(R.id.ncard_opensea_feedback_title).text.toString())
        page.findViewById<View>(R.id.ncard_opensea_feedback_button).performClick()
        // The feedback button should finish the landing page itself.
        assertTrue(page.isFinishing)
    }

    /** The address step shows the form's address and, with it valid, goes on to the profession step. */
    @Test
    fun theAddressStepShowsTheAddressAndGoesOnToTheProfession() {
        // The postal code is given as eight bare digits; the field should show it with a hyphen
        // after the fifth digit.
        val form = NcardFullForm(addressState = listOf(AddressState("SP", "São Paulo")), postalCode = "01310100",
            streetName = "Avenida Paulista", addressNumber = "1000", district = "Bela Vista", city = "São Paulo")
        val intent = Intent(RuntimeEnvironment.getApplication(), NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED").putExtra("EXTRA_NCARD_FULL_FORM_DATA", form)
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        // Passes the personal step so the address fragment is shown and bound to the form's
        // address.
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza"))
        ShadowLooper.idleMainLooper()
        assertEquals("01310-100", activity.findViewById<EditText>(R.id.postal_code_editText).text.toString())
        assertEquals("Avenida Paulista", activity.findViewById<EditText>(R.id.street_name_editText).text.toString())

        activity.findViewById<View>(R.id.address_next_button).performClick()
        ShadowLooper.idleMainLooper()
        // The !! fails the test if the profession fragment was never added; isVisible checks it is
        // the step on screen.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NcardFormProfessionFragment")!!.isVisible)
    }

    /** The confirmation step lists the remote config's options and its button sends the form. */
    @Test
    fun theConfirmationStepShowsItsOptionsAndSendsTheForm() {
        val activity = openConfirmationStep()
        // Both the option's title and its description should appear among the confirmation
        // layout's texts.
        assertTrue(texts(activity.findViewById(R.id.confirmation_options_linearLayout)).containsAll(listOf("Seguro do cartão", "Proteção contra perda e roubo")))
        activity.findViewById<View>(R.id.confirmation_next_button).performClick()
        // Passes once the rule's server has recorded a request to the form path; start got no
        // pairs, so the rule's default replies are used.
        backEnd.waitFor { backEnd.requested.contains("/ts/ncard/fullform") }
    }

    /** An option's info button shows its text in a bottom sheet, which its back button closes. */
    @Test
    fun anOptionsInfoOpensInABottomSheet() {
        val activity = openConfirmationStep()
        // The first info button found is the only option's.
        activity.findViewById<View>(R.id.info_imageButton).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NcardConfirmationInfoBottomSheetFragment")!!
        // The sheet should show the option's infoText from the remote config JSON.
        assertEquals("O seguro cobre perda e roubo do cartão.", sheet.requireView().findViewById<TextView>(R.id.info_textView).text.toString())
        sheet.requireView().findViewById<View>(R.id.ncard_confirmation_back_button).performClick()
        ShadowLooper.idleMainLooper()
        // Closing should remove the sheet fragment, not just hide it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("NcardConfirmationInfoBottomSheetFragment"))
    }

    /** The nCard pages' texts as the remote config service delivers them. */
    private fun useOpenSeaTexts() {
        // setDefaultsAsync stores the JSON as the default for nCardOpenSea; nothing is fetched, so
        // the defaults are the values read.
        val remote = FirebaseRemoteConfig.getInstance()
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("nCardOpenSea" to """{"feedbackPage":{"title":"Parabéns, {user}!","buttonTitle":"Voltar"},
            "confirmationPage":{"options":[{"title":"Seguro do cartão","description":"Proteção contra perda e roubo","fieldName":"psa",
            "infoText":"O seguro cobre perda e roubo do cartão."}]}}"""))
        // The defaults are stored asynchronously and the screens read them as soon as they build,
        // so the task must complete first.
        waitFor { stored.isComplete }
    }

    /** The form at its confirmation step, the earlier steps given, sending to the local back end. */
    private fun openConfirmationStep(): NCardFullFormActivity {
        // Texts and server are both set before the activity is built.
        useOpenSeaTexts()
        useServicesRetrofitAt(backEnd.start().baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), NCardFullFormActivity::class.java).putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED")
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza"))
        activity.onAddressDataChanged(NcardSelectedAddressData())
        // Each callback passes one step, so three calls with empty data reach the confirmation
        // step.
        activity.onProfessionalDataChanged(NcardSelectedProfessionData())
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** A local back end answering the form's POST with [reply] (status and body), noting each. */
    private fun serveForm(bodies: MutableList<String>, reply: () -> Pair<Int, String>): HttpServer = startLocalBackEnd { exchange ->
        val sent = exchange.requestURI.path == "/ts/ncard/fullform"
        // Only form sends are recorded, with method, path and full body, so bodies.size counts
        // sends.
        if (sent) bodies.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        // Every other path gets 200 with an empty JSON object, so only the form's reply varies per
        // test.
        if (sent) reply() else 200 to "{}"
    }

    /**
     * Opens the form with the app's ServicesRetrofit built against the local server, fills the
     * personal step and confirms.
     */
    private fun sendConfirmedForm(server: HttpServer): NCardFullFormActivity {
        val app = RuntimeEnvironment.getApplication()
        // Before the activity is built, so its send reaches this server.
        useServicesRetrofitAt(server.baseUrl())
        val intent = Intent(app, NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED")
            .putExtra("EXTRA_NCARD_FULL_FORM_DATA", NcardFullForm(name = "Maria Souza"))
        val activity = Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
        // The test expects the personal data with a cpf, followed by the confirmation callback, to
        // send the form without any click.
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza", cpf = "12345678909"))
        activity.onConfirmationDataChanged(NcardSelectedOptionsData())
        return activity
    }
}
