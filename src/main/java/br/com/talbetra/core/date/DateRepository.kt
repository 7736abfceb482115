/*
 * An interface for reading the current time and converting hours to milliseconds.
 */
package br.com.talbetra.core.date

import java.util.Date

interface DateRepository {
    fun dateNowAsLong(): Long
    fun now(): Date
    fun getRemoteTimeInMillis(hours: Int): Long
}
