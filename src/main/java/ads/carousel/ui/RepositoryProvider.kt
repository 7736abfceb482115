/*
 * Resolves Repository from Koin each time it is invoked, so it can be passed wherever a repository
 * factory is expected.
 */
package ads.carousel.ui

import talbetra.com.napps.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class RepositoryProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameter: (() -> Any)?
) : () -> Repository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Repository {
        // Uses the component's own scope when it has one, otherwise the root scope
        val targetScope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup is by class only, with null qualifier and parameters; Koin throws if no
        // definition matches.
        return targetScope.get(Repository::class, null, null)
    }
}
