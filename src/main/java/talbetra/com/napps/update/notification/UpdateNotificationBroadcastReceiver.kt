/*
 * Receives broadcasts and hands each intent's action to the service of an InjectedComponent built
 * lazily on first receipt.
 */
package talbetra.com.napps.update.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.update.InjectedComponent
import org.koin.core.component.KoinComponent

class UpdateNotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val handlerProvider by lazy { InjectedComponent() }

    override fun onReceive(context: Context?, intent: Intent?) {
        val service = handlerProvider.service
        // A null intent or null action is passed on as an empty string.
        val action = intent?.action ?: ""
        service.execute(action)
    }
}
