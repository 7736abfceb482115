/*
 * Logs an AppsFlyer model event with the owning fragment's context, which may be null when the
 * fragment is detached.
 */
package app.webview

import app.util.AppsFlyerTracker
import com.example.feature_webview.services.model.AppsFlyerModel

internal class TrackAppsFlyerEvent(private val owner: CustomWebViewFragment) : Function1<AppsFlyerModel, Unit>
{
    override fun invoke(data: AppsFlyerModel)
    {
        AppsFlyerTracker.logModelEvent(
            owner.context, data
        )
    }
}
