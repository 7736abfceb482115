package callback

import app.launch.DeepLinkHandler

/**
 * Receives the link checked against the NetPro rules and hands it to the launch handler.
 */
class CallbackFactory(private val target: Any, private val id: Int) : (String) -> Unit {

    override fun invoke(link: String) {
        (target as DeepLinkHandler).handleLink(link)
    }
}
