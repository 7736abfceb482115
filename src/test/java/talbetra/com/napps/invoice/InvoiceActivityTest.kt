/*
 * Builds the intent with InvoiceActivity_'s intent builder and an order code, then starts the
 * activity with that intent. It checks that the code arrives as orderId and that both
 * invoicePhysicalPerson and invoiceMoralPerson are set once setup has run.
 */
package talbetra.com.napps.invoice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class InvoiceActivityTest {

    @Test
    fun theConfirmationsBuilderOpensTheFormForItsOrder() {
        val intent = InvoiceActivity_.InvoiceIntentBuilder(RuntimeEnvironment.getApplication()).orderCode("P-123").get()

        val activity = Robolectric.buildActivity(InvoiceActivity_::class.java, intent).setup().get()

        assertEquals("P-123", activity.orderId)
        assertNotNull(activity.invoicePhysicalPerson)
        assertNotNull(activity.invoiceMoralPerson)
    }
}
