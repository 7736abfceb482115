package br.com.talbetra.util

import android.content.Context
import com.shoestock.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.format(
    format: String = "dd/MM"
): String {
    val sdf = SimpleDateFormat(format, Locale.US)
    return sdf.format(this)
}

/**
 * One instance is shared by plus and minus, and each plus or minus call overwrites its time.
 */
val calendar: Calendar by lazy { Calendar.getInstance() }

/**
 * Gives the current time, from a new calendar rather than the shared one.
 */
fun dateNowInMillis(): Long = Calendar.getInstance().timeInMillis

fun Date.plus(days: Int): Date {
    calendar.time = this
    calendar.add(Calendar.DATE, days)
    return calendar.time
}

fun Date.minus(days: Int): Date {
    calendar.time = this
    calendar.add(Calendar.DATE, days * -1)
    return calendar.time
}

/**
 * With fromMillis ≤ 0 the reference is now. For days = 7, anything earlier than seven days before
 * the reference is expired.
 */
fun Long.isExpired(days: Int, fromMillis: Long = 0L): Boolean {
    val reference = if (fromMillis > 0) Date(fromMillis).minus(days) else Date().minus(days)
    return this < reference.time
}

fun Long.isNotExpired(days: Int, fromMillis: Long = 0L) = !this.isExpired(days, fromMillis)

fun Date.timeAgo(fromMillis: Long, context: Context): String {
    // Truncates toward zero, so any gap under 24 hours gives 0.
    val days = TimeUnit.DAYS.convert(fromMillis - time, TimeUnit.MILLISECONDS)
    return when (days) {
        0L -> context.getString(R.string.today_label)
        1L -> context.getString(R.string.tomorrow_label)
        else -> fromMillis.format()
    }
}
