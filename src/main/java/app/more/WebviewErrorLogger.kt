/*
 * Reports webview errors as warnings through the fragment's logger, tagged with
 * MoreWebviewFragment and a fixed message.
 */
package app.more

import talbetra.com.napps.more.MoreWebviewFragment

class WebviewErrorLogger(private val fragment: MoreWebviewFragment) :
    Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.loggerWrap.sendWarn(
            MoreWebviewFragment::class.java, "webview error", throwable
        )
    }

}
