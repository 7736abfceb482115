package br.com.talbetra.domain.affiliate

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The launch's NetPro check as the app wires it: the rules come from the back end's store profile
 * (the "configuration.netpro" path the service asks for) and decide which links lose utm_campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NetProRulesFetchTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theBackEndsRulesTakeTheUtmCampaignOffANetProLink() {
        useServicesRetrofitAt(backEnd.start("/storeconfig/api/profile" to """{"configuration":{"netpro":["parceiro"]}}""").baseUrl())
        var result: String? = null
        GlobalContext.get().get<ValidateNetProRuleUseCase>().execute("https://loja.com/tenis?campaign=netpro_1&utm_campaign=parceiro_x") { result = it }
        backEnd.waitFor { result != null }
        assertEquals("https://loja.com/tenis?campaign=netpro_1", result)
    }
}
