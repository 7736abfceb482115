/*
 * Pairs a closeness value with a mutable timesUp flag that starts false.
 */
package talbetra.com.napps.buybox.promotion

import androidx.annotation.Keep
import br.com.talbetra.model.domain.product.ClosenessDomain

@Keep
data class TimedPromotion(
    val closeness: ClosenessDomain,
    var timesUp: Boolean = false
)
