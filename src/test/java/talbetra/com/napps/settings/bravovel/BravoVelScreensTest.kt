/*
 * Robolectric tests that build the single-question screen and the onboarding screen, click through
 * them, and check what they show, what they send and when they finish. A question screen is built
 * from an AllItemsBody put under the "mQuestion" extra. The onboarding gets its questions from a
 * local HttpServer, which useServicesRetrofitAt puts behind the app's ServicesRetrofit before the
 * activity is built. Every controller built goes into opened so the After hook can tear it down,
 * and every local server is stopped in a finally block, even when an assertion fails.
 */
package talbetra.com.napps.settings.bravovel

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceGridType
import br.com.talbetra.bravovel.domain.model.PreferenceType
import br.com.talbetra.bravovel.domain.model.PreferenceTypeProperties
import br.com.talbetra.bravovel.domain.model.Preferences
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The preference center's two screens: one question opened from the question list (BravoVelActivity_,
 * with the "mQuestion" extra that BravoVelActivityBuilder writes), and the onboarding
 * (BravoVelTutorialActivity_, as the home screen opens it) that pages the back end's questions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BravoVelScreensTest {

    /** Screens opened here; both listen on the app's static event bus until they end. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Each screen is taken through pause, stop and destroy, in the order it was opened, so
        // none stays alive into the next test.
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun aQuestionShowsItsDescriptionAndOptionsAndConfirmCloses() {
        val activity = openQuestion()
        // Runs the main looper's due tasks so that the fragment's view has been filled before its
        // texts are read.
        ShadowLooper.idleMainLooper()
        val page = activity.fragment.requireView()
        // Printed so a failing assertion can be checked against what the page really showed.
        println("texts: ${texts(page)}")
        assertTrue(texts(page).contains("Quais marcas você prefere?"))
        assertTrue(texts(page).contains("Nike"))

        page.findViewById<View>(R.id.preference_center_continue_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    /** Back from the background, confirming still closes the question. */
    @Test
    fun aQuestionBackFromTheBackgroundStillClosesOnConfirm() {
        val activity = openQuestion()
        // The same controller goes to the background and back to resumed, so the confirm click
        // below lands on a restarted screen.
        opened.last().pause().stop().restart().start().resume()
        activity.fragment.requireView().findViewById<View>(R.id.preference_center_continue_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    /** A logged-in customer's answer goes to the back end; its reply closes the screen. */
    @Test
    fun aLoggedInCustomersConfirmSendsTheAnswerToTheBackEnd() {
        // The handler runs on the server's thread while the test reads on the main thread, so the
        // list must be safe for both threads.
        val requests = CopyOnWriteArrayList<String>()
        // Records method, path and body of each request and answers every one with the same
        // customer JSON, whatever the path.
        val server = startLocalBackEnd { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            200 to """{"email":"ana@example.com","person":{"name":"Ana","preferences":[{"type":"marca","values":[""],"storeId":"Store id"}]}}"""
        }
        try {
            val app = RuntimeEnvironment.getApplication()
            RestClient_.getInstance_(app).init(server.baseUrl())
            // The user name is stored before the screen is built; the test relies on it to make
            // the customer count as logged in.
            GlobalContext.get().get<Prefs_>().userName().put("Ana")
            val activity = openQuestion()
            activity.fragment.requireView().findViewById<View>(R.id.preference_center_continue_button).performClick()
            // idleMainLooperUntil never fails by itself; if WAIT_MS passes, the assertions below
            // report the failure.
            idleMainLooperUntil { activity.isFinishing }
            println("requests: $requests")
            // The request list is the failure message; the test passes only if some PUT to the
            // preferences path has a body that mentions "marca".
            assertTrue(requests.toString(), requests.any { it.startsWith("PUT /ts/customers/secure/me/preferences") && it.contains("marca") })
            assertTrue(activity.isFinishing)
        } finally {
            // A stop delay of 0 closes the server without waiting for exchanges still running.
            server.stop(0)
        }
    }

    @Test
    fun onboardingPagesTheBackEndsQuestionsBetweenPresentationAndCongratulation() {
        // The request list is not checked here, so a fresh empty one is passed.
        val server = serveQuestions(mutableListOf()) { 200 to QUESTIONS }
        try {
            val activity = openOnboarding(server)
            // pagerAdapter stays null until the questions have loaded and the pages are built.
            idleMainLooperUntil { activity.pagerAdapter != null }
            // Reversing the fragment stack gives the pager's order, and the expected types below
            // are written in that order.
            val pages = activity.pagerAdapter!!.state.fragmentStack.reversed()
            // With two questions in QUESTIONS: one presentation (0), one page per question (1, 1),
            // then the congratulation (2).
            assertEquals(listOf(0, 1, 1, 2), pages.map { it.type })
            // Indices 1 and 2 are the question pages, and they must keep the back end's order:
            // tamanho, then marca.
            assertEquals(listOf("tamanho", "marca"), pages.subList(1, 3).map { it.content!!.preferenceType.type })
            assertEquals(4, activity.viewPager.adapter!!.count)
        } finally {
            server.stop(0)
        }
    }

    /** A failed load tells the customer so; "try again" asks the back end again. */
    @Test
    fun onboardingThatFailsToLoadOffersToTryAgain() {
        val requests = CopyOnWriteArrayList<String>()
        // Every questions request gets a 500, so both the first load and the retry fail.
        val server = serveQuestions(requests) { 500 to "{}" }
        try {
            val app = RuntimeEnvironment.getApplication()
            openOnboarding(server)
            idleMainLooperUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.preference_center_error),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

            // The positive button is the retry; it must send one more questions request.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleMainLooperUntil { requests.size >= 2 }
            // Exactly two recorded loads: the first one and a single retry.
            assertEquals(2, requests.size)
        } finally {
            server.stop(0)
        }
    }

    /** A local back end answering the questions request with [reply] (status and body), noting each such request. */
    private fun serveQuestions(requests: MutableList<String>, reply: () -> Pair<Int, String>): HttpServer = startLocalBackEnd { exchange ->
        val asked = exchange.requestURI.path == "/ts/preference/allitems"
        // Only questions requests are recorded, so other calls made by the screen do not change
        // the count.
        if (asked) requests.add(exchange.requestURI.path)
        // Every other path gets a 200 with an empty JSON object.
        if (asked) reply() else 200 to "{}"
    }

    /**
     * Opens the onboarding as the home screen does, with the app's ServicesRetrofit built against the
     * local server.
     */
    private fun openOnboarding(server: HttpServer): BravoVelTutorialActivity_ {
        val app = RuntimeEnvironment.getApplication()
        // Must run before the activity is built, so Koin already holds the service aimed at the
        // local server.
        useServicesRetrofitAt(server.baseUrl())
        return Robolectric.buildActivity(BravoVelTutorialActivity_::class.java,
            Intent(app, BravoVelTutorialActivity_::class.java)).setup().also { opened.add(it) }.get()
    }

    private fun openQuestion(): BravoVelActivity_ {
        val app = RuntimeEnvironment.getApplication()
        val question = AllItemsBody(
            PreferenceType(id = "1", type = "marca", gridType = PreferenceGridType.LIST,
                properties = PreferenceTypeProperties(description = "Quais marcas você prefere?", title = "Marcas")),
            listOf(Preferences(id = "a", name = "Adidas", value = "adidas", type = "marca"),
                Preferences(id = "n", name = "Nike", value = "nike", type = "marca")))
        // The key must be "mQuestion", the extra that the question activity reads.
        val intent = Intent(app, BravoVelActivity_::class.java).putExtra("mQuestion", question)
        return Robolectric.buildActivity(BravoVelActivity_::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /**
     * QUESTIONS holds two questions: tamanho with MULTIPLE selection and SIMPLE grid, marca with
     * UNIQUE selection and LIST grid.
     */
    private companion object {
        const val QUESTIONS = """[
            {"preferenceType":{"id":"1","type":"tamanho","selectionType":"MULTIPLE","gridType":"SIMPLE",
             "properties":{"title":"Tamanhos","description":"Quais tamanhos você usa?"}},
             "preferences":[{"id":"38","code":38,"name":"38","value":"38","type":"tamanho"}]},
            {"preferenceType":{"id":"2","type":"marca","selectionType":"UNIQUE","gridType":"LIST",
             "properties":{"title":"Marcas","description":"Quais marcas você prefere?"}},
             "preferences":[{"id":"n","code":1,"name":"Nike","value":"nike","type":"marca"}]}]"""
    }
}
