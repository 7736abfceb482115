package talbetra.com.napps.broadcast

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import br.com.talbetra.feature_pickup_store.presentation.PickupStoreActivity
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType
import br.com.talbetra.otpauthentication.uimodel.OTPChannel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.postalcode.model.PostalCodeStatus
import br.com.talbetra.postalcode.update.UpdatePostalCodeBottomSheetFragment
import br.com.talbetra.postalcode.update.UpdatePostalCodeContract
import br.com.talbetra.user.UserRepository
import com.google.android.material.textfield.TextInputLayout
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/** The rules and error paths under the postal code sheet, the nearest pickup stores and the OTP code sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PostalCodeAndStoresRulesTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** UpdatePostalCodePresenter.handleStatus: an invalid code wins over a change, and a first change over a plain one. */
    @Test
    fun anInvalidCodeWinsAndAFirstChangeComesBeforeAChange() {
        val presenter = GlobalContext.get().get<UpdatePostalCodeContract.Presenter> { parametersOf(UpdatePostalCodeBottomSheetFragment()) }
        assertEquals(PostalCodeStatus.ILLEGIBLE, presenter.handleStatus(wasEmpty = true, isValid = false, isChanged = true))
        assertEquals(PostalCodeStatus.FIRST_CHANGED, presenter.handleStatus(wasEmpty = true, isValid = true, isChanged = true))
        assertEquals(PostalCodeStatus.CHANGED, presenter.handleStatus(wasEmpty = false, isValid = true, isChanged = true))
        assertEquals(PostalCodeStatus.ROLL_BACK, presenter.handleStatus(wasEmpty = true))
        assertEquals(PostalCodeStatus.NOTHING, presenter.handleStatus(wasEmpty = false))
    }

    /** An incomplete code marks the sheet's field, and neither eligibility nor address is asked. */
    @Test
    fun anIncompletePostalCodeMarksTheFieldAndAsksNothing() {
        useServicesRetrofitAt(backEnd.start().baseUrl())
        val sheet = showPostalCodeSheet(automatic = false)
        applyPostalCode(sheet, "0131")
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        val field = sheet.requireView().findViewById<TextInputLayout>(R.id.update_postal_code_textInputLayout)
        assertEquals(app.getString(R.string.error_update_postal_code_input), field.error?.toString())
        assertEquals(emptyList<String>(), backEnd.requested.filter { "freeshipping" in it || "zipcode" in it })
        assertTrue(sheet.isAdded)
    }

    /** A sheet the app opened by itself, closed without a code, reports a roll back. */
    @Test
    fun closingTheSheetTheAppOpenedByItselfReportsARollBack() {
        val reported = mutableListOf<PostalCodeStatus>()
        val sheet = showPostalCodeSheet(automatic = true, reported)
        sheet.requireView().findViewById<View>(R.id.update_postal_code_close_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(PostalCodeStatus.ROLL_BACK), reported.distinct())
    }

    /** A failed eligibility request is told, the sheet stays open, and the stored code is kept. */
    @Test
    fun aFailedEligibilityRequestKeepsTheStoredCodeAndSaysSo() = withBackEnd(startLocalBackEnd { 500 to "" }) {
        val user = GlobalContext.get().get<UserRepository>()
        val before = user.currentPostalCode
        val reported = mutableListOf<PostalCodeStatus>()
        val sheet = showPostalCodeSheet(automatic = false, reported)
        applyPostalCode(sheet, "01310100")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_update_postal_code_request) }
        assertEquals(before, user.currentPostalCode)
        assertEquals(emptyList<PostalCodeStatus>(), reported)
        assertTrue(sheet.isAdded)
    }

    /** NearestStoresFragment: a failed load offers "try again" in place of the list; tapping it asks again, and the stores are listed. */
    @Test
    fun aFailedStoreLoadOffersTryAgainWhichAsksAgain() {
        val asked = AtomicInteger()
        withBackEnd(startLocalBackEnd { e -> when {
            e.requestURI.path != "/ts/pickupstore/stores" -> 200 to "{}"
            asked.getAndIncrement() == 0 -> 500 to ""
            else -> 200 to """[{"id":7,"address":{"street":"Rua Nova","number":"10","district":"Boa Vista","city":"Recife","state":"PE",
                "zipCode":"50050000"},"openingHours":{},"distanceInKm":1.5}]"""
        } }) {
            val intent = Intent(app, PickupStoreActivity::class.java).putExtra(PickupStoreActivity.EXTRA_POSTAL_CODE, "50050000")
            val activity = Robolectric.buildActivity(PickupStoreActivity::class.java, intent).setup().get()
            val message = activity.findViewById<View>(R.id.nearest_store_container_message)
            waitFor { message.isShown }
            assertTrue(texts(message).toString(), texts(message).containsAll(listOf(app.getString(R.string.network_error), app.getString(R.string.try_again))))
            assertFalse(activity.findViewById<View>(R.id.choose_store_radio_view).isShown) // the list's group hides under the message
            message.findViewById<View>(R.id.empty_view_action_button).performClick()
            waitFor { shownTexts(activity.window.decorView).any { "Rua Nova" in it } }
            assertEquals(2, asked.get())
        }
    }

    /** OTPAuthenticationPresenter: a code request the back end refuses as blocked shows the "unavailable" feedback. */
    @Test
    fun aBlockedCodeRequestShowsTheUnavailableFeedback() {
        assertEquals(app.getString(R.string.otp_feedback_unavailable_title),
            codeRequestFeedback(403, """{"errorCode":"generation.is.blocked","blockedUntil":"2026-12-17T09:00:00"}"""))
    }

    /** OTPAuthenticationPresenter: a code request failing with no reason in its body shows the generic error feedback. */
    @Test
    fun aCodeRequestFailingWithoutAReasonShowsTheGenericError() {
        assertEquals(app.getString(R.string.otp_feedback_error_title), codeRequestFeedback(500, ""))
    }

    /** The sheet as PostalCodeModule shows it (newInstance, listener, show) over a built screen; its statuses go to [reported]. */
    private fun showPostalCodeSheet(automatic: Boolean, reported: MutableList<PostalCodeStatus> = mutableListOf()): UpdatePostalCodeBottomSheetFragment {
        val host = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        val sheet = UpdatePostalCodeBottomSheetFragment.newInstance(automatic).setOnPostalCodeChange(object : UpdatePostalCodeBottomSheetFragment.OnPostalCodeChange {
            override fun onPostalCodeChanged(status: PostalCodeStatus) { reported += status }
        })
        sheet.show(host.supportFragmentManager, UpdatePostalCodeBottomSheetFragment.TAG)
        ShadowLooper.idleMainLooper()
        return sheet
    }

    /** Types [code] in the sheet and taps apply. */
    private fun applyPostalCode(sheet: UpdatePostalCodeBottomSheetFragment, code: String) {
        sheet.requireView().findViewById<EditText>(R.id.update_postal_code_close_editText).setText(code)
        sheet.requireView().findViewById<View>(R.id.update_postal_code_close_apply_button).performClick()
    }

    /** Runs [test] with the app's services pointed at [server], stopping it after. */
    private fun <T> withBackEnd(server: HttpServer, test: () -> T): T = try {
        useServicesRetrofitAt(server.baseUrl())
        test()
    } finally {
        server.stop(0)
    }

    /** The login's code sheet, as the login opens it when a code is required; its SMS channel asks a back end answering [status] [body]. */
    private fun codeRequestFeedback(status: Int, body: String): String = withBackEnd(startLocalBackEnd { status to body }) {
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.showOtpAuthentication(OTPCodeAuthenticationStatus.OTP_REQUIRED, 6, listOf(OTPActiveChannelUiModel(OTPChannel.SMS, "login")), OTPAuthenticationType.LOGIN)
        ShadowLooper.idleMainLooper()
        val sheet = login.otpDialog!!.requireView()
        sheet.findViewById<ViewGroup>(R.id.buttons_layout).getChildAt(0).performClick()
        val title = sheet.findViewById<TextView>(R.id.otp_title_feedback)
        waitFor { title.text.isNotEmpty() }
        title.text.toString()
    }
}
