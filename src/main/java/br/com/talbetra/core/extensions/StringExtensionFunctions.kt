/*
 * Extension helpers for strings and SpannableStringBuilder: null and blank fallbacks, phone
 * splitting, date reformatting, accent-free slugs, HTML parsing and span styling. Every span
 * helper applies its spans with SPAN_EXCLUSIVE_EXCLUSIVE over [start, end) on the receiver.
 * orEmpty delegates to orValue.
 */
package br.com.talbetra.core.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.text.Normalizer
import java.text.SimpleDateFormat

fun SpannableStringBuilder.addColor(start: Int, end: Int, color: Int) {
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Any parse or pattern failure returns "" instead of throwing, so a blank result means the input
 * did not match oldPattern.
 */
fun String.formatDate(oldPattern: String, pattern: String): String {
    return try {
        SimpleDateFormat(pattern).let { newPattern ->
            val dateOld = SimpleDateFormat(oldPattern)
            val dateFormat = dateOld.parse(this)
            newPattern.format(dateFormat)
        }
    } catch (exception: Exception) {
        ""
    }
}

/**
 * Needs at least two characters, or substring throws; e.g. "1234" gives "12" here and "34" from
 * getPhoneWithoutAreaCode.
 */
fun String.getAreaCode() = this.substring(0, 2)

fun String.getPhoneWithoutAreaCode() = this.substring(2, this.length)

/**
 * Null or empty runs action, but a non-empty blank string such as "  " is returned as is.
 */
fun String?.handleIsEmptyOrNull(action: () -> String) = if (this?.isEmpty() == true) action() else this ?: action()

/**
 * Also treats the literal text "null" as missing.
 */
fun String?.isNullValueOrBlank(): Boolean = this == null || this.isBlank() || this == "null"

fun String.normalize(): String {
    val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    // NFD splits accented letters into base letter plus combining mark, which the regex then
    // drops; e.g. "Ação Rápida" becomes "acao-rapida".
    val decomposed: String = Normalizer.normalize(this, Normalizer.Form.NFD)
    return regex.replace(decomposed, "").replace(" ", "-").lowercase()
}

/**
 * Returns the receiver only when the argument is non-blank; the receiver's own content is not
 * checked.
 */
fun String.orDateEmpty(date: String) = if (date.isNotBlank()) this else ""

fun String?.orEmpty() = this.orValue("")

/**
 * Blank receivers are replaced too, and a null fallback yields "".
 */
fun String?.orValue(value: String?): String = if (this == null || this.isBlank()) value ?: "" else this

inline fun SpannableStringBuilder.setStyle(
    split: Int,
    end: Int,
    firstColor: Int,
    secondColor: Int
): SpannableStringBuilder {
    // The first color covers [0, split) and the second [split, end), so split must lie between 0
    // and end.
    setSpan(ForegroundColorSpan(firstColor), 0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(secondColor), split, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Wraps the string in a new builder, lets action style it with index, and returns that builder.
 */
inline fun String.setTwoColorsText(index: Int, action: (Int, SpannableStringBuilder) -> Unit) =
    SpannableStringBuilder(this).also { action(index, it) }

fun String.setUpperCaseLetter(index: Int): CharSequence {
    // An index past the end returns the string unchanged; a negative index throws.
    return if (index >= this.length) {
        this
    } else {
        StringBuilder(this).apply {
            this.setCharAt(index, this[index].uppercaseChar())
        }
    }
}

// Keeps the first two dash-separated parts of the SKU.
fun String.skuGrandParent(): String {
    // Strings with no dash come back whole; e.g. "A-B-C-D" gives "A-B".
    return this.split("-").take(2).joinToString("-")
}

fun SpannableStringBuilder.toBold(start: Int, end: Int) {
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * API 24 and up use legacy mode; older devices use the deprecated single-argument overload.
 */
fun String.toHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
else @Suppress("DEPRECATION") Html.fromHtml(this)
