package app.link

import br.com.talbetra.core.util.createUri
import br.com.talbetra.core.util.transformStringToQueryStringObject

/**
 * A link that can't be parsed, or has no query, gives no parameters.
 */
class DefaultLinkQueryParser : LinkQueryParser {

    override fun execute(url: String): List<Pair<String, String>> =
        url.createUri()?.query.transformStringToQueryStringObject()
}
