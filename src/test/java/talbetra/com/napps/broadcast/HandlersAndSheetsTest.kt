/*
 * Opens screens and sheets the way the app opens them and fires the app's own senders: the store
 * config applier, the notification badge and StyleManager.update. Each test then checks that the
 * open screen reacted. It also drives the pickup-store, code-sheet, voice-search and postal-code
 * flows against local servers. Tests that need a back end point the services Retrofit at a
 * LocalBackEndRule server or at their own, then wait on the views with waitFor. StyleManager's
 * static styles are saved when the test instance is built and put back after each test, because
 * one test replaces them.
 */
package talbetra.com.napps.broadcast

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceGridType
import br.com.talbetra.bravovel.domain.model.PreferenceType
import br.com.talbetra.bravovel.domain.model.PreferenceTypeProperties
import br.com.talbetra.bravovel.domain.model.Preferences
import br.com.talbetra.feature_pickup_store.presentation.PickupStoreActivity
import br.com.talbetra.model.config.Styles
import br.com.talbetra.model.ui.Property
import br.com.talbetra.postalcode.PostalCodeModule
import br.com.talbetra.postalcode.update.UpdatePostalCodeBottomSheetFragment
import br.com.talbetra.ui.custom.manager.StyleManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import storeconfig.StoreConfigApplier
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.loadKoinToMessageCenter
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myaddress.MyAddressActivity_
import talbetra.com.napps.settings.bravovel.BravoVelActivity_
import talbetra.com.napps.settings.bravovel.BravoVelTutorialActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.waitFor
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The app's receivers, each reached by the app's own sender while its screen is open; screens and sheets opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class HandlersAndSheetsTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** StyleManager keeps the styles in a static field; each test leaves it as it found it. */
    private val styles = StyleManager::class.java.getDeclaredField("sStyleable").apply { isAccessible = true }
    /**
     * Read when the test instance is built, before any test body runs.
     */
    private val stylesBefore = styles.get(null)

    @After fun restoreStyles() = styles.set(null, stylesBefore)

    /** StoreConfigBroadcastReceiver: a new store config that turns the tutorial on is put into effect, and the open home screen opens it. */
    @Test
    fun aNewStoreConfigReachesTheOpenHomeScreen() {
        // The home screen is opened first, so it is already open when the new config is applied.
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        // Stores a config with only the bravoVel toggle enabled, before the application's config
        // is applied.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig().put("""{"configuration":{"app":{"toggle":{"android":{"bravoVel":{"enabled":true}}}}}}""")

        KoinJavaComponent.get<StoreConfigApplier>(StoreConfigApplier::class.java).apply(CustomApplication.getInstance().storeConfig!!)
        // Runs the main looper so the broadcast, and the screen it opens, are handled before the
        // assert.
        ShadowLooper.idleMainLooper()
        assertEquals(BravoVelTutorialActivity_::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /** NotificationToggleBroadcastReceiver: the application's badge broadcast redraws the "more" tab with the inbox's unread count. */
    @Test
    fun theNotificationBadgeBroadcastRedrawsTheMoreTab() {
        // A var the fake inbox reads on each count call; it is 0 while the home opens and 2 when
        // the badge is updated.
        var unread = 0
        loadKoinToMessageCenter(object : InboxMessageManager {
            override fun getMessages() = emptyList<InboxMessage>(); override fun getUnreadMessageCount() = unread
            override fun setMessageRead(messageId: String) {}; override fun deleteMessage(messageId: String) {} })
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        unread = 2

        // After the looper is idled below, the more tab's badge is expected to read the new count,
        // 2.
        CustomApplication.getInstance().updateNotificationBadge()
        ShadowLooper.idleMainLooper()
        assertEquals("2", home.findViewById<View>(R.id.more_nav).findViewById<TextView>(R.id.badge_bottom_menu)?.text?.toString())
    }

    /** UpdateBroadcastReceiver: new styles from StyleManager reach the styled views of an open screen. */
    @Test
    fun newStylesRestyleTheOpenScreensToolbar() {
        val screen = Robolectric.buildActivity(MyAddressActivity_::class.java, MyAddressActivity_.IntentBuilder(app).get()).setup().get()
        // The toolbar starts visible, so the GONE below can only come from the update.
        assertEquals(View.VISIBLE, screen.mToolbar.visibility)

        val toolbarStyle = app.getString(R.string.style_toolbar_default)
        // Replaces the styles with one entry: the default toolbar style set to visibility gone.
        StyleManager.update(Styles().apply { stylesList = hashMapOf(toolbarStyle to listOf(Property("visibility", "gone"))) }, emptyList(), app)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, screen.mToolbar.visibility)
    }

    /** NearestStoresFragment: the pickup-store screen's first page lists the back end's stores near the checkout's postal code. */
    @Test
    fun theNearestStoresPageListsTheStoresNearThePostalCode() {
        // One store, 1.5 km away, on Rua Nova; the wait ends once that street shows anywhere on
        // screen.
        val activity = openPickupStores("/ts/pickupstore/stores" to """[{"id":7,"address":{"street":"Rua Nova","number":"10",
            "district":"Boa Vista","city":"Recife","state":"PE","zipCode":"50050000"},"openingHours":{},"distanceInKm":1.5}]""")
        backEnd.waitFor { shownTexts(activity.window.decorView).any { "Rua Nova" in it } }
        // A request must carry the checkout's postal code as zipCode; the failure message lists
        // every path requested.
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/ts/pickupstore/stores?zipCode=50050000") })
    }

    /** OtherStoresFragment: with no store near, "more stores" turns to the other stores page, which offers the back end's only state. */
    @Test
    fun withNoStoreNearTheOtherStoresPageOffersTheBackEndsState() {
        // No stores near, and a location tree with the single state PE.
        val activity = openPickupStores("/ts/pickupstore/stores" to "[]",
            "/ts/pickupstore/location" to """{"states":[{"abbreviation":"PE","cities":[{"name":"Recife","districts":["Boa Vista"]}]}]}""")
        val nearest = activity.findViewById<View>(R.id.nearest_store_container_message)
        // The empty message's action button is clicked only once the message is shown; the click
        // turns to the other stores page.
        backEnd.waitFor { nearest.isShown }
        nearest.findViewById<View>(R.id.empty_view_action_button).performClick()
        // The state combo box may not exist until that page is shown, hence the null check.
        backEnd.waitFor { activity.findViewById<View>(R.id.state_combo_box)?.let { texts(it).contains("PE") } == true }
    }

    /** The pickup-store screen as the checkout opens it for 50050000, against a local back end with [routes]. */
    private fun openPickupStores(vararg routes: Pair<String, String>): PickupStoreActivity {
        // Points the services Retrofit at the rule's server before the screen opens, so the
        // screen's first requests go there.
        useServicesRetrofitAt(backEnd.start(*routes).baseUrl())
        val intent = Intent(app, PickupStoreActivity::class.java).putExtra(PickupStoreActivity.EXTRA_POSTAL_CODE, "50050000")
        return Robolectric.buildActivity(PickupStoreActivity::class.java, intent).setup().get()
    }

    /**
     * OTPAuthenticationBottomSheetDialog: a reset the back end answers with "code required" opens the sheet, whose channel asks
     * for the code; the sheet then shows a field for each digit, drawn as the code view's reset draws them.
     */
    @Test
    fun aResetThatNeedsACodeOffersTheChannelWhichAsksForTheCodeAndShowsItsFields() {
        // A thread-safe list, because the server handler runs off the test thread while the test
        // reads the list.
        val requests = CopyOnWriteArrayList<String>()
        // Any path ending in /reset/password answers 401 with otp.required, six digits and an SMS
        // channel. Every other path answers 200 with an expiry one minute ahead and a masked
        // phone.
        val server = startLocalBackEnd { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.reader().readText()
            if (exchange.requestURI.path.endsWith("/reset/password")) 401 to """{"errorCode":"otp.required","numberOfDigits":6,"activeChannels":[{"channel":"SMS","template":"reset"}]}"""
            else 200 to """{"exp":${System.currentTimeMillis() + 60_000},"phone":"(81) 9****-1234"}"""
        }
        // This server is not the rule's, so finally stops it even when an assert fails.
        try {
            useServicesRetrofitAt(server.baseUrl())
            val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
            login.findViewById<EditText>(R.id.edt_user).setText("maria@example.com")
            // Forgot password, with the user field filled in, sends the reset that the server
            // refuses with otp.required.
            login.findViewById<View>(R.id.btn_forgot).performClick()
            waitFor({ "no code sheet; requests: $requests" }) { login.otpDialog?.view != null }
            val channels = login.otpDialog!!.requireView().findViewById<ViewGroup>(R.id.buttons_layout)
            // One button per active channel, its text the otp_button_text string for SMS,
            // upper-cased.
            assertEquals(listOf(login.getString(R.string.otp_button_text, "SMS").uppercase()), texts(channels))
            channels.getChildAt(0).performClick()
            waitFor({ "no code asked; requests: $requests" }) { requests.any { it.startsWith("/otp/generate") } }
            // Exactly one code request is allowed, and its path and body must name both the user
            // and the template.
            requests.single { it.startsWith("/otp/generate") }.let { assertTrue(it, "maria@example.com" in it && "reset" in it) }
            val fields = login.otpDialog!!.requireView().findViewById<ViewGroup>(R.id.layout_otp_code)
            // Six fields, one per digit of numberOfDigits in the reset answer.
            waitFor({ "no code fields" }) { fields.isShown && fields.childCount == 6 }
            // The fill colour of the default code field drawable; each of the six fields must be a
            // GradientDrawable with that colour.
            val reset = (login.getDrawable(R.drawable.bg_otp_code_edit_text_default) as GradientDrawable).color!!.defaultColor
            assertTrue((0 until 6).map { fields.getChildAt(it).background }.all { it is GradientDrawable && it.color?.defaultColor == reset })
        } finally {
            server.stop(0)
        }
    }

    /** VoiceSearchFragment: in a preference question, the mic asks for speech and the phrase heard fills the search field. */
    @Test
    fun thePhraseHeardFillsTheQuestionsSearchField() {
        // A list-grid brand question with one choice, passed under mQuestion.
        val question = AllItemsBody(PreferenceType(id = "1", type = "marca", gridType = PreferenceGridType.LIST, properties = PreferenceTypeProperties(
            description = "Quais marcas?", title = "Marcas")), listOf(Preferences(id = "n", name = "Nike", value = "nike", type = "marca")))
        val controller = Robolectric.buildActivity(BravoVelActivity_::class.java,
            Intent(app, BravoVelActivity_::class.java).putExtra("mQuestion", question)).setup()
        try {
            val activity = controller.get()
            activity.findViewById<View>(R.id.custom_search_mic).performClick()
            val asked = shadowOf(activity).nextStartedActivityForResult
            // The mic starts the platform speech recogniser for a result.
            assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.action)
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("nike air", "nique")))
            assertEquals("nike air", activity.findViewById<EditText>(R.id.custom_search_text).text.toString())
        } finally {
            // Torn down in finally so the screen is destroyed even when an assert fails.
            controller.pause().stop().destroy()
        }
    }

    /** UpdatePostalCodeBottomSheetFragment: the home's postal code opens the sheet, whose field is labelled (whole and readable on a phone), and a code applied there is what the home shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPostalCodeAppliedInTheSheetIsShownOnTheHome() {
        // The config turns on the postalCodePromotion toggle, and the server answers the
        // eligibility and zip code lookups for 01310100.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig().put("""{"configuration":{"app":{"toggle":{"android":{"postalCodePromotion":{"enabled":true}}}}}}""")
        useServicesRetrofitAt(backEnd.start("/ts/promotion/freeshipping/01310100/eligible" to """{"eligible":true}""", "/ts/zipcode" to
            """[{"postalCode":"01310100","street":"Avenida Paulista","neighborhood":"Bela Vista","city":"São Paulo","state":"SP","ibgeCode":3550308}]""").baseUrl())
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        // Lets the home finish its posted work before the module is looked up and clicked.
        ShadowLooper.idleMainLooper()
        val module = home.findViewById<PostalCodeModule>(R.id.postal_code_module)
        module.performClick()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The sheet is found by its TAG in the nav host's child fragment manager.
        val sheet = host.childFragmentManager.findFragmentByTag(UpdatePostalCodeBottomSheetFragment.TAG)!!.requireView()
        val label = sheet.findViewById<TextView>(R.id.update_postal_code_close_label_textView)
        assertEquals(listOf(app.getString(R.string.hint_postal_code)), texts(label))
        // The label must be one laid-out line no wider than the label itself, at the phone size
        // set by the qualifiers.
        assertTrue("the label is not shown whole", label.isShown && label.layout.lineCount == 1 && label.layout.getLineWidth(0) <= label.width)
        assertReads("the postal code's label", textContrast(label))
        sheet.findViewById<EditText>(R.id.update_postal_code_close_editText).setText("01310100")
        sheet.findViewById<View>(R.id.update_postal_code_close_apply_button).performClick()
        // The home is expected to show the code with a hyphen, 01310-100, inside
        // label_postal_code_set.
        val shown = app.getString(R.string.label_postal_code_set, "01310-100")
        backEnd.waitFor { module.findViewById<TextView>(R.id.postal_code_description_textView).text.toString() == shown }
        assertEquals("01310-100", module.postalCode())
    }
}
