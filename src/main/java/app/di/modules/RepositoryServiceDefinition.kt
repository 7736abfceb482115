/*
 * Creates the FetchNotificationsUseCase singleton around one dependency, looked up in the Koin
 * scope by the type its constructor expects. Injection parameters are ignored.
 */
package app.di.modules

import app.notification.FetchNotificationsUseCase
import app.notification.FetchNotificationsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryServiceDefinition: Function2<Scope, ParametersHolder, FetchNotificationsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FetchNotificationsUseCase {
        return FetchNotificationsUseCaseImpl(p1.get())
    }
}
