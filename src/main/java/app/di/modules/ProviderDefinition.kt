/*
 * Creates the MarkAsReadUseCase singleton as a MarkAsReadUseCaseImpl whose single dependency Koin
 * resolves from the scope by its constructor type.
 */
package app.di.modules

import app.notification.MarkAsReadUseCase
import app.notification.MarkAsReadUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderDefinition: Function2<Scope, ParametersHolder, MarkAsReadUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MarkAsReadUseCase {
        return MarkAsReadUseCaseImpl(p1.get())
    }
}
