/*
 * Carries a delivery estimate as nullable hour and day ranges, min and max dates kept as unparsed
 * strings, a strategy and a label.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class DeliveryDeadlineResponse(
    val deliveryMinHH: Int?,
    val deliveryMaxHH: Int?,
    val deliveryMinDays: Int?,
    val deliveryMaxDays: Int?,
    val deliveryDateMax: String?,
    val deliveryDateMin: String?,
    val deliveryStrategy: String?,
    val descriptionLabel: String?
)
