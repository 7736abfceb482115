/*
 * Builds and posts a promotional notification from a string payload map, with an optional big
 * picture. Subtitle, title and body come from payload keys, and a missing key gives empty text.
 * Tapping the notification opens the splash activity with a deep-link URI taken from the payload
 * or from a fallback string resource. The notification is posted only when notification permission
 * is granted.
 */
package app.notification3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.shoestock.R
import talbetra.com.napps.splash.SplashScreenActivity_

internal object PromoNotifier {
    fun showPromoNotification(context: Context, payload: Map<String, String>, image: Bitmap?) {
        val builder = NotificationCompat.Builder(context, "notification_channel_promotion")
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setSubText(payload.getOrDefault("subtitle", ""))
            .setContentTitle(payload.getOrDefault("title", ""))
            .setContentText(payload.getOrDefault("alert", ""))
            .setColor(ContextCompat.getColor(context, R.color.color_primary))
            .setAutoCancel(true)

        // FLAG_IMMUTABLE gives the PendingIntent an explicit mutability flag, which Android 12 and
        // later targets require.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                getIntent(
                    context,
                    (payload["_od"] ?: payload.getOrDefault("_x", context.getString(R.string.open_app_deep_link))).trim()
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // A null image gives a plain text notification with no expanded picture.
        if (image != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(image)
            builder.setStyle(bigPictureStyle)
        }

        // 0 is PERMISSION_GRANTED; without the permission the notification is dropped and no error
        // is raised.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // hashCode() of this singleton stays the same within a process, so a new promo
            // replaces one that is still shown.
            NotificationManagerCompat.from(context).notify(hashCode(), builder.build())
        }
    }

    private fun getIntent(context: Context, intentUriData: String): Intent {
        return SplashScreenActivity_.IntentBuilder(context)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .data(Uri.parse(intentUriData))
            .get()
    }
}
