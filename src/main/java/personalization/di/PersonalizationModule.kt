/*
 * Declares a Koin module that resolves DisposableHolder through PersonalizationFactoryDefinition
 * as a factory. Each request therefore gets a new instance.
 */
package personalization.di

import app.orderreview.DisposableHolder
import org.koin.dsl.module

object PersonalizationModule {

    val personalizationModule = module {
        factory<DisposableHolder>(definition = PersonalizationFactoryDefinition)
    }

}
