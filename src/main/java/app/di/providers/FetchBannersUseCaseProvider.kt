package app.di.providers

import br.com.talbetra.domain.banner.FetchBannersUseCase
import gr.ScopeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchBannersUseCaseProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> FetchBannersUseCase by {
    (if (component is ScopeProvider) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<FetchBannersUseCase>(FetchBannersUseCase::class, null, null) }
