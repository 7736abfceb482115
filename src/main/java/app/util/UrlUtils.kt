package app.util

import android.net.Uri
import java.io.InputStream
import java.net.URLDecoder

/**
 * Helpers over url strings.
 */
object UrlUtils {

    /**
     * The query parameters of the url as a map of decoded names to decoded values; a url without
     * a query gives an empty map, and a repeated name keeps its last value.
     */
    @JvmStatic
    fun mapQueryParams(url: String): Map<String, String> {
        val query = url.substringAfter('?', "").substringBefore('#')
        return query.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    /**
     * The whole stream read as UTF-8 text; the stream is closed afterwards.
     */
    @JvmStatic
    fun readStream(stream: InputStream): StringBuilder {
        return StringBuilder(stream.bufferedReader().use { it.readText() })
    }

    /**
     * The url with the query parameter name set to value: an existing value is replaced, otherwise
     * the parameter is appended.
     */
    @JvmStatic
    fun setUrlWithParam(url: String, name: String, value: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it != name }.forEach { builder.appendQueryParameter(it, uri.getQueryParameter(it)) }
        return builder.appendQueryParameter(name, value).build().toString()
    }
}
