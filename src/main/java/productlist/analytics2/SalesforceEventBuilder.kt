/*
 * Fills two mutable string maps, properties and metadata, through chained calls that each return
 * the same builder, then wraps both maps in a SalesforceEventRequest.
 */
package productlist.analytics2

import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import java.util.UUID

class SalesforceEventBuilder {
    val properties = mutableMapOf<String, String>()
    val metadata = mutableMapOf<String, String>()

    fun withGuid(): SalesforceEventBuilder = apply { metadata["guid"] = UUID.randomUUID().toString() }
    fun withStoreAndDevice(storeId: String, deviceId: String): SalesforceEventBuilder = apply {
        properties["loja"] = storeId
        properties["deviceID"] = deviceId
    }

    fun withSku(sku: String): SalesforceEventBuilder = apply { properties["sku"] = sku }

    fun build(): SalesforceEventRequest {
        // A guid is added only when metadata is empty, so any earlier metadata entry means the
        // event is built without one.
        if (metadata.isEmpty()) {
            withGuid()
        }
        return SalesforceEventRequest(properties, metadata)
    }
}
