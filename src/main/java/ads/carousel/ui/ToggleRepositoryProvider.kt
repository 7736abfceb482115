/*
 * Resolves ToggleRepository from Koin on each call, acting as a factory for the feature toggle
 * repository.
 */
package ads.carousel.ui

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class ToggleRepositoryProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameter: (() -> Any)?
) : () -> ToggleRepository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ToggleRepository {
        // Uses the component's own scope when it has one, otherwise the root scope
        val targetScope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Looks up by class with null qualifier and parameters; Koin's get throws when no matching
        // definition exists.
        return targetScope.get(ToggleRepository::class, null, null)
    }
}
