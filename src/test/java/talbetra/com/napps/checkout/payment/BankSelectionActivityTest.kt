/*
 * Opens the bank selection screen under Robolectric, hands its presenter a store config that lists
 * two deposit banks, and checks the radio list, the preselected bank and what the continue button
 * does. With nothing checked, continue must leave the screen open and show a dialog. With a bank
 * checked, the screen finishes with RESULT_OK and returns the chosen DepositData in the
 * "selectedBank" extra.
 */
package talbetra.com.napps.checkout.payment

import android.app.Activity
import android.widget.RadioButton
import br.com.talbetra.model.config.StoreConfig
import com.google.gson.Gson
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.model.checkout.DepositData
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BankSelectionActivityTest {

    /**
     * The two entries put their number under different keys, "bank" and "code"; the tests below
     * still expect "001" and "237" to reach the screen.
     */
    private val storeConfig = Gson().fromJson(
        """{"configuration": {"webstore": {"checkout": {"depositBanks": [
            {"bank": "001", "name": "Banco A"}, {"code": "237", "name": "Banco B"}]}}}}""",
        StoreConfig::class.java
    )

    @Test
    fun continuingWithoutABankKeepsTheScreenOpenWithTheError() {
        // No banks are loaded here, so continue is pressed with no option checked.
        val activity = Robolectric.buildActivity(BankSelectionActivity_::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.checkout_payment_continue).performClick()

        assertFalse(activity.isFinishing)
        // The error is a dialog, so the latest one Robolectric saw must exist.
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theConfiguredBanksAreListedWithTheOneChosenBeforeChecked() {
        val activity = Robolectric.buildActivity(BankSelectionActivity_::class.java).setup().get()

        // DepositData("237") stands for the bank chosen earlier, and it matches the second entry.
        activity.presenter.loadBanks(storeConfig, DepositData("237"))

        assertEquals(2, activity.bankRadioGroup.childCount)
        assertEquals("Banco A", (activity.bankRadioGroup.getChildAt(0) as RadioButton).text.toString())
        // Row 0 reads "Banco A" while the selection is "237", so the list keeps the config's order
        // and selects by code rather than by position.
        assertEquals("237", activity.selectedBankOption.bank.code)
    }

    @Test
    fun theCheckedBankGoesBackToTheCheckout() {
        val activity = Robolectric.buildActivity(BankSelectionActivity_::class.java).setup().get()
        // A null earlier choice preselects nothing, which is why the test checks row 0 itself.
        activity.presenter.loadBanks(storeConfig, null)

        (activity.bankRadioGroup.getChildAt(0) as RadioButton).isChecked = true
        activity.findViewById<android.view.View>(R.id.checkout_payment_continue).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("001", (shadowOf(activity).resultIntent.getSerializableExtra("selectedBank") as DepositData).code)
    }
}
