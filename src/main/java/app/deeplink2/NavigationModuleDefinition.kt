/*
 * Registers Koin factories, so each lookup builds a new instance. The deeplink navigation needs
 * the hosting fragment as its parameter.
 */
package app.deeplink2

import br.com.talbetra.exchanges.view.ExchangeNavigation
import br.com.talbetra.navigation.DeeplinkNavigation
import org.koin.core.module.Module

internal val NavigationModuleDefinition: Module.() -> Unit = {
    factory<DeeplinkNavigation>(
        definition = DeeplinkNavigationFactory
    )
    factory<ExchangeNavigation> { talbetra.com.napps.exchange.ExchangeNavigationImpl() }
}
