package talbetra.com.napps.checkout.payment

import android.view.View
import android.widget.EditText
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CardInputFormActivityTest {

    @Test
    fun continuingWithAnEmptyCardFormFlagsItsFieldsAndStays() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CardInputFormActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.bt_next_form).performClick()

        val form = activity.findViewById<View>(R.id.icv_one_card_form)
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals(app.getString(R.string.card_invalid_number), form.findViewById<EditText>(R.id.et_card_number).error?.toString())
        assertEquals(app.getString(R.string.error_invalid_name), form.findViewById<EditText>(R.id.et_card_name).error?.toString())
        assertEquals(app.getString(R.string.error_invalid_field), form.findViewById<EditText>(R.id.et_valid_date).error?.toString())
        assertFalse(activity.isFinishing)
    }
}
