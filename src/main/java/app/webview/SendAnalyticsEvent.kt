/*
 * Forwards an event name and its Bundle of values to JavaWrapperSendAnalytics.sendData.
 */
package app.webview

import android.os.Bundle
import br.com.talbetra.analytics.JavaWrapperSendAnalytics

internal object SendAnalyticsEvent : Function1<Pair<String, Bundle>, Unit>
{
    override fun invoke(data: Pair<String, Bundle>) = JavaWrapperSendAnalytics.sendData(
        data.first, data.second
    )
}
