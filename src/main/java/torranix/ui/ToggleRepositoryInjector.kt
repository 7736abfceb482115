/*
 * Resolves the ToggleRepository for a Koin component, choosing the scope the same way as
 * PresenterInjector. The lookup carries no injection parameters and no qualifier.
 * FeaturedCategoriesView triggers it lazily, the first time a category whose deep-link destination
 * is "landing" is clicked.
 */
package torranix.ui

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ToggleRepositoryInjector constructor(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> ToggleRepository {

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ToggleRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<ToggleRepository>(null, null)
    }
}
