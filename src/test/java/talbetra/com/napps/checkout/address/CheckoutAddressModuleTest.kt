/*
 * Checks that CheckoutAddressModule reacts to the Address it is given. The module is built in code
 * inside a fully set-up BottomNavigationActivity_. An address with changeAddress false hides the
 * change button and shows the checkout address title. With changeAddress null, the button stays
 * visible. Tapping it starts the address list in checkout mode with the current address id, and
 * the module marks an address change as pending.
 */
package talbetra.com.napps.checkout.address

import android.view.View
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.splash.AppStartTest

/**
 * The checkout address card, built as a layout builds it, with the app's own Koin start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CheckoutAddressModuleTest {

    /**
     * The host activity is set up fully because the module's button starts the next activity from
     * it, and the test reads that start through the host's shadow.
     */
    private val activity = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
    private val module = CheckoutAddressModule(activity, null)

    /**
     * changeAddress is nullable; the tests cover false, which forbids changes, and null, which
     * leaves the button shown.
     */
    private fun address(changeAddress: Boolean?) = Address().apply {
        id = "42"
        streetName = "Rua Um"
        streetNumber = "10"
        city = "Sao Paulo"
        this.changeAddress = changeAddress
    }

    @Test
    fun anAddressThatForbidsChangesHidesTheChangeButton() {
        module.updateAddress(address(false))

        assertEquals(View.GONE, module.changeButton.visibility)
        assertEquals(activity.getString(R.string.title_checkout_address), module.titleView.text.toString())
    }

    @Test
    fun theChangeButtonOpensTheAddressListInCheckoutMode() {
        module.updateAddress(address(null))
        assertEquals(View.VISIBLE, module.changeButton.visibility)
        // Drops what the host screen started on its own.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        module.changeButton.performClick()

        // nextStartedActivity takes the oldest intent not yet read, which after the drain above is
        // the one the tap started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("talbetra.com.napps.address.list.AddressListActivity", started.component?.className)
        assertTrue(started.getBooleanExtra("KEY_IS_FROM_CHECKOUT", false))
        // The id "42" set in address() is passed on as the address to select in the list.
        assertEquals("42", started.getStringExtra("KEY_SELECTED_ADDRESS_ID"))
        assertTrue(module.changeAddressPending)
    }
}
