package common

import android.net.Uri

object CommonUtils {
    /**
     * True when the link names its scheme ("https://...", "app://..."); "www.example.com/x" has none.
     */
    @JvmStatic
    fun hasScheme(url: String?): Boolean = !Uri.parse(url.orEmpty()).scheme.isNullOrEmpty()
}
