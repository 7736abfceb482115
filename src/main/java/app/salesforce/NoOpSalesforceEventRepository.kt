package app.salesforce

import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import talbetra.com.napps.repository.SalesforceEventRepository

/**
 * Used while Salesforce events are switched off: every post is dropped and the ids are empty.
 */
class NoOpSalesforceEventRepository : SalesforceEventRepository {

    override fun postEvent(eventName: String, event: SalesforceEventRequest) {
    }

    override fun postEvent(eventName: String, events: List<SalesforceEventRequest>) {
    }

    override fun storeId(): String = ""

    override fun deviceId(): String = ""
}
