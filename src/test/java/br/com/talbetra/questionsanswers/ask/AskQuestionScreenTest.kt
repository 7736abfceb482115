package br.com.talbetra.questionsanswers.ask

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import br.com.talbetra.questionsanswers.R
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * Asking a question as the product page's questions module opens the sheet (questions toggle on,
 * its button tapped): the question goes to the back end and the sheet's form gives way to the
 * feedback of the back end's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AskQuestionScreenTest {

    @Test
    fun aSentQuestionReachesTheBackEndAndShowsTheSuccessFeedback() {
        val sent = askOnTheProductPage(200)
        assertTrue("question in $sent", sent.single().contains("\"question\":\"Serve no pé largo?\""))
        assertTrue(sent.single().contains("\"createdBy\":\"ana@example.com\""))
    }

    /** The back end refusing the question shows the error feedback (try again) instead. */
    @Test
    fun aQuestionTheBackEndRefusesShowsTheErrorFeedback() {
        askOnTheProductPage(500)
    }

    /**
     * On a phone, the question and e-mail fields say what they are before anything is typed (their hints show whole),
     * and they, SEND QUESTION on its button and the error under a question left empty and an e-mail without its ending
     * read: 4.5:1 or more, as do a focused field's floated label and the e-mail's label floated in error over its text.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFieldsHintsTheSendButtonAndTheFieldsErrorsRead() = onTheSheet(200, mutableListOf()) { sheet ->
        for ((id, words) in listOf(R.id.ask_a_question_textInputLayout to R.string.hint_question, R.id.ask_a_question_email_textInputLayout to R.string.hint_email)) {
            val field = sheet.findViewById<TextInputLayout>(id)
            val edit = field.editText!!
            assertEquals(sheet.context.getString(words), field.hint?.toString())
            assertTrue("${field.hint} is not shown whole", field.isShown && edit.paint.measureText(field.hint.toString()) <= edit.width - edit.totalPaddingLeft - edit.totalPaddingRight)
            assertReads("${field.hint}", textContrast(edit, field.defaultHintTextColor!!.defaultColor))
            edit.requestFocus()
            assertReads("${field.hint} floated over the focused field", textContrast(edit, labelColor(field)))
        }
        val send = sheet.findViewById<ProgressButton>(R.id.send_question_button)
        assertReads("send question", textContrast(send.mTextButton))
        sheet.findViewById<EditText>(R.id.ask_a_question_email_editText).setText("ana@example")
        send.performClick()
        ShadowLooper.idleMainLooper()
        for (field in listOf(R.id.ask_a_question_textInputLayout, R.id.ask_a_question_email_textInputLayout)) {
            val error = sheet.findViewById<ViewGroup>(field).descendants.filterIsInstance<TextView>()
                .single { it.text.toString() == sheet.context.getString(R.string.error_invalid_field) }
            assertReads(sheet.resources.getResourceEntryName(field), textContrast(error))
        }
        val email = sheet.findViewById<TextInputLayout>(R.id.ask_a_question_email_textInputLayout)
        assertReads("${email.hint} floated over ${email.editText!!.text} in error", textContrast(email.editText!!, labelColor(email)))
    }

    /** The colour [field]'s floated label (which the layout draws itself) has now. */
    private fun labelColor(field: TextInputLayout) =
        TextInputLayout::class.java.getDeclaredMethod("getHintCurrentCollapsedTextColor").apply { isAccessible = true }.invoke(field) as Int

    /** Opens the sheet from the product page, asks, waits on the feedback matching [status]; the question bodies sent. */
    private fun askOnTheProductPage(status: Int): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val sent = CopyOnWriteArrayList<String>()
        onTheSheet(status, sent) { sheet ->
            sheet.findViewById<EditText>(R.id.ask_a_question_editText).setText("Serve no pé largo?")
            sheet.findViewById<EditText>(R.id.ask_a_question_email_editText).setText("ana@example.com")
            sheet.findViewById<View>(R.id.send_question_button).performClick()

            val feedback = app.getString(if (status == 200) R.string.feedback_label_success else R.string.feedback_label_error)
            val description = sheet.findViewById<TextView>(R.id.questions_answers_description_textView)
            waitFor({ "sent: $sent; shown: ${description.text}" }) { description.text.toString() == feedback }
            assertEquals(View.VISIBLE, description.visibility)
            assertEquals(View.INVISIBLE, sheet.findViewById<View>(R.id.send_question_button).visibility)
        }
        return sent.toList()
    }

    /** Runs [use] on the sheet opened from the product page against a back end that answers a question with [status], its body added to [sent]. */
    private fun onTheSheet(status: Int, sent: MutableList<String>, use: (View) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val server = startLocalBackEnd { exchange ->
            when (exchange.requestURI.path) {
                "/ts/pdp" -> 200 to PRODUCT_REPLY
                "/ts/reviews/questions" -> status to "".also { sent.add(exchange.requestBody.reader().readText()) }
                else -> 200 to "{}"
            }
        }
        try {
            KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
                .put("""{"configuration":{"app":{"toggle":{"android":{"pdpQuestionsAnswers":{"enabled":true}}}}}}""")
            RestClient_.getInstance_(app).init(server.baseUrl())
            useServicesRetrofitAt(server.baseUrl())
            val page = openProductPage("ABC-1234-01")
            waitFor { page.product != null }
            page.findViewById<View>(R.id.ask_a_question_button).performClick()
            waitFor { page.supportFragmentManager.findFragmentByTag("AskQuestionBottomSheetFragment")?.view != null }
            use(page.supportFragmentManager.findFragmentByTag("AskQuestionBottomSheetFragment")!!.requireView())
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }
}
