/*
 * Resolves GetAdsVisibilityRatioUseCase from Koin on every call, so an instance of this class
 * works as a factory for that dependency.
 */
package ads.carousel.ui

import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

class GetAdsVisibilityRatioUseCaseProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameter: (() -> Any)?
) : () -> GetAdsVisibilityRatioUseCase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetAdsVisibilityRatioUseCase {
        // Uses the component's own scope when it has one, otherwise the root scope
        val targetScope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Looks up by class with a null qualifier and null parameters; Koin's get throws if no
        // matching definition can be found.
        return targetScope.get(GetAdsVisibilityRatioUseCase::class, null, null)
    }
}
