/*
 * Koin definition that builds the shared LoginViewEventSource as a LoginBelvaRelImpl, resolving
 * both of its use cases from the given scope when it is created.
 */
package app.di.modules2

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendLoginViewEventUseCase
import login.LoginBelvaRelImpl
import login.LoginViewEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewEventFactory : Function2<Scope, ParametersHolder, LoginViewEventSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoginBelvaRelImpl {


        // The argument order follows the constructor: the body-request use case comes first, then
        // the send-event use case.
        return LoginBelvaRelImpl(
            p1.get(
                GetBodyRequestUseCase::class,
                null, null
            ), p1.get(
                SendLoginViewEventUseCase::class,
                null, null
            )
        )

    }
}
