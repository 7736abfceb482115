/*
 * Koin definition that builds an AffiliateHandler by resolving its four collaborators from the
 * scope and passing them by position in constructor order. The parameters holder is ignored, and a
 * missing registration makes the resolution throw.
 */
package app.di6

import app.callback2.AffiliateHandler
import app.webview.messages.JsonErrorProvider
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object AffiliateDefinition : Function2<Scope,ParametersHolder, AffiliateHandler> {
    override fun invoke(scope: Scope, nul: ParametersHolder): AffiliateHandler {
        return AffiliateHandler(
                scope.get<JsonErrorProvider>(),
                scope.get<ValidateAffiliateUseCase>(),
                scope.get<GetLocalStoreConfigUseCase>(),
                scope.get<Gson>()
        )
    }
}
