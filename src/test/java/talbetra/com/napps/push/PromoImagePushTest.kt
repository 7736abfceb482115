/*
 * Covers Marketing Cloud pushes that carry an image, and the tap intent of such notifications. The
 * first test serves a generated 8x4 PNG from an in-process HTTP server and enables the feature in
 * the stored config. It then delivers the push on a background thread and idles the main looper
 * until the notification appears, since the image finishes loading asynchronously. The second test
 * asks SalesForceNotificationBuilder's launch-intent provider for a pending intent and checks that
 * the link travels in its data.
 */
package talbetra.com.napps.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.core.analytics.salesforce.SalesForceNotificationBuilder
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.idleMainLooperUntil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/**
 * A Marketing Cloud push with an image (_mediaUrl), as Firebase hands it to the messaging service
 * on one of its own threads: the promo is shown once the image is loaded (PromoBitmapCallback), with it as its picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PromoImagePushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPushWithAnImageShowsThePromoWithThePicture() {
        // An 8-pixel-wide image gives the assertion below a width it can recognize on the decoded
        // bitmap.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system choose a free port, which the push's _mediaUrl reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/promo.png") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            // The content length is declared up front, so the body written next must be exactly
            // png.size bytes.
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        // The finally block stops the server even when an assertion fails.
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
                .put("""{"configuration":{"app":{"toggle":{"android":{"exactTarget":{"enabled":true}}}}}}""")
            val push = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("_sid" to "SFMC", "title" to "Sale",
                "alert" to "Shoes half price", "_mediaUrl" to "http://localhost:${server.address.port}/promo.png")).build()

            val service = Robolectric.buildService(CustomFirebaseInstanceIdService::class.java).create().get()
            // join() only waits for onMessageReceived to return; the notification can still be
            // posted later, after the image has loaded.
            thread { service.onMessageReceived(push) }.join()
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Main-looper tasks run until a notification exists, which lets the image-load
            // callback post it.
            idleMainLooperUntil { notifications.allNotifications.isNotEmpty() }

            val promo = notifications.allNotifications.single()
            assertEquals("Sale", promo.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            // EXTRA_PICTURE holds the big-picture bitmap, and a width of 8 shows it is the served
            // image.
            assertEquals(8, (promo.extras.getParcelable(Notification.EXTRA_PICTURE) as Bitmap?)?.width)
        } finally {
            server.stop(0)
        }
    }

    /** A Marketing Cloud notification with a link is tapped into the splash screen with that link. */
    @Test
    fun aMarketingCloudNotificationsTapOpensItsLink() {
        // The notification setup's launch intent provider builds the pending intent a tap would
        // fire for a message with a link.
        val tap = SalesForceNotificationBuilder.setupNotification().launchIntentProvider
            .getNotificationPendingIntent(app, NotificationMessage("app://navigation/cart"))
        assertEquals("app://navigation/cart", shadowOf(tap).savedIntent.dataString)
    }
}
