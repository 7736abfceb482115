package app.di2

import android.content.Context
import app.update.NotificationUpdater
import app.update.UpdateNotificationHelper
import app.update2.AppUpdateAction
import app.update2.AppUpdateActionImpl
import app.update3.InAppUpdateController
import app.update3.InAppUpdateControllerImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    @JvmField
    val module: Module = module {

        // This is a factory, so every lookup asks Play Core for an update manager again.
        factory<AppUpdateManager> {
            AppUpdateManagerFactory.create(get<Context>())
        }

        factory<UpdateNotificationHelper> {
            NotificationUpdater(context = get())
        }

        // Also a factory: each controller gets a newly resolved update manager and update helper.
        factory<InAppUpdateController> {
            InAppUpdateControllerImpl(
                appUpdateManager = get(),
                updateNotificationHelper = get()
            )
        }

        factory<AppUpdateAction> {
            AppUpdateActionImpl(
                updateManager = get(),
                toggleRepository = get(),
                androidVersionHelper = get()
            )
        }
    }
}
