/*
 * Registers the tracker as a Koin single and the interactor as a factory, each built by a function
 * object.
 */
package di3

import app.analytics.telvovio.TelvoVioTracker
import telvovio.TelvoVioInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModule {
    val module: Module = module {
        single<TelvoVioTracker>(definition = ServiceSingletonFactory)
        factory<TelvoVioInteractor>(definition = ServiceFactory)
    }
}
