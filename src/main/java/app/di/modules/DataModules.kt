/*
 * Builds the Koin module for the notification feature: dataModule passes ModuleDefinition to
 * module(), and ModuleDefinition registers each binding by handing a separate definition object to
 * single or factory. Each singleton is built once per Koin container, on its first lookup. Each
 * NotificationsPresenter request runs FactoryDefinition again, so every presenter gets its own
 * view.
 */
package app.di.modules

import homeui.NotificationsPresenter
import app.notification.DeleteNotificationsUseCase
import app.notification.FetchNotificationsUseCase
import app.notification.MarkAsReadUseCase
import app.notification.NotificationService
import app.notification.NotificationSource
import app.notification2.NotificationRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object DataModules {
    val dataModule = module(moduleDeclaration = ModuleDefinition)

    // Singletons for the repository, service and use cases; the presenter is created per injection
    object ModuleDefinition: Function1<Module, Unit> {
        override fun invoke(p1: Module) {
            // Dependencies are resolved only when an instance is first requested, so the order of
            // these registrations does not affect lookup.
            p1.single<NotificationRepository>(definition = DatabaseRepositoryDefinition)
            p1.single<NotificationService>(definition = DateAwareServiceDefinition)
            p1.single<DeleteNotificationsUseCase>(definition = SingleServiceDefinition)
            p1.single<FetchNotificationsUseCase>(definition = RepositoryServiceDefinition)
            p1.single<MarkAsReadUseCase>(definition = ProviderDefinition)
            p1.single<NotificationSource>(definition = LocalServiceDefinition)
            p1.factory<NotificationsPresenter>(definition = FactoryDefinition)
        }
    }
}
