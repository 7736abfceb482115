/*
 * Serializable, @Keep data holder for one exchange row: rmaNumber, exchangeOrder, value, status
 * and date.
 */
package talbetra.com.napps.exchange

import androidx.annotation.Keep
import java.io.Serializable
import exchangelist.ExchangeStatus

@Keep
data class ExchangeViewModel(
    val rmaNumber: Long,
    val exchangeOrder: String,
    val value: String,
    val status: ExchangeStatus,
    val date: String
) :
    Serializable
