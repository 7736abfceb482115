package talbetra.com.napps.network.api.service

import androidx.annotation.Keep

@Keep
data class ExchangeResponse(
    val rmaProcess: Long?,
    val rmaProcessStatus: String?,
    val originOrderNumber: String?,
    val exchangeOrderNumber: String?,
    val openDate: String?,
    val valueInCents: Int?
)
