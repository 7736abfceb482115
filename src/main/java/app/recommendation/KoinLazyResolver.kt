/*
 * Resolves a RecommendationPresenter from Koin when invoked. It uses the component's own scope
 * when the component has one, otherwise the root scope, and the optional factory supplies the
 * construction parameters.
 */
package app.recommendation

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinLazyResolver(
    val component: KoinComponent,
    qualifier: Qualifier?,
    val factory: (() -> ParametersHolder)?,
) : () -> RecommendationPresenter {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RecommendationPresenter {
        val koinScope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier looks up the default, unqualified binding.
        return koinScope.get(RecommendationPresenter::class, null, factory)
    }
}
