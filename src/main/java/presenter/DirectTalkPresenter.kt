package presenter

import app.lorsarex.LorsaRexContract
import app.lorsarex.UrlParamAppender

/**
 * Presenter of the direct-talk web screen: holds its view, the appender that adds the user's
 * identifiers, and the url that LorsaRexActivity builds up and loads.
 */
class DirectTalkPresenter(
    @JvmField val view: LorsaRexContract,
    @JvmField val appender: UrlParamAppender
) {
    @JvmField
    var url: String? = null
}
