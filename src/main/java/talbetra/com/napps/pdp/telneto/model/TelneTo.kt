/*
 * A titled attribute with its ordered list of rate options.
 */
package talbetra.com.napps.pdp.telneto.model

import androidx.annotation.Keep

@Keep
data class TelneTo(val title: String, val rates: List<Rate>)
