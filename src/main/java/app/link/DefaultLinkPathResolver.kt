package app.link

import br.com.talbetra.util.DEEP_LINK_PRODUCT
import br.com.talbetra.util.EMPTY_TEXT
import br.com.talbetra.util.handlerDeepLinkPath

/**
 * Reads the link as a universal link: a product link gives its product path, any other link "".
 */
class DefaultLinkPathResolver : LinkPathResolver {

    override fun execute(url: String): String {
        val (type, path) = url.handlerDeepLinkPath()
        return if (type == DEEP_LINK_PRODUCT) path else EMPTY_TEXT
    }
}
