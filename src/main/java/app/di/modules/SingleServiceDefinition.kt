/*
 * Creates the DeleteNotificationsUseCase singleton over one scope-resolved dependency. The
 * ParametersHolder argument is ignored, so callers cannot pass values in.
 */
package app.di.modules

import app.notification.DeleteNotificationsUseCase
import app.notification.DeleteNotificationsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleServiceDefinition: Function2<Scope, ParametersHolder, DeleteNotificationsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeleteNotificationsUseCase {
        return DeleteNotificationsUseCaseImpl(p1.get())
    }
}
