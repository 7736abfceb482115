/*
 * Runs the product page under Robolectric against a local back end whose product reply has a
 * questions block spliced in. It then checks the module's last-question view and the activity that
 * its title starts.
 */
package br.com.talbetra.questionsanswers

import android.view.View
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.questionsanswers.QuestionsListingActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles

/** The product page's questions module, with the questions toggle on and the product reply's questions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class QuestionsModuleTest {

    @get:Rule val backEnd = LocalBackEndRule()

    /** The module shows the last answered question; its title opens the questions list with the product's questions. */
    @Test
    fun moduleShowsTheLastAnswerAndItsTitleOpensTheQuestions() {
        turnOnToggles("pdpQuestionsAnswers")
        // Ends in a comma so that, placed right after the reply's opening brace, it becomes the
        // first field of the product object; the second question has the later answer date.
        val questions = """"questionsDetail":{"productCode":"ABC-1234","totalQuestions":2,"productEnabled":true,"questions":[
            {"question":"Serve no 38?","questionCreatedAt":"2024-01-01T10:00","answer":"Sim","answerCreatedAt":"2024-01-02T10:00"},
            {"question":"É impermeável?","questionCreatedAt":"2024-02-01T10:00","answer":"Não","answerCreatedAt":"2024-02-03T10:00"}]},"""
        // The client is pointed at the local server before the page opens, so the product request
        // is served there.
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(backEnd.start("/ts/pdp" to PRODUCT_REPLY.replaceFirst("{", "{$questions")).baseUrl())
        val pdp = openProductPage("ABC-1234-01")
        val lastQuestion = pdp.findViewById<View>(R.id.questions_answers_last_question)
        // The reply arrives asynchronously, so the test polls until the view's first two texts are
        // the later question and its answer.
        backEnd.waitFor { texts(lastQuestion).take(2) == listOf("É impermeável?", "Não") }

        pdp.findViewById<View>(R.id.questions_answers_title_textView).performClick()
        // Robolectric records the intent that the click started; its target class and the
        // serialized questions extra are checked.
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(QuestionsListingActivity::class.java.name, opened.component?.className)
        assertEquals(2, (opened.getSerializableExtra("questionsDetails") as QuestionsDetailDomain).questions.size)
    }
}
