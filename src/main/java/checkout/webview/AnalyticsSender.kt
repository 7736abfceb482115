/*
 * Passes the pair's event name and Bundle to the analytics wrapper's sendData call.
 */
package checkout.webview

import android.os.Bundle
import br.com.talbetra.analytics.JavaWrapperSendAnalytics

object AnalyticsSender : (Pair<String, Bundle>) -> Unit {

    override fun invoke(eventData: Pair<String, Bundle>) {

        JavaWrapperSendAnalytics.sendData(eventData.first, eventData.second)
    }

}
