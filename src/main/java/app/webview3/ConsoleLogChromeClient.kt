/*
 * Forwards WebView console messages to the injected logger, choosing the log level from the
 * message level and wrapping the text in WebViewErrorException under the WEBVIEW-LOG tag.
 */
package app.webview3

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.webview2.WebViewErrorException
import br.com.talbetra.feature_logger.logger.LoggerWrap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsoleLogChromeClient : WebChromeClient(), KoinComponent {

    /**
     * Resolved from Koin lazily, on the first console message.
     */
    val logger: LoggerWrap by inject()

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): kotlin.Boolean {
        // A null message logs nothing but still reaches the superclass call.
        consoleMessage?.let { safeMessage ->
            val messageText = safeMessage.message()
            // Any level other than error or warning, such as tip or log, goes to sendDebug.
            when (safeMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> logger.sendError(
                    ConsoleLogChromeClient::class.java,
                    "WEBVIEW-LOG",
                    WebViewErrorException(messageText)
                )

                ConsoleMessage.MessageLevel.WARNING -> logger.sendWarn(
                    ConsoleLogChromeClient::class.java,
                    "WEBVIEW-LOG",
                    WebViewErrorException(messageText)
                )

                else -> logger.sendDebug(
                    ConsoleLogChromeClient::class.java,
                    "WEBVIEW-LOG",
                    WebViewErrorException(messageText)
                )
            }
        }

        return super.onConsoleMessage(consoleMessage)
    }
}
