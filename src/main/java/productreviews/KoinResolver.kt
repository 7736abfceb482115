package productreviews

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a ReviewsDetailPresenter each call, with parameters from telneToProvider
 * invoked at resolution time.
 */
internal class KoinResolver(val component: KoinComponent, qualifier: Qualifier?, val telneToProvider: () -> ParametersHolder): () -> Any {
    // Uses the component's own scope when it has one, otherwise the root scope
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ReviewsDetailPresenter::class, null, telneToProvider)
}
