/*
 * Formats an optional date as day/month/four-digit year in the device's default locale, giving
 * empty text for null.
 */
package br.com.talbetra.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private val formatterApp: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    fun getFormattedDate(date: Date?): String {
        return date?.let { formatterApp.format(it) } ?: EMPTY_TEXT
    }
}
