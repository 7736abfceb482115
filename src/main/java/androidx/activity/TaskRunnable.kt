/*
 * Runs one of many unrelated deferred actions on a single target, choosing it by kind when run()
 * is called. The target must have the type that branch casts to, or a ClassCastException is
 * thrown. Most branches make one call on the cast target. The longer ones build emoji font
 * metadata and report it to a callback, scan a view's children for text, start a delayed timeout
 * for a handler, or pass on a marked map. Two branches send failures to m5.a_2.a instead of
 * throwing them.
 */
package androidx.activity

import android.app.Activity
import android.os.Trace
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.o0_2
import androidx.work.impl.background.systemalarm.c_2
import ba.l_2
import br.com.talbetra.ui.longpress.FloatMenuActionView
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1iSDK
import com.google.firebase.perf.metrics.AppStartTrace
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import ie.j2_2
import java.io.InputStream
import java.util.Objects
import app.work.y_2

/**
 * Target and kind are fixed at construction, so an instance always runs the same branch. Nothing
 * checks the pairing until run() casts.
 */
class TaskRunnable(
        val target: Any,
        val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> (target as o0_2).c(false)
            2 -> {
                val loader = target as androidx.emoji2.text.k.b_2
                // Returns under the lock when loader.h is null, so no font work starts without a
                // callback to receive it.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }

                // The fetch and everything after it share one try. Any failure, including the
                // RuntimeExceptions thrown below, goes to callback.a, and loader.b() still runs on
                // both paths.
                try {
                    val font = loader.d()
                    val resultCode = font.e
                    if (resultCode == 2) {
                        synchronized(loader.d) {
                        }
                    }

                    // Any result code other than 0 fails. For example, a code of 1 throws with
                    // "(1)" in the message and ends in the catch below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // The two trace sections are nested, and each finally ends its own. Begin and
                    // end calls therefore stay paired on this thread even when building the
                    // typeface or the result throws.
                    val repo = try {
                        val traceFlag = k0.h_2.a
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val config = loader.c
                        val context = loader.a
                        Objects.requireNonNull(config)
                        val fonts = arrayOf(font)
                        val typeface = h0.e_2.a.b(context, null, fonts, 0)
                        val buffer = h0.l_2.d(loader.a, null, font.a)
                        // Both the typeface and the buffer are needed to build the result. If
                        // either is null, the throw lands in the outer catch.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.m_2(typeface, androidx.emoji2.text.l_2.a(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // loader.h is read again under the lock because the lock was released during
                    // the build. If it is now null, the result goes nowhere.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(repo)
                        }
                    }

                    loader.b()
                } catch (t: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(t)
                        }
                    }

                    loader.b()
                }
            }
            3 -> {
                EnumNames.checkIsNull(target)
                throw NullPointerException()
            }
            4 -> {
                val client = target as u1.j_2
                client.b.d(client.a())
            }
            5 -> {
                val task = target as u1.p_2
                task.e.a(task.d, task.f)
            }
            6 -> onAllConstraintsMet()
            7 -> FloatMenuActionView.invokeStartProgress(target as FloatMenuActionView)
            8 -> {
                val s = target as InputStream
                val cache = j3.p_2.a
                v3.h_2.b(s)
            }
            9 -> AFa1cSDK.d(target as AFa1cSDK)
            10 -> AFc1iSDK.c(target as AFc1iSDK)
            11 -> {
                val reason = target as o4.p_2
                val state = o4.i_2.a
                // When m5.a_2.b returns true for o4.i_2's class, the call is skipped. Otherwise
                // any throwable from o4.i_2.d goes to m5.a_2.a instead of leaving run().
                if (m5.a_2.b(o4.i_2::class.java)) {
                    return
                }
                try {
                    o4.i_2.d(reason)
                } catch (th: Throwable) {
                    m5.a_2.a(th, o4.i_2::class.java)
                }
            }
            12 -> {
                val matcher = target as e5.e_2
                val instance = e5.e_2.g
                val matcherClass = e5.e_2::class.java

                if (m5.a_2.b(matcherClass)) {
                    return
                }

                // Exceptions inside the scan are dropped silently. Only other throwables, such as
                // Errors, reach m5.a_2.a.
                try {
                    try {
                        val view: View?
                        val activity: Activity?

                        view = a5.e_2.a(matcher.d.get())
                        // Both the view and the activity come from matcher.d.get(). If either is
                        // null, the scan stops.
                        activity = matcher.d.get()

                        if (view == null || activity == null) {
                            return
                        }

                        val children = e5.c_2.a(view)
                        val iterator = children.iterator()

                        while (iterator.hasNext()) {
                            val child = iterator.next()
                            // Children for which s4.d_2.b returns true are skipped before their
                            // text is read.
                            if (s4.d_2.b(child)) {
                                continue
                            }
                            val str: String = e5.c_2.d(child)
                            // Only text of 1 to 300 characters is passed on. An empty string or
                            // one of 301 characters is skipped.
                            if (str.isNotEmpty() && str.length <= 300) {
                                val helper = e5.f_2.h
                                val localClassName = activity.localClassName
                                helper.b(child, view, localClassName)
                            }
                        }
                    } catch (th: Exception) {
                    }
                } catch (th2: Throwable) {
                    m5.a_2.a(th2, matcherClass)
                }
            }
            13 -> {
                val task = target as h5.n_2.a_2
                val instance = h5.n_2.a
                task.a()
            }
            14 -> dispatchPendingResult()
            15 -> {
                val appStartTrace = target as AppStartTrace
                // appStartTrace.r is set only on the first run. Later runs find it non-null and
                // record nothing again.
                if (appStartTrace.r == null) {
                    Objects.requireNonNull(appStartTrace.f)
                    appStartTrace.r = ac.m_2()

                    val metric = appStartTrace.h
                    metric.w(appStartTrace.b().d)
                    metric.x(appStartTrace.b().d(appStartTrace.r))
                    appStartTrace.d(appStartTrace.h)
                }
            }
            16 -> {
                val webView: WebView = target as vd.l_2
                val source = vd.l_2.h
                // Calls a pauseVideo() function in the page loaded in the WebView through a
                // javascript: URL. vd.l_2 is used as a WebView here.
                webView.loadUrl("javascript:pauseVideo()")
            }
            17 -> {
                val view = target as YouTubePlayerSeekBar
                val seekBarFlag = YouTubePlayerSeekBar.l
                view.j.text = ""
            }
            else -> {
                // Every kind not matched above, including negative values and values over 17, ends
                // up here and casts the target to j2_2.c_2.
                val outer = (target as j2_2.c_2).`this$0`
                val listener = outer.b
                val task = outer.a_2()
                (listener as ie.k).a(task)
            }
        }
    }

    /**
     * handler.j works as a started marker. Because it is set to 1 before any work, a second call
     * only logs "Already started work".
     */
    private fun onAllConstraintsMet() {
        val handler = target as c_2
        if (handler.j != 0) {
            j2.m_2.e().a(c_2.p, "Already started work for ${handler.f}")
        } else {
            handler.j = 1
            j2.m_2.e().a(c_2.p, "onAllConstraintsMet for ${handler.f}")
            // If handler.g.g.g(handler.o, null) returns true, a timeout runnable is built for the
            // id and posted with a delay of 600000. If it returns false, handler.d() runs instead.
            if (handler.g.g.g(handler.o, null)) {
                val timer = handler.g.f
                val id = handler.f
                // timer.a(id) runs first, then the timeout goes into timer.b and the handler into
                // timer.c under the same id. All of this happens while holding timer.d, so other
                // code using that lock sees the steps together.
                synchronized(timer.d) {
                    j2.m_2.e().a(y_2.e, "Starting timer for $id")
                    timer.a(id)
                    val timeout = y_2.b_2(timer, id)
                    timer.b.put(id, timeout)
                    timer.c.put(id, handler)
                    timer.a.a.postDelayed(timeout, 600000L)
                }
            } else {
                handler.d()
            }
        }
    }

    /**
     * pending.b is cleared first. The map is then taken only if pending.a is marked, and the mark
     * is cleared while the reference is kept, so each marked value is sent once. The send itself
     * runs outside the lock.
     */
    private fun dispatchPendingResult() {
        val pending = target as l_2.a_2

        pending.b.set(null)
        var map: Map<String, String>? = null
        synchronized(pending) {
            if (pending.a.isMarked) {
                map = pending.a.reference.a()
                pending.a.set(pending.a.reference, false)
            }
        }
        // With no mark, map stays null and nothing is sent.
        if (map != null) {
            val metadata = pending.`this$0`
            metadata.a.g(metadata.c, map, pending.c)
        }
    }
}
