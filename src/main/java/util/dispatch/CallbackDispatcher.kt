/*
 * Puts many unrelated callback interfaces into one class. Each instance holds a target and an
 * ordinal, and every callback casts target to the type it expects before forwarding to it.
 * onActivityResult, fetchRemoteConfig and create switch on ordinal to pick the target type; the
 * other callbacks assume a single target type. A target or argument of the wrong type throws
 * ClassCastException at the cast. So whoever creates an instance must pair the ordinal and the
 * target with the callback that will actually be invoked.
 */
package util.dispatch

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.uicomponents.feedback.FeedbackView
import br.com.talbetra.uicomponents.text.TextUtils
import callbacks2.AppConfigHolder
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talbetra.feature_access_controller.domain.exception.UnauthorizedDeviceException
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.shoestock.R
import components.Context2
import components.Initializer
import components.PerfConfig
import app.launch.DeepLinkActivity
import deferred.ObservableHolder
import deferred.ValueSupplier
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import talbetra.com.napps.login.ChooseLoginActivity
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.pdp.multimedia.presentation.ProductImageFragment
import talbetra.com.napps.review.presentation.ReviewsActivity
import talbetra.com.napps.sellerpage.SellerPageActivity
import org.json.JSONException
import security.DeviceGuard
import sessions.EventEncoderHolder
import sessions.SessionEvent
import sessions.SessionEvents
import app.shipping2.ShippingBottomSheet
import streams.Subscriber2
import taskutil.Callback
import taskutil.ResultListener
import taskutil.TaskHelper
import transform.Listener
import viewsupport.ViewSupport

/** A “listener” wrapper that can dispatch to multiple listener interfaces based on ordinal. */
public class CallbackDispatcher(@JvmField val target: Any,
                                @JvmField val ordinal: Int) : ContentCommitListener,
    AFe1lSDK, ObservableHolder.ObservableListener,
    Callback, ResultListener, Listener, CompletableOnSubscribe,
    MarketingCloudSdk.WhenReadyListener, ActivityResultCallback<Any?>, Subscriber2,
    DeepLinkListener, Initializer {

    /**
     * Forwards the error to the sheet's result subject, and does nothing when the subject is null.
     * An error that is not a Throwable fails the cast.
     */
    override fun handleError(error: Any?) {
        val sheet = target as ShippingBottomSheet
        val throwable = error as Throwable
        sheet.resultSubject?.onError(throwable)
    }

    /**
     * Encodes the session event to text with the shared encoder, logs that text and returns its
     * UTF-8 bytes. The target must still be an EventEncoderHolder, or the cast throws.
     */
    override fun apply(input: Any?): Any {
        val holder = target as EventEncoderHolder
        val event = input as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Ordinals 10 to 13 each pick one screen type. Any other ordinal is treated as the seller
     * page, so it must come with a SellerPageActivity target.
     */
    override fun onActivityResult(output: Any?) {
        when (ordinal) {
            10 -> {
                val chooseLogin = target as ChooseLoginActivity
                val result = output as ActivityResult
                chooseLogin.handleLoginResult(result.resultCode, result.data)
            }
            11 -> {
                val fragment = target as MyAccountFragment
                val result = output as ActivityResult
                val data = result.data
                // A success message shows only for RESULT_OK with data that carries the message
                // extra. A cancelled result or a missing extra shows nothing.
                if (data != null && result.resultCode == Activity.RESULT_OK) {
                    data.getStringExtra("talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE")?.let {
                        val context = fragment.requireContext()
                        FeedbackView(context).bind(
                            fragment.binding.root,
                            it,
                            FeedbackStatus.SUCCESS,
                            4000
                        )
                    }
                }
            }
            12 -> {
                val fragment = target as ProductImageFragment
                val result = output as ActivityResult
                // Reports the page position from the returned intent, and uses 0 when the data or
                // the extra is missing.
                fragment.pageListener.invoke(result.data?.getIntExtra("currentItemPosition", 0) ?: 0)
            }
            13 -> {
                val reviews = target as ReviewsActivity
                val result = output as ActivityResult
                // Any result other than OK closes the reviews screen. On OK, each missing extra
                // becomes an empty string, so showReportDialog never gets null.
                if (result.resultCode != Activity.RESULT_OK) {
                    reviews.finish()
                } else {
                    reviews.showReportDialog(
                        result.data?.getStringExtra("REVIEW_ID_EXTRA").orEmpty(),
                        result.data?.getStringExtra("PRODUCT_CODE_EXTRA").orEmpty(),
                        result.data?.getStringExtra("PRODUCT_NAME_EXTRA").orEmpty(),
                        result.data?.getStringExtra("REVIEW_SOURCE_EXTRA").orEmpty())
                }
            }
            else -> {
                val activity = target as SellerPageActivity
                val result = output as ActivityResult
                val code = result.resultCode
                val data = result.data
                // Only an OK result whose data has a destination extra counts, and that extra's
                // value is not read. The seller page then returns the cart destination to its own
                // caller and finishes.
                if (data != null && code == Activity.RESULT_OK && data.hasExtra("destination")) {
                    val intent = Intent().apply {
                        putExtra("destination", activity.getString(R.string.navigation_cart))
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Ordinal 5 expects a FirebaseRemoteConfig target. Any other ordinal passes the target to
     * TaskHelper.forResult and returns that task.
     */
    override fun fetchRemoteConfig(input: Any?): Task<*> {
        when (ordinal) {
            5 -> {
                val remoteConfig = target as FirebaseRemoteConfig
                return remoteConfig.a()
            }
            else -> {
                val helper = target as com.google.firebase.remoteconfig.internal.c_2.a_2
                return TaskHelper.forResult(helper)
            }
        }
    }

    /**
     * Turns content committed by an input method into a receive-content call on the target view.
     */
    override fun commitContent(content: CommittedContent, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Flag bit 1 asks for read permission on the content, which is only done from API 25 on.
        // If the request throws, the commit is rejected with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                content.source.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = content.source.getPlatformInfo() as InputContentInfo
            // Copies opts before adding the platform info, so the caller's bundle is left
            // unchanged.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        val clip = ClipData(content.source.getDescription(), ClipData.Item(content.source.getContentUri()))
        // Source 2: content comes from the input method
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(content.source.getLinkUri())
        builder.setExtras(extras)
        // A null result from receiveContent counts as success; any non-null result makes the
        // commit report false.
        if (ViewSupport.receiveContent(view, builder.build()) == null) {
            return true
        }
        return false
    }

    /**
     * Replaces the holder's config with the supplier's current value on every call.
     */
    override fun applyValue(supplier: ValueSupplier) {
        val holder = target as AppConfigHolder
        holder.config = supplier.get()
    }

    /**
     * Chooses the deep link in priority order. A storenavigator scheme clears it; otherwise it
     * takes deepLinkValue, then the click event's deep_link_value, then its link, and if none is
     * found the URI is empty. For example, a click event with scheme storenavigator and a
     * deep_link_value still gives an empty URI, because the scheme check runs first.
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val activity = target as DeepLinkActivity
        try {
            if (result.deepLink.clickEvent.has("scheme") &&
                TextUtils.isNotNullOrEmpty(result.deepLink.clickEvent.get("scheme").toString()) &&
                result.deepLink.clickEvent.get("scheme").toString() == "storenavigator"
            ) {
                activity.deepLinkUri = ""
            } else if (TextUtils.isNotNullOrEmpty(result.deepLink.deepLinkValue)) {
                activity.deepLinkUri = result.deepLink.deepLinkValue
            } else if (result.deepLink.clickEvent.has("deep_link_value") &&
                TextUtils.isNotNullOrEmpty(result.deepLink.clickEvent.get("deep_link_value").toString())
            ) {
                activity.deepLinkUri = result.deepLink.clickEvent.get("deep_link_value").toString()
            } else if (result.deepLink.clickEvent.has("link") &&
                TextUtils.isNotNullOrEmpty(result.deepLink.clickEvent.get("link").toString())
            ) {
                activity.deepLinkUri = result.deepLink.clickEvent.get("link").toString()
            } else {
                activity.deepLinkUri = ""
            }
        } catch (e: JSONException) {
            activity.deepLinkUri = ""
        } catch (e: NullPointerException) {
            activity.deepLinkUri = ""
        } finally {
            // Runs in finally, so the view model hears that the link is resolved on every path,
            // including the empty and error cases.
            activity.viewModel.value.onDeepLinkResolved()
        }
    }

    /**
     * Completes at once when no emulator is running. On an emulator, it completes only if neither
     * emulator blocking nor access restriction is on. Otherwise it tracks the attempt and fails
     * with UnauthorizedDeviceException.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val guard = target as DeviceGuard
        if (!guard.environment.emulatorRunning()) {
            emitter.onComplete()
        } else if (!guard.accessConfig.isEmulatorBlocked() && !guard.accessConfig.isAccessRestricted()) {
            emitter.onComplete()
        } else {
            guard.tracker.trackUnauthorizedAccess()
            emitter.onError(UnauthorizedDeviceException())
        }
    }

    /**
     * Ordinal 0 returns the target itself as the component. Any other ordinal treats the target as
     * a PerfConfig and builds the component through FirebasePerfRegistrar with the container.
     */
    override fun create(container: Context2): Any? {
        when (ordinal) {
            0 -> return target
            else -> {
                val config = target as PerfConfig
                return FirebasePerfRegistrar.b(config, container)
            }
        }
    }

    /**
     * Passes the manager and the exception to a static handler. The next two callbacks forward the
     * same way, each with its own target type.
     */
    override fun onFailure(exception: Exception) {
        val manager = target as RemoteConfigManager
        RemoteConfigManager.b(manager, exception)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFe1kSDK) {
        val wrapper = target as AFa1cSDK
        AFa1cSDK.g(wrapper, sdk)
    }

    override fun ready(sdk: MarketingCloudSdk) {
        val readyListener = target as ModuleReadyListener
        MarketingCloudConfig.a(readyListener, sdk)
    }
}
