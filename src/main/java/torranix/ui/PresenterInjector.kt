/*
 * Resolves FeaturedCategoriesPresenter for a Koin component. The parameters lambda is passed
 * through unchanged, so when FeaturedCategoriesView supplies PresenterProvider, the presenter
 * definition receives the view itself.
 */
package torranix.ui

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PresenterInjector constructor(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeaturedCategoriesPresenter {

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): FeaturedCategoriesPresenter {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unnamed definition, and Koin calls the parameters lambda
        // while resolving.
        return scope.get<FeaturedCategoriesPresenter>(null, parameters)
    }
}
