/*
 * Resolves a ToggleRepository from Koin each time it is invoked. It uses the component's own scope
 * when it has one and the root scope otherwise.
 */
package app.review.mapper

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class ToggleRepositoryLazy(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) : () -> ToggleRepository {

    /**
     * The opt-in covers the internal Koin API used to reach the root scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ToggleRepository {
        // Components with their own scope resolve from it, all others from the root scope
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope

        // Throws if the chosen scope has no ToggleRepository definition.
        return scope.get(ToggleRepository::class, null, null)
    }

}
