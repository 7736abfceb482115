/*
 * Routes many unrelated framework and library callbacks through one class that holds an untyped
 * target and an integer kind. Each callback casts target to the type it expects and forwards the
 * call to it. Where several uses share one callback method, kind selects the branch, so an adapter
 * must be built with the target and kind that the interface method it will receive expects. Any
 * other pairing fails with a cast exception when that callback fires. No state is kept between
 * calls beyond these two constructor values.
 */
package app.callback2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.cluster.ClusterConsumerDispatcher
import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.core.extensions.skuGrandParent
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType
import br.com.talbetra.otpauthentication.presenter.FunctionSingleTransformer
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.hasInteractiveStamp
import br.com.talbetra.shipping.ShippingValueStatus
import br.com.talbetra.ui.notification.NSNotification

import campaigns.CampaignFilter

import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.perf.config.RemoteConfigManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.shoestock.R

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.Pair
import kotlin.Unit

import security.ToggleUseCase

import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.login.LoginFragment
import talbetra.com.napps.lst.ProductListPresenter
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.pdp.ProductDetailActivity

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import departments.ArgsBundleFactory
import departments.DepartmentItemView
import departments.DepartmentsFragment
import app.pdp.attributes.AttributeModal
import app.pdp.attributes.HomeArgsBundleFactory
import pellenia.ProductListAdapter
import pellenia.ProductListFragment
import filter.FilterBottomSheetFragment
import navigation.navigate
import app.util.DateUtils2
import app.util.FeatureToggleChecker
import analytics.AnalyticsDeferredProxy
import analytics.AnalyticsListener
import collections.EmptyListHolder
import collections.ListConversions
import connector.AnalyticsConnector
import consumers.Subscriber2
import crash.SessionReport
import encoding.DataEncoder
import enums.EnumValues
import events.BlockingEventLogger
import events.BreadcrumbReceiver
import events.OriginEventLogger
import guard.SyncGuard
import inject.Deferred
import inject.Provider
import json.JsonDataEncoder
import logging.Logging
import logs.Logger
import reports.LogResponse
import reports.LogResponseReader
import results.Failures
import results.Result2
import rollouts.RolloutsRegistry
import scheduling.Runner
import shipping.FreeShippingResult
import subscribers.RolloutsSubscriber
import tasks.SuccessListener
import tasks.TaskContinuation
import tracking.ProductTrackingInfo
import transport.CctTransportBackend

/**
 * Both fields are fixed at construction and read by every callback; kind matters only in
 * onActivityResult, handle, subscribe(CompletableEmitter) and ready, and the others ignore it.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CompletableOnSubscribe,
    SyncGuard.Block<Any?>,
    Deferred.Handler<Any?>,
    TaskContinuation<Any?, Any?>,
    Predicate<Any?>,
    SuccessListener<Any?>,
    SFMCSdkReadyListener,
    ObservableOnSubscribe<Any?>,
    DepartmentItemView.ItemClickListener,
    Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<ActivityResult>,
    ProductListAdapter.ProductClickListener,
    Subscriber2<Any?>,
    EventListener.Factory {

    /**
     * The nullable cast lets a null target pass silently, but value is cast non-null, so a null
     * value throws before the null check on status is reached.
     */
    override fun accept(value: Any?) {
        val status = target as ShippingValueStatus?
        val throwable = value as Throwable
        if (status != null) {
            status.error(throwable)
        }
    }

    /**
     * Unlike the other members this is not an interface override; it performs one blocking POST
     * and turns the outcome into an HttpResponse carrying a status code, an optional redirect URL
     * and a next-request delay.
     */
    @Throws(IOException::class)
    fun sendRequest(requestContext: Any?): Any {
        val backend = target as CctTransportBackend
        val request = requestContext as CctTransportBackend.HttpRequest
        Logging.debug("CctTransportBackend", "Making request to: %s", request.url)
        val connection = request.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend, so
        // only the read side can be tuned per backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; the 301, 302 and 307 branch below reports the
        // Location header to the caller instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is JSON encoded straight into a gzip stream, which matches the
            // Content-Encoding header set above; closing both use blocks finishes the gzip trailer
            // before the response is read.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder: DataEncoder = backend.dataEncoder
                    (dataEncoder as JsonDataEncoder).encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (connectException: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectException)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (unknownHostException: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", unknownHostException)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (encodingException: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodingException)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (ioException: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", ioException)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        // Failures from here on, such as a read timeout while waiting for the status, are not
        // caught and propagate as the declared IOException.
        val responseCode = connection.getResponseCode()
        Logging.debug("CctTransportBackend", "Status Code: %d", responseCode)
        Logging.verbose("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.verbose("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For a redirect the Location header is parsed into a URL; a missing header makes URL
        // throw, and the delay stays 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return CctTransportBackend.HttpResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any status other than 200 and the three redirects returns with no body read and a 0
        // delay.
        if (responseCode != 200) {
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
        }
        return connection.getInputStream().use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            stream.use {
                // Only nextRequestMillis is kept from the parsed LogResponse; for example a body
                // giving 5000 yields HttpResponse(200, null, 5000).
                val nextRequestMillis = (LogResponseReader.read(BufferedReader(InputStreamReader(it))) as LogResponse).nextRequestMillis
                CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * kind 14 forwards the result code to the login screen, kind 16 confirms a data change on the
     * account screen, and every other kind handles the personalization result of the product
     * detail screen.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            14 -> {
                val fragment = target as LoginFragment
                fragment.handleActivityResult(result.resultCode)
            }
            16 -> {
                val fragment: Fragment = target as MyAccountFragment
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK, so the success notification appears only when the
                // launched screen reported success.
                if (resultCode == -1) {
                    NSNotification.builder(fragment.getContext())
                        .success(R.string.data_was_changed_message, fragment.requireContext().getString(R.string.style_notification_success)).icon(2131231344)
                        .show()
                }
            }
            else -> {
                val activity = target as ProductDetailActivity
                val resultCode = result.resultCode
                val data: Intent? = result.data
                // Four outcomes: OK with extras stores personalization and continues the flow; OK
                // without extras only continues; RESULT_CANCELED (0) with extras shows
                // personalization without continuing; any other code, or a cancel without extras,
                // clears personalization.
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        activity.getBinding().personalizationView.clearPersonalization()
                    } else if (data != null && data.extras != null) {
                        val extras: Bundle? = data.extras
                        val serializable: Serializable? = extras?.getSerializable("PERSONALIZATION")
                        val personalizationValues = serializable as? ArrayList<*>
                        // A missing extra, or one that is not an ArrayList, falls back to the
                        // shared empty list, so personalizationList is never left null.
                        activity.personalizationList = personalizationValues?.let { ListConversions.toList(it) } ?: EmptyListHolder.EMPTY
                        activity.getBinding().personalizationView.showPersonalization(extras?.getString("NOME_CAMISA"), extras?.getString("NUMERO_CAMISA"), true)
                        val attributeModal = activity.attributeModal
                        if (attributeModal != null) {
                            // The modal gets its own ArrayList copy, so later changes it makes do
                            // not alter the activity's list.
                            attributeModal.setPersonalization(ArrayList(activity.personalizationList))
                        }
                    } else {
                        activity.getBinding().personalizationView.clearPersonalization()
                    }
                } else if (data != null && data.extras != null) {
                    val extras: Bundle? = data.extras
                    val serializable: Serializable? = extras?.getSerializable("PERSONALIZATION")
                    val personalizationValues = serializable as? ArrayList<*>
                    activity.personalizationList = personalizationValues?.let { ListConversions.toList(it) } ?: EmptyListHolder.EMPTY
                    activity.getBinding().personalizationView.showPersonalization(extras?.getString("NOME_CAMISA"), extras?.getString("NUMERO_CAMISA"), true)
                    // Unlike the cancel path, the OK path does not push the list into the
                    // attribute modal; it resumes the action flow instead.
                    activity.getBinding().actionView.continueFlow()
                } else {
                    activity.getBinding().actionView.continueFlow()
                }
            }
        }
    }

    override fun onItemClick(destination: Int, productPage: String?, label: String?) {
        val fragment = target as DepartmentsFragment
        // Destination 2 opens a product list for the term and 1 opens home; any other value is
        // ignored and no navigation happens.
        if (destination == 2) {
            val args = ArgsBundleFactory(productPage, label)
            fragment.navigate(R.id.department_nav_to_lst_product_term_action, args.invoke())
        } else if (destination == 1) {
            val args = HomeArgsBundleFactory(productPage, label)
            fragment.navigate(R.id.department_nav_to_home_action, args.invoke())
        }
    }

    /**
     * Runs three tracking steps in order: an enhanced ecommerce click, a Firebase select-item
     * event, and a session-tracker entry stamped with the click's list version.
     */
    override fun onProductClick(label: String?, trackingInfo: ProductTrackingInfo?, extraLabel: String?, item: ProductItemViewModel, position: Int, listVersion: Int, itemClickTime: Long) {
        val e = target as ProductListFragment
        val skuGrandParent = item.code.skuGrandParent()
        val code = item.code
        val title = item.title
        val productType = item.productType
        val price = item.listPrice.toPrice()
        val analyticsLabel = e.getAnalyticsLabel()
        val list = ArrayList<Pair<Int, String>>()
        // The first custom pair always describes the layout, for example "lst_grid" when the
        // adapter is in banner mode and "lst_lista" otherwise.
        list.add(Pair(43, "lst_" + (if (e.adapter.isBannerMode) "grid" else "lista")))
        // With toggle 76 on, two more pairs are added: a coupon flag from the item's interactive
        // stamp and the item code; with it off, only the layout pair is sent.
        if (FeatureToggleChecker.isEnabled(e.getStoreConfig(), 76)) {
            if (item.hasInteractiveStamp()) {
                list.add(Pair(108, "com_cupom"))
            } else {
                list.add(Pair(108, "sem_cupom"))
            }
            list.add(Pair(14, item.code))
        }
        JavaWrapperSendAnalytics.sendEnhancedEcommerce("click", "Click_List", skuGrandParent, code, title, productType, price, analyticsLabel, list)
        val value: ProductListPresenter = e.presenter.value
        val isSearch = e.isSearch
        val listTitle = e.getListTitle()
        // Items without a product price go through saveProductFirebaseAnalyticsEventUseCase as
        // SELECT_ITEM with the click time, while priced items send sendSelectItem directly with
        // the list version and search engine.
        if (!item.hasProductPrice()) {
            value.saveProductFirebaseAnalyticsEventUseCase.invoke(listTitle, isSearch, item.code, itemClickTime, ProductFirebaseAnalyticsEventType.SELECT_ITEM)
        } else {
            value.firebaseAnalytics.sendSelectItem(item, listVersion, isSearch, listTitle, itemClickTime, item.searchEngine)
        }
        val sessionPresenter: ProductListPresenter = e.presenter.value
        val sessionIsSearch = e.isSearch
        val sessionCode = item.code
        val sessionListTitle = e.getListTitle()
        // The timestamp joins the UTC date and UTC time with one space, in whatever formats
        // DateUtils2 returns.
        val dateTime = DateUtils2.getCurrentDateUtc() + " " + DateUtils2.getCurrentTimeUtc()
        sessionPresenter.sessionTracker.track(sessionIsSearch, sessionCode, sessionListTitle, listVersion, dateTime)
    }

    /**
     * Clears the runner's store and returns null, as the block interface requires a value.
     */
    override fun execute(): Any? {
        (target as Runner).store.clear()
        return null
    }

    /**
     * Returns true only when the task succeeded; a report file that cannot be deleted is logged as
     * a warning but still counts as enqueued.
     */
    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val report = task.result as SessionReport
            val logger = Logger.DEFAULT
            logger.debug("Crashlytics report successfully enqueued to DataTransport: ${report.getSessionId()}")
            val file: File = report.getReportFile()
            if (file.delete()) {
                logger.debug("Deleted report file: ${file.path}")
            } else {
                logger.warn("Crashlytics could not delete report file: ${file.path}")
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // kind 3 wires the analytics connector into the deferred proxy once it becomes
            // available; any other kind registers a rollouts subscriber.
            3 -> {
                val proxy = target as AnalyticsDeferredProxy
                val logger = Logger.DEFAULT
                logger.debug("AnalyticsConnector now available.")
                val connector = provider.get() as AnalyticsConnector
                val originLogger = OriginEventLogger(connector)
                val listener = AnalyticsListener()
                // A null handle means registration under that origin failed, which triggers one
                // retry under the older name; the retry's success is logged as a warning.
                var handle = connector.registerListener("clx", listener)
                if (handle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                    }
                    // Fall back to the older origin name
                    handle = connector.registerListener("crash", listener)
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
                    }
                }
                if (handle != null) {
                    logger.debug("Registered Firebase Analytics listener.")
                    val receiver = BreadcrumbReceiver()
                    // Logged events go through a blocking logger that waits up to 500 ms.
                    val blockingLogger = BlockingEventLogger(originLogger, 500, TimeUnit.MILLISECONDS)
                    // The handlers queued on the proxy are moved onto the new receiver, and the
                    // four references are set, all under the proxy's lock, so other code
                    // synchronizing on proxy never sees the queue half moved or the fields half
                    // set.
                    synchronized(proxy) {
                        for (handler in proxy.pendingHandlers) {
                            receiver.registerHandler(handler)
                        }
                        listener.breadcrumbReceiver = receiver
                        listener.eventLogger = blockingLogger
                        proxy.breadcrumbSource = receiver
                        proxy.eventLogger = blockingLogger
                    }
                } else {
                    // If both origins fail, the listener is left unwired and the proxy keeps its
                    // previous sources.
                    logger.warn("Could not register Firebase Analytics listener; a listener is already registered.")
                }
            }
            else -> {
                val subscriber = target as RolloutsSubscriber
                (provider.get() as RolloutsRegistry).register("firebase", subscriber)
                // 3 is Log.DEBUG, so this message is written only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * Only the clear-all item triggers an action, but true is returned for every item, so any menu
     * click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as FilterBottomSheetFragment
        val itemId = item.itemId
        val clearAllFilters = R.id.clear_all_filters
        if (itemId == clearAllFilters) {
            fragment.presenter().clearAllFilters()
        }
        return true
    }

    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            // kind 0 maps the result through the country acronym transformer, runs the success and
            // error handlers, and passes the emitter to LoginErrorConsumer once the chain
            // terminates either way.
            0 -> {
                val consumer = target as LoginResultConsumer
                consumer.singleProvider.invoke()
                    .compose(FunctionSingleTransformer(CountryAcronymMapper(consumer.countryAcronymProvider), 4))
                    .doOnSuccess(ConsumerDispatcher(LoginSuccessHandler(consumer), 7))
                    .doOnError(ClusterConsumerDispatcher(LoginErrorHandler.INSTANCE, 9))
                    .doAfterTerminate(LoginErrorConsumer(emitter, 0))
                    .subscribe()
            }
            else -> {
                val useCase = target as ToggleUseCase
                // The root check runs only when the toggle is on; with it off, nothing is
                // signalled on the emitter in this method.
                if (useCase.featureToggle.rootedDeviceToggle()) {
                    val action = ToggleUseCase.RootCheckAction(useCase, emitter)
                    // Root detection: starting "su" only succeeds on a rooted device
                    val result: Any = try {
                        Runtime.getRuntime().exec("su").destroy()
                        Unit
                    } catch (throwable: Throwable) {
                        Failures.create(throwable)
                    }
                    // The try result is either Unit or a failure value: a non-failure result calls
                    // the action with true, and any result carrying an exception calls it with
                    // false.
                    if (result !is Result2.Failure) {
                        action.invoke(true)
                    }
                    if (Result2.exceptionOrNull(result) != null) {
                        action.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the view hides on interval; otherwise it passes only when the clock falls
     * strictly inside the interval picked by payload type.
     */
    override fun test(t: Any?): Boolean {
        val filter = target as CampaignFilter
        val result = t as FreeShippingResult
        val isHideOnInterval = filter.mpShippingView.isHideOnInterval
        var passes = true
        if (isHideOnInterval) {
        } else {
            val clock = filter.clock
            val startAndEndTime = when {
                // Payload type 1 uses the first interval and 2 the second; any other type has no
                // interval and fails the test.
                EnumValues.isSame(result.getPayloadType(), 1) -> Pair(result.getFirstInterval().getStartTimeMillis(), result.getFirstInterval().getEndTimeMillis())
                EnumValues.isSame(result.getPayloadType(), 2) -> Pair(result.getSecondInterval().getStartTimeMillis(), result.getSecondInterval().getEndTimeMillis())
                else -> null
            }
            val i = if (startAndEndTime == null) {
                0
            } else {
                val now = clock.now()
                // Both ends are exclusive: with start 1000 and end 2000, now 1500 passes, while
                // now 1000 or now 2000 fails.
                if (now <= startAndEndTime.first || now >= startAndEndTime.second) {
                    0
                } else {
                    1
                }
            }
            if (i == 0) {
                passes = false
            }
        }
        return passes
    }

    /**
     * Each new call gets its listener from Util.b, using the target listener and the call.
     */
    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }

    override fun onSuccess(value: Any?) {
        RemoteConfigManager.a(target as RemoteConfigManager, value as Boolean)
    }

    /**
     * kind 9 treats target as an array of events; any other kind treats it as a string passed to
     * showInAppMessageOnSdk along with the ready SDK.
     */
    override fun ready(sdk: SFMCSdk) {
        when (kind) {
            9 -> {
                SFMCSdk.Companion.a(target as Array<Event>, sdk)
            }
            else -> {
                SalesForceConfig.showInAppMessageOnSdk(target as String, sdk)
            }
        }
    }

    /**
     * Hands the emitter to the target modal's ready method, so emissions come from AttributeModal,
     * not from this adapter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        AttributeModal.ready(target as AttributeModal, emitter)
    }
}
