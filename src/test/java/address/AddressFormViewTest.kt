/*
 * Starts the address activity under Robolectric and tests its form. It finds the form's spinners
 * by walking the view tree, then calls the first spinner's selection listener directly, without
 * going through any adapter.
 */
package address

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.myaddress.MyAddressActivity_
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AddressFormViewTest {

    /** The spinners' first two selections are the form filling itself; only later ones mark it edited. */
    @Test
    fun onlySpinnerSelectionsAfterTheFirstTwoMarkTheFormEdited() {
        val form = Robolectric.buildActivity(MyAddressActivity_::class.java).setup().get().mAddressForm
        val spinner = spinners(form).first()
        // The flag and address index are reset first, so the count starts from a known state
        // whatever setup left behind.
        form.edited = false
        form.addressIndex = 0

        // The same position and id, 1 and 1, are passed each time; only the number of calls
        // matters.
        repeat(2) { spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 1, 1) }
        assertFalse(form.edited)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 1, 1)
        assertTrue(form.edited)
    }

    /**
     * A depth-first walk that returns spinners in layout order, so first() is the earliest in the
     * tree.
     */
    private fun spinners(view: View): List<Spinner> = when (view) {
        is Spinner -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { spinners(view.getChildAt(it)) }
        else -> emptyList()
    }
}
