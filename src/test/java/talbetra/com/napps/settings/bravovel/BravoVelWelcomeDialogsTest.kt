/*
 * Robolectric tests for the onboarding's presentation and congratulation pages, the loading dialog
 * shown while a question's answer is sent, and the home screen's update recommendation sheet. For
 * openOnboarding, LocalBackEndRule serves QUESTIONS and records each request; after each test it
 * stops its server and points RestClient_ back at the app's own address. The loading-dialog test
 * instead starts its own server, whose handler blocks on a latch so the dialog can be checked
 * before any reply comes. Every controller built goes into opened for teardown, pages are found by
 * type in the onboarding's fragment manager, and started activities are read, and removed, from
 * the shadow application's queue.
 */
package talbetra.com.napps.settings.bravovel

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bravovel.BravoVelPresentationFragment
import app.bravovel.CongratulationFragment
import app.menu2.LoadingDialog
import app.updatenotice.RecommendUpdateDialog
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceGridType
import br.com.talbetra.bravovel.domain.model.PreferenceType
import br.com.talbetra.bravovel.domain.model.PreferenceTypeProperties
import br.com.talbetra.bravovel.domain.model.Preferences
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.home.v2.view.NewHomeFragment
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.useServicesRetrofitAt
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The onboarding's own pages (presentation and congratulation, as its pager opens them), the
 * loading dialog of a question's answer, and the home screen's update recommendation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BravoVelWelcomeDialogsTest {

    /**
     * JUnit finds rules through the getter, so the Rule annotation is aimed at it with get.
     */
    @get:Rule
    val backEnd = LocalBackEndRule()

    /** Screens opened here; they listen on the app's static event bus until they end. */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Both are getters, read again on each use, so they resolve against the current test's
     * application and Koin context.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<Prefs_>()

    @After
    fun closeScreens() {
        // Takes every screen opened by the test through pause, stop and destroy, in the order they
        // were opened.
        opened.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun presentationNamesTheStoreAndBeginMovesToTheFirstQuestion() {
        val onboarding = openOnboarding()
        val page = onboarding.page<BravoVelPresentationFragment>().requireView()
        // The expected title is the warning format filled with the app label in upper case under
        // the default locale.
        val warning = app.getString(R.string.preference_center_presentation_warning, app.getString(R.string.app_label).uppercase(Locale.getDefault()))
        assertEquals(warning, page.findViewById<TextView>(R.id.pref_center_textview_store_title).text.toString())

        // Begin must move the pager from the presentation (index 0) to the first question (index
        // 1).
        page.findViewById<View>(R.id.pref_center_button_begin).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, onboarding.viewPager.currentItem)
    }

    /** A presentation page whose view is recreated (detached and attached again) shows a new view that names the store. */
    @Test
    fun aRecreatedPresentationShowsANewViewNamingTheStore() {
        val onboarding = openOnboarding()
        val fragment = onboarding.page<BravoVelPresentationFragment>()
        val first = fragment.requireView()
        // Detaching and then attaching with commitNow destroys the fragment's view and creates it
        // again on the same instance.
        onboarding.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        onboarding.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val page = fragment.requireView()
        // Proves the view really was rebuilt, so the title check below reads the new view and not
        // the old one.
        assertNotSame(first, page)
        val warning = app.getString(R.string.preference_center_presentation_warning, app.getString(R.string.app_label).uppercase(Locale.getDefault()))
        assertEquals(warning, page.findViewById<TextView>(R.id.pref_center_textview_store_title).text.toString())
    }

    @Test
    fun presentationsNotNowAsksAndConfirmingEndsTheOnboarding() {
        // The first-access flag starts as true, so the check after confirming shows that the
        // confirm cleared it.
        prefs.fistAccess().put(true)
        val page = openOnboarding().page<BravoVelPresentationFragment>().requireView()
        page.findViewById<View>(R.id.pref_center_button_exit).performClick()
        // The dialog is read without idling, so it must already be showing when the exit click
        // returns.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.preference_center_message_cancel_answered), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, prefs.fistAccess().get())
        assertTheHomeScreenOpensInANewTask()
    }

    @Test
    fun congratulationMarksTheOnboardingDoneAndItsButtonOpensTheHomeScreen() {
        prefs.fistAccess().put(true)
        val onboarding = openOnboarding()
        // Jumps without animation to index 3, the last of the four pages: the congratulation.
        onboarding.viewPager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper()
        val page = onboarding.page<CongratulationFragment>().requireView()
        // The flag is already false when the page is shown, before its button is pressed.
        assertEquals(false, prefs.fistAccess().get())

        page.findViewById<View>(R.id.preference_center_congratulation_button).performClick()
        assertTheHomeScreenOpensInANewTask()
    }

    /** While a logged-in customer's answer is on its way the loading dialog shows; the reply takes it away. */
    @Test
    fun aQuestionShowsTheLoadingDialogUntilTheBackEndReplies() {
        val reply = CountDownLatch(1)
        // The handler holds every request for up to WAIT_MS until the latch opens, so the answer
        // stays in flight while the dialog is checked.
        val server = startLocalBackEnd { reply.await(WAIT_MS, TimeUnit.MILLISECONDS); 200 to """{"email":"ana@example.com","person":{"name":"Ana","preferences":[]}}""" }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            // A stored user name makes the customer count as logged in, so confirming sends the
            // answer to the back end.
            prefs.userName().put("Ana")
            val question = AllItemsBody(PreferenceType(id = "1", type = "marca", gridType = PreferenceGridType.LIST,
                properties = PreferenceTypeProperties(description = "Quais marcas você prefere?", title = "Marcas")),
                listOf(Preferences(id = "n", name = "Nike", value = "nike", type = "marca")))
            val intent = Intent(app, BravoVelActivity_::class.java).putExtra("mQuestion", question)
            val screen = Robolectric.buildActivity(BravoVelActivity_::class.java, intent).setup().also { opened.add(it) }.get()
            screen.fragment.requireView().findViewById<View>(R.id.preference_center_continue_button).performClick()
            // Lets the dialog's fragment transaction commit while the reply is still held back.
            ShadowLooper.idleMainLooper()
            val loading = screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") as LoadingDialog
            assertTrue(loading.requireDialog().isShowing)

            // Releases the held reply; the handler then answers with a customer that has no
            // preferences.
            reply.countDown()
            // Waits until the screen is finishing and the dialog fragment has been removed; the
            // assertion below reports a timeout.
            idleMainLooperUntil { screen.isFinishing && !loading.isAdded }
            assertFalse(loading.isAdded)
        } finally {
            // Opens the latch again in case an assertion failed first, so stop does not wait on a
            // blocked handler; counting down a latch already at zero does nothing.
            reply.countDown()
            server.stop(0)
        }
    }

    /** The home screen's recommendation (as its version check shows it) tells the back end's texts; "update" opens the store page. */
    @Test
    fun homesUpdateRecommendationShowsItsTextsAndUpdateOpensTheStorePage() {
        // Built with no intent, the same way a plain launch of the home activity would build it.
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().also { opened.add(it) }.get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as NewHomeFragment)
            .showRecommendationAlert(WeltaLorVersion("BLOCK", "Nova versão", "Atualize para seguir comprando", "2026-12-31", 1))
        // Lets the sheet's fragment transaction commit before it is looked up by its tag.
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.findFragmentByTag("RecommendedUpdateBottomSheetFragment") as RecommendUpdateDialog
        val view = sheet.requireView()
        assertEquals("Nova versão", view.findViewById<TextView>(br.com.talbetra.weltalor.R.id.recommended_communication_title_textView).text.toString())
        assertEquals("Atualize para seguir comprando", view.findViewById<TextView>(br.com.talbetra.weltalor.R.id.recommended_communication_description).text.toString())
        // The date is passed as year-month-day and must appear at the end of the complement as
        // day/month/year.
        assertTrue(view.findViewById<TextView>(br.com.talbetra.weltalor.R.id.recommended_communication_complement).text.endsWith("31/12/2026"))

        view.findViewById<View>(br.com.talbetra.weltalor.R.id.update_now_button).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so a later read would see
        // the next one.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The store page is a market URI with this app's package name as its id.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), next.data)
    }

    /** The onboarding as the home screen opens it, its questions served by the local back end. */
    private fun openOnboarding(): BravoVelTutorialActivity_ {
        // The back end must be serving before ServicesRetrofit is replaced and the activity is
        // built, so the first load reaches it.
        useServicesRetrofitAt(backEnd.start("/ts/preference/allitems" to QUESTIONS).baseUrl())
        val onboarding = Robolectric.buildActivity(BravoVelTutorialActivity_::class.java,
            Intent(app, BravoVelTutorialActivity_::class.java)).setup().also { opened.add(it) }.get()
        // Waits for the pager to be built, and on timeout the failure message lists the paths
        // requested so far.
        backEnd.waitFor { onboarding.pagerAdapter != null }
        // One more idle so that the pager's page fragments are added before page() looks for them.
        ShadowLooper.idleMainLooper()
        return onboarding
    }

    /**
     * single() throws unless there is exactly one fragment of type T, so a missing page or a
     * duplicate one fails the test.
     */
    private inline fun <reified T : Fragment> BravoVelTutorialActivity_.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun assertTheHomeScreenOpensInANewTask() {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BottomNavigationActivity_::class.java.name, next.component?.className)
        // Masking keeps only these two flags, so other flags on the intent do not affect the
        // comparison.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, next.flags and flags)
    }

    /**
     * Two questions, so the onboarding has four pages: the presentation, tamanho, marca and the
     * congratulation.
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
