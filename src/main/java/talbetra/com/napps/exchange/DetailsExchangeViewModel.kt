/*
 * Serializable data holder for one exchange's details: rmaNumber, order and authorizationPost
 * default to -1 or empty, while the origin, exchange and tracking product models are required.
 */
package talbetra.com.napps.exchange

import androidx.annotation.Keep
import java.io.Serializable
import exchangelist.ExchangeProductViewModel

@Keep
data class DetailsExchangeViewModel(
    val rmaNumber: Long = -1,
    val order: String = "",
    val authorizationPost: String = "",
    val originProductViewModel: List<OriginProductViewModel>,
    val exchangeProductViewModel: ExchangeProductViewModel,
    val trackingProductViewModel: List<TrackingProductViewModel>
) :
    Serializable {

}
