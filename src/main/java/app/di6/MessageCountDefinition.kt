/*
 * Koin definition that supplies an UnreadCountProvider as the ResponseProvider, combining the
 * unread-messages count use case with Gson from the scope; the parameters holder is not read.
 */
package app.di6

import app.callback2.ResponseProvider
import app.callback2.UnreadCountProvider
import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCase
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object MessageCountDefinition : Function2<Scope,ParametersHolder, ResponseProvider> {
    override fun invoke(scope: Scope, nul: ParametersHolder): ResponseProvider {
        return UnreadCountProvider(
                scope.get<GetUnreadMessagesCountUseCase>(),
                scope.get<Gson>()
        )
    }
}
