/*
 * Binds NotificationSource to a NotificationGateway built around one scope-resolved dependency, so
 * every caller asking for NotificationSource receives the same gateway.
 */
package app.di.modules

import app.notification.NotificationGateway
import app.notification.NotificationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalServiceDefinition: Function2<Scope, ParametersHolder, NotificationSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationSource {
        return NotificationGateway(p1.get())
    }
}
