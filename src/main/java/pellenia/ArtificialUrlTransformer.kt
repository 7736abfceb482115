package pellenia

import app.util.AppUtils
import talbetra.com.napps.core.getParameterFromUrl

class ArtificialUrlTransformer : UrlTransformer {

    override fun execute(url: String, parameter: String): String {
        return when {
            // Only URLs with nsCat=Artificial keep a search term. The q value is read from the
            // original URL, because the stripped URL no longer has its query.
            url.contains("nsCat=Artificial") -> {
                StringBuilder().apply {
                    append(AppUtils.stripQuery(url))
                    append("&")
                    append("q")
                    append("=")
                    append(getParameterFromUrl(url, parameter))
                }
            }
            else -> AppUtils.stripQuery(url)
        }.toString()
    }
}
