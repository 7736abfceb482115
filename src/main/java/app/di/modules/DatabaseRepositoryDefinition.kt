/*
 * Supplies the NotificationRepository singleton by building NotificationRepositoryImpl with one
 * dependency, which Koin resolves from the scope by the type its constructor expects.
 */
package app.di.modules

import app.notification2.NotificationRepository
import app.notification2.NotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseRepositoryDefinition: Function2<Scope, ParametersHolder, NotificationRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationRepository {
        return NotificationRepositoryImpl(p1.get())
    }
}
