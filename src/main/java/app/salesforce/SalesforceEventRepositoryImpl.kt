/*
 * Both postEvent overloads end in the list form, so a single event and a batch take the same
 * request path. Posts are fire-and-forget: the caller gets no result, and success is ignored.
 */
package app.salesforce

import android.content.Context
import app.auth.TokenEventApi
import br.com.talbetra.core.rx.SchedulerStrategies
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import talbetra.com.napps.repository.SalesforceEventRepository
import timber.log.Timber

/**
 * Posts the app's events to the Salesforce data extension named by the event. A failed post is
 * only logged.
 */
class SalesforceEventRepositoryImpl(
    private val context: Context,
    private val api: TokenEventApi,
    private val saveToken: Function1<String?, *>,
    private val strategies: SchedulerStrategies,
    private val tokenRepository: SalesforceTokenRepository
) : SalesforceEventRepository {

    override fun postEvent(eventName: String, event: SalesforceEventRequest) {
        postEvent(eventName, listOf(event))
    }

    override fun postEvent(eventName: String, events: List<SalesforceEventRequest>) {
        // applyScheduler picks the threads. An error is logged with the event name and is not
        // retried.
        strategies.applyScheduler(api.postEvent(eventName, events))
            .subscribe({ }, { error -> Timber.e(error, "Could not post Salesforce event %s", eventName) })
    }

    override fun storeId(): String = context.getString(R.string.storeId)

    /**
     * The device id is the FCM token that CustomApplication holds.
     */
    override fun deviceId(): String = CustomApplication.getFcmToken()
}
