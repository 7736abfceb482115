/*
 * Checks how the update notification's receiver treats the actions sent to it. Each test first
 * grants notification permission, stores a config with in-app update enabled, and posts the
 * notification through the Koin-provided helper. One test fires the notification's only action and
 * expects the notification to be removed. The other test broadcasts an unknown action and expects
 * the notification to stay. After each send the main looper is idled, so the receiver's work runs
 * before the test checks the notifications.
 */
package talbetra.com.napps.update.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import app.update.UpdateNotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest

/**
 * The in-app update notification's install button, sent through the manifest's receiver: with the
 * store's in-app update toggle (68) on, the update is completed and the notification taken away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class UpdateNotificationBroadcastReceiverTest {

    /**
     * Getters, so each access reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Posts the update notification with the store's in-app update toggle on. */
    private fun showUpdateNotification() {
        // Granted so that the helper is allowed to post the notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
            .put("""{"configuration":{"app":{"toggle":{"android":{"inAppUpdate":{"enabled":true}}}}}}""")
        KoinJavaComponent.get<UpdateNotificationHelper>(UpdateNotificationHelper::class.java).showUpdateNotification()
    }

    @Test
    fun installButtonCompletesTheUpdate() {
        showUpdateNotification()
        // single() fails unless there is exactly one notification with exactly one action.
        val install = notifications.allNotifications.single().actions.single().actionIntent
        // Checks that the action's pending intent is aimed at the receiver under test.
        assertEquals(UpdateNotificationBroadcastReceiver::class.java.name, shadowOf(install).savedIntent.component?.className)

        install.send()
        ShadowLooper.idleMainLooper()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun anyOtherActionLeavesTheUpdateAlone() {
        showUpdateNotification()
        app.sendBroadcast(Intent(app, UpdateNotificationBroadcastReceiver::class.java).setAction("OTHER_ACTION"))
        ShadowLooper.idleMainLooper()
        // One remaining notification means the unknown action did not remove it.
        assertEquals(1, notifications.allNotifications.size)
    }
}
