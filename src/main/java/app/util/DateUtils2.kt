package app.util

import br.com.talbetra.core.date.DateRepository
import org.koin.java.KoinJavaComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers shared by the screens: dates come from the API as "yyyy-MM-dd" (a time part after
 * it is ignored) and are shown in Brazilian Portuguese.
 */
object DateUtils2 {

    private val locale = Locale("pt", "BR")

    @JvmStatic
    val dateRepository: Lazy<DateRepository> = KoinJavaComponent.inject(DateRepository::class.java)

    /**
     * Re-formats an API date with the given pattern; null when the date can't be read.
     */
    @JvmStatic
    fun convertDate(date: String, pattern: String): String? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", locale).parse(date)?.let {
                SimpleDateFormat(pattern, locale).format(it)
            }
        } catch (e: Exception) {
            null
        }
    }
    /** The API's date format, "yyyy-MM-dd". */
    @JvmField
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

    /** The format dates are typed and shown in, "dd/MM/yyyy". */
    @JvmField
    val inputDateFormat = SimpleDateFormat("dd/MM/yyyy", locale)

    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, locale).format(date)

    /**
     * Reads a date and time sent by the web views ("yyyy-MM-dd'T'HH:mm:ss", UTC); the current time
     * when it can't be read.
     */
    @JvmStatic
    fun parseDateTime(date: String?): Date {
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(date ?: "") ?: now()
        } catch (e: Exception) {
            now()
        }
    }

    /** parseDateTime as epoch milliseconds. */
    @JvmStatic
    fun parseDateTimeMillis(date: String?): Long = parseDateTime(date).time

    @JvmStatic
    fun now(): Date = dateRepository.value.now()

    @JvmStatic
    fun nowInDate(): Date = dateRepository.value.now()

    /** Today as "yyyy-MM-dd" in UTC. */
    @JvmStatic
    fun currentDateUtc(): String = formatIn(now(), "yyyy-MM-dd", TimeZone.getTimeZone("UTC"))

    /** The time of day as "HH:mm:ss" in UTC. */
    @JvmStatic
    fun currentTimeUtc(): String = formatIn(now(), "HH:mm:ss", TimeZone.getTimeZone("UTC"))

    /** Today as "yyyy-MM-dd" on the device's time zone. */
    @JvmStatic
    fun currentDate(): String = formatIn(now(), "yyyy-MM-dd", TimeZone.getDefault())

    /** The time of day as "HH:mm:ss" on the device's time zone. */
    @JvmStatic
    fun currentTime(): String = formatIn(now(), "HH:mm:ss", TimeZone.getDefault())

    private fun formatIn(date: Date, pattern: String, zone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }.format(date)
}
