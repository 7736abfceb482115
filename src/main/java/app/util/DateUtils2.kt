package app.util

import br.com.talbetra.core.date.DateRepository
import org.koin.java.KoinJavaComponent
import java.text.SimpleDateFormat
import java.util.Locale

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
}
