/*
 * Declares the Koin module that wires TelneToMapperContract as a singleton and
 * ReviewsDetailPresenter as a factory.
 */
package app.modules

import telneto.TelneToMapperContract
import org.koin.core.module.Module
import org.koin.dsl.module
import productreviews.ReviewsDetailPresenter

val module: Module = module(moduleDeclaration = ModuleDefinition)

private object ModuleDefinition : (Module) -> Unit {
    override fun invoke(moduleDeclaration: Module) {
        // As a single, one mapper instance is built and then shared by every presenter resolved
        // from this module.
        moduleDeclaration.single<TelneToMapperContract>(definition = ToggleStoreDefinition)
        // As a factory, each request builds a new presenter, which fits a presenter that takes its
        // own view as a parameter.
        moduleDeclaration.factory<ReviewsDetailPresenter>(definition = BannerFactoryDefinition)
    }
}
