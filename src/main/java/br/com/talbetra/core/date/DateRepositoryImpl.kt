/*
 * Backs the date interface with Calendar in the default locale.
 */
package br.com.talbetra.core.date

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateRepositoryImpl : DateRepository {
    override fun dateNowAsLong(): Long {
        return Calendar.getInstance(Locale.getDefault()).timeInMillis
    }

    override fun now(): Date {
        return Calendar.getInstance(Locale.getDefault()).time
    }

    override fun getRemoteTimeInMillis(hours: Int): Long {
        // Multiplies one hour in milliseconds by the count; for example, 2 gives 7,200,000.
        return TimeUnit.HOURS.toMillis(1) * hours
    }
}
