/*
 * Checks each nCard form step's validation through the real activity. open builds the form with
 * pre-approved status and given data, and next presses a step's button and drains the looper.
 * error reads a TextInputLayout's error, and shown tells whether a tagged step fragment is
 * visible. Steps before the one under test are passed by calling the activity's data-changed
 * callbacks. In the paragraph test, remote config defaults are written and read back before the
 * form opens.
 */
package talbetra.com.napps.ncard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import br.com.talbetra.ncard.form.BirthState
import br.com.talbetra.ncard.form.MaritalStatus
import br.com.talbetra.ncard.form.Nationality
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.form.Occupation
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.form.RgIssuer
import br.com.talbetra.ncard.form.StateIssuer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.waitFor

/**
 * The nCard form's own steps as the landing page opens the form (status and form data extras):
 * each step's next button has its presenter check every field, marking the invalid ones and staying,
 * and goes on once all are valid; the confirmation step shows the remote config's paragraphs, whose
 * link opens the document.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NcardFormStepsTest {

    /**
     * Robolectric's application, used for intents and for the expected error string.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun open(form: NcardFullForm = NcardFullForm()): NCardFullFormActivity {
        val intent = Intent(app, NCardFullFormActivity::class.java)
            .putExtra("EXTRA_NCARD_STATUS", "PRE_APPROVED").putExtra("EXTRA_NCARD_FULL_FORM_DATA", form)
        return Robolectric.buildActivity(NCardFullFormActivity::class.java, intent).setup().get()
    }

    /**
     * Drains the main looper after the click so validation marks and fragment transactions are
     * applied before the assertions.
     */
    private fun NCardFullFormActivity.next(button: Int) {
        findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Null when no error is set, which is how a valid field is told apart.
     */
    private fun NCardFullFormActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    /**
     * False both when no fragment has the tag and when it is added but not visible.
     */
    private fun NCardFullFormActivity.shown(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    @Test
    fun thePersonalStepMarksItsInvalidFieldsAndGoesOnOnceAllAreValid() {
        // Each choice list starts with an empty entry, which the spinners show first and which
        // should count as nothing chosen; the second entry is the real choice. Rg, birth city and
        // mother's name are left out.
        val activity = open(NcardFullForm(name = "Maria Souza", email = "maria@example.com", cpf = "52998224725", cellphone = "11987654321",
            rgIssuer = listOf(RgIssuer("", ""), RgIssuer("1", "SSP")), stateIssuer = listOf(StateIssuer("", ""), StateIssuer("SP", "SP")),
            maritalStatus = listOf(MaritalStatus("", ""), MaritalStatus("1", "Solteira")),
            nationality = listOf(Nationality("", ""), Nationality("1", "Brasileira")), birthState = listOf(BirthState("", ""), BirthState("SP", "SP"))))
        val invalid = app.getString(R.string.error_invalid_field)

        activity.next(R.id.personal_next_button)
        assertEquals(invalid, activity.error(R.id.rg_textInputLayout))
        assertEquals(invalid, activity.error(R.id.mother_full_name_textInputLayout))
        // The spinner's selected view is itself a TextInputLayout, so a spinner's error is read
        // from it.
        assertEquals(invalid, (activity.findViewById<Spinner>(R.id.rg_issuer_spinner).selectedView as TextInputLayout).error?.toString())
        // A field given in the form carries no error.
        assertNull(activity.error(R.id.name_textInputLayout))
        assertTrue(activity.shown("NcardFormPersonalFragment"))

        activity.findViewById<EditText>(R.id.rg_editText).setText("123456789")
        activity.findViewById<EditText>(R.id.birth_city_editText).setText("Campinas")
        activity.findViewById<EditText>(R.id.mother_full_name_editText).setText("Ana Souza")
        // Index 1 picks the non-empty entry in each list.
        for (spinner in listOf(R.id.rg_issuer_spinner, R.id.rg_issuer_state_spinner, R.id.marital_status_spinner, R.id.nationality_spinner, R.id.birth_state_spinner)) {
            activity.findViewById<Spinner>(spinner).setSelection(1)
        }
        activity.next(R.id.personal_next_button)
        assertTrue(activity.shown("NcardFormAddressFragment"))
    }

    @Test
    fun theProfessionStepMarksItsInvalidFieldsAndGoesOnOnceAllAreValid() {
        initRemoteConfigDefaults()
        // The occupation list also starts with an empty entry, so the spinner begins with nothing
        // chosen.
        val activity = open(NcardFullForm(occupation = listOf(Occupation("", ""), Occupation("2", "Assalariada"))))
        // These callbacks pass the personal and address steps to reach the profession step.
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza"))
        activity.onAddressDataChanged(NcardSelectedAddressData())
        ShadowLooper.idleMainLooper()
        val invalid = app.getString(R.string.error_invalid_field)

        activity.next(R.id.profession_next_button)
        assertEquals(invalid, activity.error(R.id.profession_textInputLayout))
        assertEquals(invalid, activity.error(R.id.monthly_income_textInputLayout))
        assertTrue(activity.shown("NcardFormProfessionFragment"))

        activity.findViewById<Spinner>(R.id.occupation_spinner).setSelection(1)
        activity.findViewById<View>(R.id.profession_editText).performClick()
        // Answers the picker directly, with the profession under the extra key the form reads.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("profession_result_extra", Profession("9", "Professora")))
        activity.findViewById<EditText>(R.id.monthly_income_editText).setText("500000")
        activity.next(R.id.profession_next_button)
        assertTrue(activity.shown("NcardFormConfirmationFragment"))
    }

    @Test
    fun theConfirmationStepsParagraphLinkOpensItsDocument() {
        val remote = FirebaseRemoteConfig.getInstance()
        // No options, and one paragraph with a document link and an empty infoText.
        remote.setDefaultsAsync(mapOf<String, Any>("nCardOpenSea" to """{"confirmationPage":{"options":[],
            "paragraphs":[{"text":"Leia o contrato","documentLink":"https://www.example.com/contrato.pdf","infoText":""}]}}"""))
        // Waits until the stored value can be read back, checking the value itself rather than the
        // task.
        waitFor { remote.getString("nCardOpenSea").contains("paragraphs") }
        val activity = open()
        activity.onPersonalDataChanged(NcardSelectedPersonalData(name = "Maria Souza"))
        activity.onAddressDataChanged(NcardSelectedAddressData())
        activity.onProfessionalDataChanged(NcardSelectedProfessionData())
        ShadowLooper.idleMainLooper()

        val paragraph = activity.findViewById<TextView>(R.id.info_textView)
        assertEquals("Leia o contrato", paragraph.text.toString())
        // With empty infoText the paragraph should have no info button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.info_imageButton).visibility)
        paragraph.performClick()
        // Clicking the paragraph should start an activity whose data is the paragraph's
        // documentLink.
        assertEquals("https://www.example.com/contrato.pdf", shadowOf(activity).nextStartedActivity.dataString)
    }
}
