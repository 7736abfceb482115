/*
 * One page of exchange requests with pageDate, nextPageDate, lastPageDate and the pageElements
 * count; every field may be null.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExchangesResponse(
    val requests: List<RequestExchangeResponse>?,
    val pageDate: String?,
    val nextPageDate: String?,
    val lastPageDate: String?,
    val pageElements: Int?
) : Serializable
