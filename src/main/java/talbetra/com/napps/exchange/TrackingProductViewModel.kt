/*
 * Pairs a date string with an exchange status; only exchangeStatus has no default and must be
 * given.
 */
package talbetra.com.napps.exchange

import androidx.annotation.Keep
import java.io.Serializable
import exchangelist.ExchangeStatus

@Keep
data class TrackingProductViewModel(
    val date: String = "",
    val exchangeStatus: ExchangeStatus
) : Serializable
