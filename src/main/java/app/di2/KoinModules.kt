package app.di2

import android.content.Context
import androidx.lifecycle.t_2
import app.update.NotificationUpdater
import app.update.UpdateNotificationHelper
import app.update2.AppUpdateAction
import app.update2.AppUpdateActionImpl
import app.update3.InAppUpdateController
import app.update3.InAppUpdateControllerImpl
import config.ConfigProvider
import config.ConfigProviderComponent
import config.ConfigProviderFactory
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    @JvmField
    val module: Module = module {

        // This is a factory, so every lookup asks the shared component for a provider again.
        factory<ConfigProvider> {
            val context = get<Context>()
            // The shared component is built once, under the factory class lock.
            val component = synchronized(ConfigProviderFactory::class.java) {
                // Checked inside the lock so that concurrent first lookups build only one
                // component.
                if (ConfigProviderFactory.component == null) {
                    val rootModule = t_2(5)
                    // Falls back to the given context when applicationContext is null.
                    val contextModule = t_2(context.applicationContext ?: context, 6)
                    rootModule.e = contextModule
                    ConfigProviderFactory.component = ConfigProviderComponent(contextModule)
                }
                ConfigProviderFactory.component
            }
            // The cast assumes the component's provider always yields a ConfigProvider.
            component.provider.get() as ConfigProvider
        }

        factory<UpdateNotificationHelper> {
            NotificationUpdater(context = get())
        }

        // Also a factory: each controller gets a newly resolved config provider and update helper.
        factory<InAppUpdateController> {
            InAppUpdateControllerImpl(
                configProvider = get(),
                updateHelper = get()
            )
        }

        factory<AppUpdateAction> {
            AppUpdateActionImpl(
                controller = get(),
                toggle = get(),
                android = get()
            )
        }
    }
}
