package localization

import java.util.Locale

/**
 * The locale that prices (BRL symbol and format) and dates are shown in: Brazilian Portuguese.
 */
object LocaleProvider {

    @JvmStatic
    fun getLocale(): Locale = Locale("pt", "BR")
}
