/*
 * Runs one of many small deferred actions, picked by kind, on a target and an argument that are
 * cast to the types that kind expects. A caller packs the receiver and its input into the two
 * untyped fields, so one Runnable class can be posted to any executor. The kind must match the
 * objects passed, or run fails with a ClassCastException. Kinds 0 through 17 have their own
 * branches, and every other value falls through to the playback-rate branch.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.animation.Animation
import android.widget.LinearLayout
import app.abtesting.ExperimentInfo
import app.completion.CompletionSource
import app.crash.CrashReporter
import app.crash.metadata.StringSanitizer
import app.crashguard.CrashGuard
import app.eventmodel.TrackedEvent
import app.eventretry.EventRetryQueue
import app.eventsender.EventSender
import app.facebook.CompositionParser
import app.facebook.LoginResultConsumer
import app.images.ImageFetcher
import app.logging.ModuleFactory
import app.perf.PerfPreferences
import app.perf.gauges.GaugeCollector
import app.perf.proto.ProcessState
import app.perf.proto.TraceRecord
import app.perf.time.Timestamp
import app.perf.transport.MetricTransport
import app.perf.transport.PendingMetric
import app.player.PlaybackError
import app.player.PlaybackSpeed
import app.player.PlaybackStatus
import app.player.PlayerBridge
import app.player.web.PlayerWebView
import app.tasks.SettableTask
import br.com.talbetra.ui.longpress.FloatMenuActionView
import br.com.talbetra.ui.longpress.runSlideDown
import callbacks2.ClientExecutorHolder
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.Date
import kotlin.NoWhenBranchMatchedException

class TaskRunnable(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as TypefaceLoader.Callback)
                    .onTypefaceReady(argument as Typeface)
            }

            1 -> {
                (target as LinearLayout)
                    .runSlideDown(argument as Animation)
            }

            2 -> {
                FloatMenuActionView.invokeAnimateSlideOut(
                    view = target as FloatMenuActionView,
                    animation = argument as Animation
                )
            }

            3 -> {
                (target as com.facebook.c_2)
                    .a(argument as com.facebook.a_2.a_3)
            }

            4 -> {
                val id = target as Int
                @Suppress("UNCHECKED_CAST")
                val processedEvents = argument as List<Nothing>
                // Codes in skipCodes are ignored, and codes in neither set do nothing. Codes in
                // retryCodes put the events back five times, with retryCount going from 0 to 5. On
                // the sixth such failure the whole pending list is cleared and the counter is
                // reset.
                if (id !in EventRetryQueue.skipCodes) {
                    if (id in EventRetryQueue.retryCodes) {
                        if (EventRetryQueue.retryCount >= 5) {
                            EventRetryQueue.instance.pendingEvents().clear()
                            EventRetryQueue.retryCount = 0
                        } else {
                            // Inserting at index 0 keeps the returned events ahead of anything
                            // queued since, in their original order.
                            EventRetryQueue.instance.pendingEvents().addAll(0, processedEvents)
                            EventRetryQueue.retryCount++
                        }
                    }
                }
            }

            5 -> {
                val applicationId = target as String
                val event = argument as TrackedEvent
                // The send is skipped while CrashGuard reports EventSender as crashing, and a
                // throw from send goes to CrashGuard instead of escaping run.
                if (!CrashGuard.isCrashing(EventSender::class.java)) {
                    try {
                        EventSender.instance.send(applicationId, event)
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(t, EventSender::class.java)
                    }
                }
            }

            6 -> {
                (target as CompositionParser.Callback)
                    .handle(argument as LoginResultConsumer)
            }

            7 -> {
                val block = target as Runnable
                val completer = argument as SettableTask.Completer
                // Any Exception from block completes the task with that exception, while an Error
                // is not caught and leaves the task unset.
                try {
                    block.run()
                    completer.set(null)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            8 -> {
                val handle = target as CrashReporter
                val address = argument as String
                with(handle.controller.userInfo) {
                    val digest = StringSanitizer.sanitize(address, 1024)
                    synchronized(userId) {
                        val alias = userId.reference
                        // This is a null-aware comparison in which two nulls count as equal. An
                        // unchanged value, null or not, returns from run without writing userId or
                        // submitting work.
                        val same = if (digest == null) alias == null else digest == alias
                        if (same) {
                            return
                        }
                        userId.set(digest, true)
                    }
                    // Work is submitted only after the new value is stored, and outside the lock.
                    background.worker.submit(androidx.activity.f_2(this, 10))
                }
            }

            9 -> {
                val handle = target as CrashReporter
                val throwable = argument as Throwable
                val controller = handle.controller
                // Thread and time are captured on the thread running this task, so they describe
                // when the task ran, not when the throwable was raised.
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                // Nothing is written while the controller is already handling a crash.
                if (!controller.isHandlingCrash()) {
                    // Example: 1700000123456 ms becomes 1700000123 seconds, and the fraction is
                    // dropped.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val coordinator = controller.sessionCoordinator
                        val message = "Persisting non-fatal event for session $sessionId"
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        coordinator.persistEvent(throwable, thread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }

            10 -> {
                val abt = target as ClientExecutorHolder
                val payload = argument as sa.m_2
                // Only AbtException is caught and logged, so any other exception escapes run.
                try {
                    ModuleFactory.log(
                        "Updating active experiment: ${payload.toString()}"
                    )
                    val client = abt.client
                    val experiment = ExperimentInfo(
                        payload.L(),
                        payload.Q(),
                        payload.O(),
                        Date(payload.M()),
                        payload.P(),
                        payload.N()
                    )
                    client.checkAnalytics()
                    ExperimentInfo.validate(experiment.toStringMap())
                    val experiments = ArrayList<ExperimentInfo>()
                    val map = experiment.toStringMap()
                    @Suppress("UNCHECKED_CAST")
                    (map as HashMap<String, String>).remove("triggerEvent")
                    experiments.add(ExperimentInfo.fromMap(map))
                    client.addExperiments(experiments)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n${e.message}"
                    )
                }
            }

            11 -> {
                val node = target as ImageFetcher
                val holder = argument as CompletionSource
                try {
                    // download runs on the current thread, and any Exception it throws fails the
                    // task instead of escaping run.
                    holder.task.setResult(node.download())
                } catch (e: Exception) {
                    holder.task.setException(e)
                }
            }

            12 -> {
                val trace = target as PerfPreferences
                val context = argument as Context?
                if (trace.preferences == null && context != null) {
                    trace.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            13 -> {
                val trace = target as AppStartTrace
                val metric = argument as TraceRecord.Builder
                val e = trace.e
                e.executor.execute(
                    androidx.emoji2.text.f_2(e, metric.q() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND, 8)
                )
            }

            14 -> {
                val worker = target as GaugeCollector
                val poolId = argument as Timestamp
                val nextId = worker.collect(poolId)
                // A null result from collect is dropped, so readings only gains non-null entries.
                if (nextId != null) {
                    worker.readings.add(nextId)
                }
            }

            15 -> {
                val holder = target as MetricTransport

                val frame = argument as PendingMetric
                holder.dispatch(frame.metric, frame.state)

            }

            16 -> {
                val bridge = target as PlayerBridge
                val state = argument as PlaybackStatus
                // Listeners are notified in iteration order and receive the player instance, not
                // the bridge.
                bridge.player.listeners.forEach { t -> t.onStateChange(bridge.player.instance, state) }

            }

            17 -> {
                val bridge = target as PlayerBridge
                val error = argument as PlaybackError
                bridge.player.listeners.forEach { t -> t.onError(bridge.player.instance, error) }

            }

            else -> {
                val video = target as PlayerWebView
                val rate = argument as PlaybackSpeed
                // Example: ordinal 4 loads setPlaybackRate(1.5). Ordinals 0 and 3 both map to 1,
                // and an ordinal past 5 throws before anything is loaded.
                video.loadUrl(
                    "javascript:setPlaybackRate(${when (rate.ordinal) {
                        0 -> 1f
                        1 -> 0.25f
                        2 -> 0.5f
                        3 -> 1f
                        4 -> 1.5f
                        5 -> 2f
                        else -> throw NoWhenBranchMatchedException()
                    }})"
                )
            }
        }
    }
}
