package appcontext

import android.content.Context

/**
 * Holds the application context for the start-up device checks (DeviceGuard).
 */
class AppContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
