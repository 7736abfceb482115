package talbetra.com.napps.pdp.personalization

import android.content.Intent
import app.pdp.listeners.PersonalizationLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.pdp.ProductCharacteristicDomain
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.texts

/**
 * The personalization screen as the product page opens it for a product with a name personalization:
 * the screen opens and its header shows the product's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PersonalizationEditActivityTest {

    @Test
    fun productPageOpensThePersonalizationScreenWithTheProductName() {
        val app = RuntimeEnvironment.getApplication()
        val pdp = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "CAM-1")).setup().get()
        val name = ProductPersonalizationDomain("CAM-1-P", "NOME_CAMISA", "Nome", characteristics = ProductCharacteristicDomain(maxChars = "12"))
        val domain = PersonalizationDomain(true, "p", setOf(name), "Loja", "7", enable = true)
        val sku = SkuDomain("CAM-1-01", "Camisa Oficial", prices = listOf(PriceDomain(19990, 19990)))
        PersonalizationLauncher(pdp).launchPersonalization(
            PersonalizationEditData(sku, ReviewsDetailDomain(), "Camisa Oficial", "M", listOf(name), ImagesDomain(),
                HashMap(), emptyList(), domain), null)
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(PersonalizationEditActivity_::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(PersonalizationEditActivity_::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(screen.window.decorView)
        println("texts: $shown")
        assertTrue("name in $shown", shown.contains("Camisa Oficial"))
    }
}
