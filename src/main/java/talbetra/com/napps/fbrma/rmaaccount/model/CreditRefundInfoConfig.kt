/*
 * Wraps a single info string, with no defaults or other fields.
 */
package talbetra.com.napps.fbrma.rmaaccount.model

import androidx.annotation.Keep

@Keep
data class CreditRefundInfoConfig(val info: String)
