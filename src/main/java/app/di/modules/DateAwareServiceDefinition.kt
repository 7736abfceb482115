/*
 * Builds the NotificationService singleton from two scope lookups, each typed by a
 * NotificationServiceImpl constructor parameter, so both types must be registered with Koin.
 */
package app.di.modules

import app.notification.NotificationService
import app.notification.NotificationServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DateAwareServiceDefinition: Function2<Scope, ParametersHolder, NotificationService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationService {
        return NotificationServiceImpl(p1.get(), p1.get())
    }
}
