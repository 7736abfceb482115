/*
 * Bundles many callback interfaces into one class whose kind, fixed at construction, selects the
 * branch run by apply, e and b, while the other callbacks behave the same for every kind. The
 * companion holds shared preset instances, so callers reuse them instead of allocating new ones.
 * Apart from kind the class keeps no state, but branches of e write static flags on other classes,
 * so their effects outlast the call.
 */
package br.com.talbetra.uicomponents.carousel

import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader

import br.com.talbetra.banner.presentation.ui.fullcarousel.FullCarouselServiceUtils
import br.com.talbetra.banner.presentation.ui.fullcarousel.FullCarouselTabConfigurer

import ca.f0_2

import cc.f_2

import com.facebook.d_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

import f6.o_2

import app.facebook.d0
import app.facebook.m_2

import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.core.analytics.salesforce.SalesForceNotificationBuilder

import org.json.JSONArray

import t7.b_2

import java.io.File
import java.nio.charset.Charset
import java.util.Objects

import v5.g_2
import v5.j_2

import z4.e_2

// Shared callback object; [kind] selects which behaviour each callback method runs.
public class CarouselCallback(@JvmField val kind: Int) : TabLayoutMediator.TabConfigurationStrategy, m_2.a_2,
        j_2<Any?, Any?>, o_2.b_2<Any?, Any?>,
        f_2.a_2<Any?>, da.a_2.a_3<Any?>, g_2,
        b_2<Any?, Any?>, gs.b_2<Any?>, UrlHandler, NotificationManager.NotificationChannelIdProvider {
    /**
     * The input must be a Throwable; a null or any other type fails the cast and throws instead of
     * logging.
     */
    public override fun a(input: Any?) {
        timber.log.Timber.e(input as Throwable)
    }

    /**
     * Kind 9 never returns, because it throws with the input as the cause. Kind 10 is true when
     * the Cursor has at least one row, so 0 rows gives false and 3 rows gives true. Every other
     * kind casts the input to f0_2 and returns the string from ga.a_2.b.j encoded as UTF-8 bytes.
     */
    public override fun apply(input: Any?): Any? = when (kind) {
        9 -> throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable)
        10 -> (input as Cursor).count > 0
        else -> ga.a_2.b.j(input as f0_2).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Returns the boxed integer 403 for every kind, whatever the task's outcome.
     */
    public override fun f(task: Task<Any?>): Any? = 403

    /**
     * Discards the exception, so failures routed here are neither logged nor rethrown.
     */
    public override fun d(exception: Exception) = Unit

    public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) :Unit = CarouselView.onTabConfigured(tab, position)

    public override fun handleUrl(context: Context, url: String, messageId: String): PendingIntent =
            SalesForceConfig.createOpenAppIntent(context, url, messageId)

    public override fun getNotificationChannelId(context: Context, message: NotificationMessage): String =
            SalesForceNotificationBuilder.createDefaultChannelId(context, message)

    /**
     * There is one shared instance per kind, but no preset for 9, so apply's throwing branch runs
     * only on an instance built as CarouselCallback(9). octonary (kind 7) is registered by the
     * kind 1 branch of e.
     */
    companion object {
        @JvmField public val primary: CarouselCallback = CarouselCallback(0)
        @JvmField public val secondary: CarouselCallback = CarouselCallback(1)
        @JvmField public val tertiary: CarouselCallback = CarouselCallback(2)
        @JvmField public val quaternary: CarouselCallback = CarouselCallback(3)
        @JvmField public val quinary: CarouselCallback = CarouselCallback(4)
        @JvmField public val senary: CarouselCallback = CarouselCallback(5)
        @JvmField public val septenary: CarouselCallback = CarouselCallback(6)
        @JvmField public val octonary: CarouselCallback = CarouselCallback(7)
        @JvmField public val nonary: CarouselCallback = CarouselCallback(8)
        @JvmField public val decenary: CarouselCallback = CarouselCallback(10)
        @JvmField public val undecenary: CarouselCallback = CarouselCallback(11)
        @JvmField public val duodecenary: CarouselCallback = CarouselCallback(12)
        @JvmField public val terdecenary: CarouselCallback = CarouselCallback(13)
        @JvmField public val quaterdecenary: CarouselCallback = CarouselCallback(14)
        @JvmField public val quindecenary: CarouselCallback = CarouselCallback(15)
        @JvmField public val sexdecenary: CarouselCallback = CarouselCallback(16)
        @JvmField public val septendecenary: CarouselCallback = CarouselCallback(17)
        @JvmField public val octodecenary: CarouselCallback = CarouselCallback(18)
        @JvmField public val novendecenary: CarouselCallback = CarouselCallback(19)
    }

    /**
     * Every branch acts only when enabled is true, so passing false does nothing for any kind.
     */
    public override fun e(enabled: Boolean) {
        when (kind) {
            1 -> {
                // Kind 1 registers its three handlers only when com.facebook.m_2.c() also returns
                // true. The ErrorReport handler is the octonary preset, and its own e calls fall
                // into the else branch below.
                if (enabled && com.facebook.m_2.c()) {
                    m_2.a(m_2.b_2.CrashReport, s2.r.l)
                    m_2.a(m_2.b_2.ErrorReport, octonary)
                    m_2.a(m_2.b_2.AnrReport, FullCarouselTabConfigurer.anrReportCallback)
                }
            }
            2 -> {
                if (enabled) {
                    d_2.o = true
                }
            }
            3 -> {
                if (enabled) {
                    // Kinds 3, 5 and 6 skip the work when m5.a_2.b returns true for the target
                    // class. They hand any Throwable to m5.a_2.a with that class instead of
                    // letting it escape e.
                    if (!m5.a_2.b(z4.f_2::class.java)) {
                        try {
                            z4.f_2.a.a()
                            // The flag is set only after a() returns normally and c is non-empty;
                            // otherwise b keeps its previous value.
                            if (!z4.f_2.c.isEmpty()) {
                                z4.f_2.b = true
                            }
                        } catch (ex: Throwable) {
                            m5.a_2.a(ex, z4.f_2::class.java)
                        }
                    }
                }
            }
            4 -> {
                if (enabled) {
                    w4.a_2.c()
                }
            }
            5 -> {
                if (enabled) {
                    if (!m5.a_2.b(t4.a_2::class.java)) {
                        try {
                            val instance = t4.a_2.a
                            // Unlike kind 3, kinds 5 and 6 set the flag before a() runs, so it
                            // stays true even if a() then throws.
                            t4.a_2.b = true
                            instance.a()
                        } catch (ex: Throwable) {
                            m5.a_2.a(ex, t4.a_2::class.java)
                        }
                    }
                }
            }
            6 -> {
                if (enabled) {
                    if (!m5.a_2.b(e_2::class.java)) {
                        try {
                            val instance = e_2.a_5
                            e_2.b = true
                            instance.a()
                        } catch (ex: Throwable) {
                            m5.a_2.a(ex, e_2::class.java)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (com.facebook.m_2.c() && !d0.B()) {
                        // All remaining kinds act only when com.facebook.m_2.c() is true and
                        // d0.B() is false. A null directory becomes an empty array, so no report
                        // is parsed and j5.f_2.f still receives an empty JSONArray.
                        val reportsDir: File? = j5.f_2.b()
                        val files: Array<File> =
                                if (reportsDir == null) arrayOf()
                                else reportsDir.listFiles(j5.e_2.c)
                        val validReports = ArrayList<n5.a_2>()
                        for (file in files) {
                            val report = n5.a_2(file)
                            // Reports lacking b or c are dropped without any error.
                            if (report.b != null && report.c != null) {
                                validReports.add(report)
                            }
                        }
                        // Sorting comes before the cap, so the comparator k5.c_2.f decides which
                        // reports land in the first 1000.
                        validReports.sortWith(k5.c_2.f)
                        // Sends at most 1000 reports.
                        val reports = JSONArray()
                        var i = 0
                        // With 1500 valid reports the loop stops at i = 1000; with 3 it stops at i
                        // = 3.
                        while (i < validReports.size && i < 1000) {
                            reports.put(validReports[i])
                            i++
                        }
                        // k5.b_2 receives the full sorted list, including entries past the cap,
                        // not only the copied ones.
                        j5.f_2.f(
                                "error_reports",
                                reports,
                                k5.b_2(validReports, 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores kind. The checks run tv, watch, auto, embedded, and the first match wins. A device
     * with both television and watch features gets tv, and one with none of them gets an empty
     * string.
     */
    public override fun c(input: Any?): String {
        val context = input as Context
        // FEATURE_EMBEDDED exists only from API 26 (Android O), so older devices skip that check
        // and fall through to the empty string.
        val sdkInt = Build.VERSION.SDK_INT
        return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION))
            "tv"
        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH))
            "watch"
        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE))
            "auto"
        else if (sdkInt >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_EMBEDDED))
            "embedded"
        else
            ""
    }

    /**
     * Kind 12 and the default case delegate to da.a_2 parsers; only kind 13 parses inline.
     */
    public override fun b(reader: JsonReader): Any? {
        when (kind) {
            12 -> return da.a_2.g(reader)
            13 -> {
                var filename: String? = null
                var contents: ByteArray? = null
                // Kind 13 reads one object. Unknown keys are skipped, and a repeated key
                // overwrites the earlier value, so the last one wins.
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    Objects.requireNonNull(name)
                    when (name) {
                        "filename" -> {
                            filename = reader.nextString()
                            Objects.requireNonNull(filename, "Null filename")
                        }
                        "contents" -> {
                            // A value that is not valid Base64 makes Base64.decode throw
                            // IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            Objects.requireNonNull(contents, "Null contents")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both fields are required. {"filename":"a.txt"} leaves missing as " contents",
                // and an empty object gives " filename contents".
                if (filename != null && contents != null) {
                    return ca.g_2(filename, contents, null)
                }
                val missing = StringBuilder()
                if (filename == null) missing.append(" filename")
                if (contents == null) missing.append(" contents")
                throw IllegalStateException(FullCarouselServiceUtils.concat("Missing required properties:", missing))
            }
            else -> return da.a_2.a(reader)
        }
    }
}
