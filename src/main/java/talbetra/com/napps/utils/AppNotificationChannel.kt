/*
 * Describes a notification channel with an Int name and description, a string id, and importance
 * defaulting to IMPORTANCE_DEFAULT.
 */
package talbetra.com.napps.utils

import android.app.NotificationManager
import androidx.annotation.Keep

@Keep
data class AppNotificationChannel(
    val name: Int,
    val description: Int,
    val id: String,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
)
