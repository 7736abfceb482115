/*
 * Contract for posting a named event, given one request or a list, and for supplying store and
 * device ids.
 */
package talbetra.com.napps.repository

import talbetra.com.napps.network.api.model.request.SalesforceEventRequest

interface SalesforceEventRepository {
    fun postEvent(eventName: String, event: SalesforceEventRequest)
    fun postEvent(eventName: String, events: List<SalesforceEventRequest>)
    fun storeId(): String
    fun deviceId(): String
}
