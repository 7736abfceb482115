/*
 * Rewrites a URL by stripping its query through CustomerPreferences. Only when the URL contains
 * "nsCat=Artificial" does it append "?q=" followed by the value of the named parameter, read from
 * the original URL.
 */
package pellenia

import app.util.CustomerPreferences
import talbetra.com.napps.core.getParameterFromUrl

class ArtificialUrlTransformer : UrlTransformer {

    override fun execute(url: String, parameter: String): String {
        return when {
            url.contains("nsCat=Artificial") -> {
                StringBuilder().apply {
                    append(CustomerPreferences.stripQuery(url))
                    append("?")
                    append("q")
                    append("=")
                    append(url.getParameterFromUrl(parameter))
                }
            }
            else -> CustomerPreferences.stripQuery(url)
        }.toString()
    }
}
