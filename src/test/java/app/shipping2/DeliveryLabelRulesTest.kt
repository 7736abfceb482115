package app.shipping2

import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The delivery text a shipping option shows, as the app's shipping calculation (from Koin) builds it
 * from the back end's options: the day counts without a delivery strategy, and the remote config's
 * labels with one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DeliveryLabelRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    @After
    fun restoreRemoteConfig() = initRemoteConfigDefaults()

    /** Without a strategy: a range of days, a single day when both bounds match, and the pickup form for a store pickup. */
    @Test
    fun withoutStrategyTheDayCountsGiveTheText() {
        val shown = descriptions(option("NORMAL", min = 3, max = 5), option("NORMAL", min = 4, max = 4), option("PICKUP_STORE", min = 1, max = 2))
        assertEquals(listOf(app.getString(R.string.shipping_description_start_end, 3, 5), app.getString(R.string.shipping_description_end, 4),
            app.getString(R.string.shipping_description_store_pickup, 2)), shown)
    }

    /** Working days put the count in the plural label, and one day takes the singular label. */
    @Test
    fun workingDaysUseThePluralLabelWithTheCountOrTheSingularOne() {
        useLabels()
        val shown = descriptions(option("NORMAL", min = 2, max = 4, strategy = "WORKING_DAYS"), option("NORMAL", min = 1, max = 1, strategy = "WORKING_DAYS"))
        assertEquals(listOf("Chega em até 4 dias úteis", "Chega em 1 dia útil"), shown)
    }

    /** MINDATE names the earliest date, MAXDATE and an unknown strategy (the fallback label) the latest, TODAY no date. */
    @Test
    fun datedStrategiesNameTheirOwnDate() {
        useLabels()
        val shown = descriptions(option("NORMAL", 2, 5, "MINDATE"), option("NORMAL", 2, 5, "MAXDATE"), option("NORMAL", 2, 5, "SCHEDULED"), option("NORMAL", 0, 0, "TODAY"))
        assertEquals(listOf("Chega a partir de 21 de dezembro", "Chega até 24 de dezembro", "Entrega prevista 24 de dezembro", "Chega hoje"), shown)
    }

    /** The descriptions of the options the back end sends for a zip code, through the app's shipping calculation. */
    private fun descriptions(vararg options: String): List<String> {
        useServicesRetrofitAt(backEnd.start("/ts/pdp/shipping" to """{"ABC-1234-01":[${options.joinToString(",")}]}""").baseUrl())
        val calculate = GlobalContext.get().get<CalculateShippingUsecase>()
        return calculate.execute("01310100", "ABC-1234-01", 1, 0.3f, 10f, 20f, 0, false, false, 1).blockingFirst().map { it.description }
    }

    private fun option(type: String, min: Int, max: Int, strategy: String? = null) = """{"sku":"ABC-1234-01","priceInCents":1590,"type":"$type",
        "minDeliveryTimesInDays":$min,"maxDeliveryTimeInDays":$max,"minDeliveryDate":"2026-12-21","maxDeliveryDate":"2026-12-24"
        ${if (strategy == null) "" else ",\"deliveryStrategy\":\"$strategy\""}}"""

    /** The shipping labels as the remote config service delivers them. */
    private fun useLabels() {
        val remote = FirebaseRemoteConfig.getInstance()
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("shippingConfig" to """{"label":{"working_days_multiple":"Chega em até {day} dias úteis",
            "working_days_single":"Chega em 1 dia útil","mindate":"Chega a partir de","maxdate":"Chega até","today":"Chega hoje",
            "fallback":"Entrega prevista"}}"""))
        waitFor { stored.isComplete }
    }
}
