/*
 * Opens the address form twice: once on a main address, and once with a null extra for a new
 * address. Neither form offers removal. The main one shows a warning instead and loads the address
 * into its form, while the new one's form holds no address.
 */
package talbetra.com.napps.myaddress

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MyAddressActivityTest {

    /**
     * The extra is put even when address is null, which builds the form as for a new address.
     */
    private fun open(address: Address?): MyAddressActivity_ {
        val intent = MyAddressActivity_.IntentBuilder(RuntimeEnvironment.getApplication())
            .extra(MyAddressActivity.EXTRA_ADDRESS, address)
            .get()
        return Robolectric.buildActivity(MyAddressActivity_::class.java, intent).setup().get()
    }

    @Test
    fun theMainAddressCanBeEditedButNotRemovedWhileANewOneHasNothingToRemove() {
        val main = open(Address().apply { id = "1"; isMainAddress = true })
        val empty = open(null)

        assertEquals(View.GONE, main.mRemoveButton?.visibility)
        assertEquals(View.VISIBLE, main.mExcludeMainAddressWarning?.visibility)
        assertEquals("1", main.mAddressForm.currentAddress?.id)
        assertEquals(View.GONE, empty.mRemoveButton?.visibility)
        assertEquals(null, empty.mAddressForm.currentAddress)
    }
}
