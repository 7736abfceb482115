/*
 * Adapts one object to many callback interfaces. Each override casts the constructor's target to
 * the type that callback needs and forwards the call to it. Where one interface method serves
 * several uses, kind picks the branch. Target and kind never change after construction, so an
 * instance only works for callbacks whose cast matches its target; any other override fails with
 * ClassCastException.
 */
package br.com.talbetra.weltalor.presentation.presenter

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.login.LoginRequiredActivity
import app.search2.SearchFragment
import app.webview.messages.ErrorResponseSerializer
import br.com.talbetra.weltalor.R
import br.com.talbetra.shipping.ShippingValueStatus
import br.com.talbetra.ui.notification.NSNotification
import br.com.talbetra.uicomponents.carousel.CarouselCallback
import callbacks2.ResultCallbacks
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.events.Event
import com.salesforce.marketingcloud.events.i_2
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import pellenia.ProductListAdapter
import departments.DepartmentItemView
import dispatch.PayloadDispatcher
import guard.CriticalGuard
import handlers.DeferredHandlerRegistry
import handlers.EventHandler
import handlers.HandlerRegistry
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.concurrent.Callable
import logging.DroppedEvent
import mydata.MyDataActivity
import nativecomponent.NativeComponent
import nativecomponent.NativeComponentHolder
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.more.MoreWebviewFragment
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.settings.bravovel.BravoVelFragment
import payload.Payload
import payload.PayloadSender
import providers.ObservableHolder
import providers.ValueSupplier
import proxy.RegistryProxy
import request.LoginRequest2
import results.ResultSource
import scheduling.KoinHelper
import search.SearchBarObserver
import search.VoiceSearchFragment
import storage.EventStore
import storage.StoreCleaner
import subscribers.Subscriber2
import tasks.TaskCallback
import tasks.TaskContinuation

/** Dispatches merged callback-like lambda implementations preserving erased call signatures. */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) :
    BiFunction<Any?, Any?, Any?>,
    LoginRequest2.DataListener,
    CriticalGuard.Section,
    EventStore.CursorFunction,
    HandlerRegistry,
    ObservableHolder.ObservableListener,
    TaskContinuation,
    TaskCallback,
    FlowableOnSubscribe<Any?>,
    ResultCallbacks.Listener,
    ResultSource.Listener,
    MarketingCloudSdk.InitializationListener,
    MarketingCloudSdk.WhenReadyListener,
    ActivityResultCallback<Any?>,
    DepartmentItemView.ItemClickListener,
    ProductListAdapter.ProductListCallbacks,
    Subscriber2 {
    /**
     * Hands the combine step to WeltaLorPresenter.zipLocalData, with target as the two-argument
     * function; only the Function2 type is checked at runtime, not its argument types.
     */
    override fun apply(t: Any?, u: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return WeltaLorPresenter.zipLocalData(target as Function2<Any?, Any?, Any?>, t, u)
    }

    override fun complete(result: InitializationStatus) {
        // Forwards the initialization status, with target cast to the ready listener.
        MarketingCloudConfig.b(target as ModuleReadyListener, result)
    }

    override fun ready(marketingCloudSdk: MarketingCloudSdk) {
        i_2.c(target as Event, marketingCloudSdk)
    }

    /**
     * Passes t to the Maybe emitter held in target.
     */
    override fun onSuccess(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val emitter = target as MaybeEmitter<Any?>
        emitter.onSuccess(t)
        emitter.onComplete()
    }

    override fun onActivityResult(result: Any?) {
        // kind decides both the target type and how result is read: kind 16 treats it as a Boolean
        // permission outcome, every other kind as an ActivityResult, and any kind not listed falls
        // through to the voice search branch.
        when (kind) {
            // Only an OK result (-1) that carries the speech results extra is used, and only its
            // first entry; a null result or null data throws through !!, and an empty list throws
            // on index 0.
            24 -> { val res = result as ActivityResult?; val fragment = target as SearchFragment; if (res!!.resultCode == -1 && res.data!!.hasExtra("android.speech.extra.RESULTS")) { fragment.onSpeechResult(res.data!!.getStringArrayListExtra("android.speech.extra.RESULTS")!![0]) } }
            25 -> { (target as BravoVelFragment).getPresenter().loadBravoVelQuestions() }
            // The success message appears only when data is present and the result is OK; a non-OK
            // result does nothing.
            21 -> { val res = result as ActivityResult?; val frag = target as MyAccountFragment; if (res!!.data != null) { if (res.resultCode == -1) { NSNotification.builder(frag.context).success(res.data!!.getStringExtra("talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE"), frag.getString(R.string.style_notification_success)).show() } } }
            // Any non-OK result closes the activity; OK reloads its data instead.
            22 -> { val res = result as ActivityResult?; val activity = target as MyDataActivity; if (res!!.resultCode != -1) { activity.finish() } else { activity.presenter.loadData() } }
            // Passes OK back to the caller by setting the same result and finishing; any other
            // result leaves the activity open.
            18 -> { val res = result as ActivityResult?; val activity = target as LoginRequiredActivity; if (res!!.resultCode == -1) { activity.setResult(-1); activity.finish() } }
            // A missing intent or extra becomes an empty string, so both webview callbacks get a
            // non-null label and config; a non-OK result reports a user cancellation warning
            // instead of a login.
            20 -> { val res = result as ActivityResult?; val frag = target as MoreWebviewFragment; var serviceLabel: String = if (res!!.data != null) res.data!!.getStringExtra("ID_SERVICE_LABEL") ?: "" else ""; var serviceConfig: String = if (res.data != null) res.data!!.getStringExtra("DATA_SERVICE") ?: "" else ""; if (res.resultCode == -1) { frag.getWebview().onLoginSuccess(serviceLabel, serviceConfig) } else { val warning = ErrorResponseSerializer.instance.toWarningJson("authentication login", 1, "login canceled by user"); frag.getWebview().onLoginError(serviceLabel, warning) } }
            // The Boolean is passed as it is, so the static handler can receive null.
            16 -> { BottomNavigationActivity.onNotificationPermissionResult(target as BottomNavigationActivity, result as Boolean?) }
            else -> { val res = result as ActivityResult?; val voiceFrag = target as VoiceSearchFragment; if (res!!.resultCode == -1 && res.data!!.hasExtra("android.speech.extra.RESULTS")) { val textList = res.data!!.getStringArrayListExtra("android.speech.extra.RESULTS"); val elementObj = voiceFrag.listener; if (elementObj != null) { val t = textList!![0]; val barObserver = elementObj as SearchBarObserver; barObserver.searchBar.searchInput.setText(t) } } }
        }
    }

    override fun fetchToken(task: Task<*>): Any? {
        // Kind 8 ignores task and returns the Task that the Callable target produces; other kinds
        // turn the completed task's Bundle into a token string or throw IOException.
        return when (kind) {
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Callable<Task<*>?>).call()
            }
            else -> {
                // getResult rethrows an IOException failure of the task directly.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle == null) throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id is tried first, then unregistered; the first non-null value is
                // returned as the token.
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        // An RST error becomes INSTANCE_ID_RESET, any other non-null error is
                        // thrown with its own text, and a Bundle with none of the three keys is
                        // logged and reported as SERVICE_NOT_AVAILABLE.
                        val error = bundle.getString("error")
                        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                        if (error != null) throw IOException(error)
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                token
            }
        }
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        // Emits nothing.
    }

    override fun register(t: EventHandler) {
        // The proxy's lock makes recording and registering one step. While the registry is
        // deferred, the handler is also kept in pendingHandlers. It is registered with the current
        // registry in every case.
        val publisherObj = target as RegistryProxy; synchronized(publisherObj) { if (publisherObj.registry is DeferredHandlerRegistry) { publisherObj.pendingHandlers.add(t) }; publisherObj.registry.register(t) }
    }

    override fun onItemClick(position: Int, header: String?, title: String?) {
        // The click is forwarded only when the view has a listener; with none set it is dropped.
        val obs = target as DepartmentItemView; val listener = obs.clickListener; if (listener != null) { listener.onItemClick(position, header, title) }
    }

    override fun execute(): Any? {
        // Kind 2 returns the cleaner's result; any other kind schedules every loaded context with
        // argument 1 and returns null.
        return when (kind) {
            2 -> { val cleaner = target as StoreCleaner; cleaner.cleanUp() }
            else -> { val helper = target as KoinHelper; for (def in helper.store.loadContexts()) { helper.scheduler.schedule(def, 1) }; null }
        }
    }

    override fun onShippingValue(value: Any?) {
        // value is cast to Pair before the observer null check, so a non-Pair value throws even
        // when there is no observer.
        val observer = target as ShippingValueStatus?; val pair = value as Pair<*, *>; if (observer != null) { observer.success(pair) }
    }

    override fun onData(data: ByteArray) {
        // Decodes the bytes into a Payload and sends it; the sender must also be a
        // PayloadDispatcher or the cast throws.
        val sender = target as PayloadSender; val body = Payload.fromBytes(data); (sender as PayloadDispatcher).send(body, CarouselCallback.nonary)
    }

    override fun apply(rows: Any?): Any? {
        val eventStore = target as EventStore
        val cursor = rows as Cursor
        // Each remaining row is read as an int id in column 0 and a string in column 1 and
        // recorded as dropped for max retries; the cursor starts from its current position and is
        // not closed here.
        while (cursor.moveToNext()) eventStore.recordDropped(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1))
        return null
    }

    override fun onNativeAvailable(handle: ValueSupplier<*>) {
        // Logs only when debug logging is enabled for the tag, then stores the supplied component
        // in the holder.
        val holder = target as NativeComponentHolder; if (Log.isLoggable("FirebaseCrashlytics", 3)) { Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null) }; holder.component.set(handle.get() as NativeComponent)
    }
}
