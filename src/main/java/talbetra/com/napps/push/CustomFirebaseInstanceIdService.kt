/*
 * Handles Firebase push messages and token refreshes. Store feature 11 gates message handling. An
 * incoming Marketing Cloud push is shown by PromoNotifier on Android 12 and later, either at once
 * or through a PromoBitmapCallback after ImageUtils loads the image. Older versions hand the push
 * to SalesForceConfig. A refreshed token is logged, sent to AppsFlyer when toggle 15 is on, and
 * given to SalesForceConfig when feature 11 is on.
 */
package talbetra.com.napps.push

import android.os.Build

import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.feature_logger.logger.HandlerLogger

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.shoestock.R

import app.util.FeatureToggleChecker

import timber.log.Timber

import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig

import app.notification3.PromoBitmapCallback
import app.notification3.PromoNotifier

class CustomFirebaseInstanceIdService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // With feature 11 off, every incoming message is dropped here, whatever its source.
        if (!CarouselHelper.isStoreFeatureEnabled(11)) {
            return
        }

        // Pushes that did not come from Marketing Cloud get no handling in this method.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 the notification is built here, with the image when a URL is sent
                val context = this.applicationContext
                val data = remoteMessage.data
                try {
                    // A missing _mediaUrl key yields an empty string, so the push takes the
                    // no-image path.
                    val imageUrl = data.getOrDefault("_mediaUrl", "")
                    if (imageUrl.isBlank()) {
                        PromoNotifier.showPromoNotification(context, data, null)
                    } else {
                        // Showing the notification is left to PromoBitmapCallback, which holds the
                        // context and message data.
                        ImageUtils.getBitmapFromImageUrl(
                            imageUrl, R.drawable.image_placeholder,
                            PromoBitmapCallback(context, data)
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception thrown while starting the notification is reported, not
                    // rethrown, so the service keeps running.
                    HandlerLogger.sendError(
                        PromoNotifier::class.java,
                        "When arrived push notification handle",
                        ex
                    )
                }
            } else {
                SalesForceConfig.handleMessage(remoteMessage)
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)

        Timber.tag("FIREBASE_TOKEN").d("TOKEN_REFRESH %s", refreshedToken)

        // AppsFlyer gets the token for uninstall tracking only when store toggle 15 is enabled.
        if (FeatureToggleChecker.isToggleEnabled(
                CustomApplication.getInstance().storeConfig, 15
            )
        ) {
            AppsFlyerLib.getInstance()
                .updateServerUninstallToken(applicationContext, refreshedToken)
        }
        // Feature 11 does not stop the token refresh itself. It gates only the Salesforce step,
        // unlike message handling, which it stops entirely.
        if (CarouselHelper.isStoreFeatureEnabled(11)) {
            refreshedToken.let {
                SalesForceConfig.setPushToken(it)
            }
        }
    }
}
