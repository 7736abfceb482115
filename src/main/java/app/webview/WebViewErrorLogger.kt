/*
 * Reports web view errors as warnings through the fragment's logger, tagged with the fragment's
 * class.
 */
package app.webview

internal class WebViewErrorLogger(
    private val owner: CustomWebViewFragment
) : Function1<Throwable, Unit>
{
    override fun invoke(e: Throwable)
    {
        owner.logger.sendWarn(owner::class.java, "webview error", e)
    }
}
