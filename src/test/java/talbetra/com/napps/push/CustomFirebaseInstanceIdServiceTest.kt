/*
 * Checks how the app's Firebase messaging service treats a push marked as a Marketing Cloud
 * message. The push is shown as a notification when the saved store configuration turns the
 * feature on, and dropped when it does not. Both tests deliver the same message straight to
 * onMessageReceived on a created service and read the posted notifications from the
 * NotificationManager shadow. The feature switch lives only in the saved store config, so the
 * disabled case simply never writes it.
 */
package talbetra.com.napps.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.SplashScreenActivity_

/** The manifest's Firebase messaging service handling a Marketing Cloud push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CustomFirebaseInstanceIdServiceTest {

    /**
     * Getters, so each read resolves the application and notification manager of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The title becomes the notification's title, and _od becomes the data of its tap intent, as
     * the first test checks.
     */
    private val push = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
        mapOf("_sid" to "SFMC", "title" to "Sale", "alert" to "Shoes half price", "_od" to "app://br/p/12345")
    ).build()

    @Before
    fun allowNotifications() {
        // Granted before each test so posting is not refused for lack of the permission, which
        // would leave the list empty for an unrelated reason.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun marketingCloudPushShowsAPromoThatOpensItsLink() {
        // The store config as the app saves it, with Marketing Cloud (feature 11) on.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
            .put("""{"configuration":{"app":{"toggle":{"android":{"exactTarget":{"enabled":true}}}}}}""")

        Robolectric.buildService(CustomFirebaseInstanceIdService::class.java).create().get().onMessageReceived(push)

        val promo = notifications.single()
        assertEquals("Sale", promo.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the intent wrapped by the PendingIntent, so its target and data can be
        // checked without sending it.
        val open = shadowOf(promo.contentIntent).savedIntent
        assertEquals(SplashScreenActivity_::class.java.name, open.component?.className)
        assertEquals("app://br/p/12345", open.dataString)
    }

    @Test
    fun pushIsDroppedWhileTheStoreLeavesMarketingCloudOff() {
        Robolectric.buildService(CustomFirebaseInstanceIdService::class.java).create().get().onMessageReceived(push)
        // The message and service are identical to the first test; only the missing store config
        // makes the difference.
        assertTrue(notifications.isEmpty())
    }
}
