/*
 * Drives CardInputFormActivity under Robolectric in three ways: pressing next with an empty form,
 * asking a fresh form whether it is empty, and pressing the negative button of its error dialog.
 * Expected errors are read from string resources, so the tests follow whatever text the app ships.
 */
package talbetra.com.napps.checkout.payment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CardInputFormActivityTest {

    @Test
    fun continuingWithAnEmptyCardFormFlagsItsFieldsAndStays() {
        val app = RuntimeEnvironment.getApplication()
        // The activity is started with no extras, so the form begins blank.
        val activity = Robolectric.buildActivity(CardInputFormActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.bt_next_form).performClick()

        // The errors are set on EditTexts inside the icv_one_card_form view, and its staying
        // VISIBLE shows the form was not swapped away.
        val form = activity.findViewById<View>(R.id.icv_one_card_form)
        assertEquals(View.VISIBLE, form.visibility)
        // error?.toString() gives null when no error is set, so a missing error fails the
        // comparison instead of throwing.
        assertEquals(app.getString(R.string.card_invalid_number), form.findViewById<EditText>(R.id.et_card_number).error?.toString())
        assertEquals(app.getString(R.string.error_invalid_name), form.findViewById<EditText>(R.id.et_card_name).error?.toString())
        assertEquals(app.getString(R.string.error_invalid_field), form.findViewById<EditText>(R.id.et_valid_date).error?.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUntouchedCardFormIsEmpty() {
        val activity = Robolectric.buildActivity(CardInputFormActivity::class.java).setup().get()

        assertTrue(activity.findViewById<InputCardView>(R.id.icv_one_card_form).isFormEmpty())
    }

    /** Cancelling the error dialog closes the form without the success result. */
    @Test
    fun cancellingTheErrorDialogDoesNotReportSuccess() {
        val activity = Robolectric.buildActivity(CardInputFormActivity::class.java).setup().get()

        // showError is called directly, so the dialog appears without a failed payment.
        activity.showError()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs the work the click posted, such as dismissing and finishing,
        // before anything is read.
        ShadowLooper.idleMainLooper()

        // Both values sit in one list so that a failure prints both; the result code stays at
        // Activity's default RESULT_CANCELED unless the activity sets another.
        assertEquals(listOf(true, Activity.RESULT_CANCELED), listOf(activity.isFinishing, shadowOf(activity).resultCode))
    }
}
