package app.link

import br.com.talbetra.util.EMPTY_TEXT
import br.com.talbetra.util.createUri
import br.com.talbetra.util.handlerDeepLinkPath

/**
 * A link whose path names no app screen is handed on whole, for the server to resolve; a link
 * the app knows, or one without a host, gives "".
 */
class DefaultUnknownLinkResolver : UnknownLinkResolver {

    override fun execute(url: String): String =
        if (url.createUri() != null && url.handlerDeepLinkPath().first.isEmpty()) url else EMPTY_TEXT
}
