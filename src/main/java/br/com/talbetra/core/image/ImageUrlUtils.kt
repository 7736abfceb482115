/*
 * Builds image URLs: relative paths get an endpoint prefix, and addResize appends a fixed width
 * parameter.
 */
package br.com.talbetra.core.image

import java.util.regex.Pattern

object ImageUrlUtils {
    fun addResize(url: String?): String? {
        if (url != null && !url.contains("resize=")) {
            val builder = StringBuilder(url)
            // Picks & or ? so the query string stays well formed; skipped when resize= is already
            // present.
            builder.append(if (url.contains("?")) "&ims=544x" else "?ims=544x")
            return builder.toString()
        }
        return url
    }

    fun getImageUrl(endpoint: String, path: String?): String {
        if (path?.isNotEmpty() == true) {
            return if (!urlComplete(path)) endpoint + path else path
        }
        return ""
    }

    fun urlComplete(url: String): Boolean {
        return Pattern.compile("^(http|https):\\/\\/.*").matcher(url).matches()
    }
}
