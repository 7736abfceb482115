package ads.carousel.ui

import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import scope.ScopeProvider

class ToggleRepositoryProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameter: (() -> Any)?
) : () -> ToggleRepository {
    /**
     * Resolves on every call. Nothing is cached, so the chosen scope decides whether instances are
     * shared.
     */
    override fun invoke(): ToggleRepository {
        // Uses the component's own scope when it has one, otherwise the root scope
        val targetScope =
            if (component is ScopeProvider) component.scope else component.getKoin().scopeRegistry.rootScope
        // Looked up by type only. Koin throws if the chosen scope cannot resolve it.
        return targetScope.get(ToggleRepository::class, null, null)
    }
}
