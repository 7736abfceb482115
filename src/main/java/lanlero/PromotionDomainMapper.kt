/*
 * Copies promotionName, type, unit and amount positionally into a LanleRo, which the presenter
 * tests against the free-freight stamp.
 */
package lanlero

import talbetra.com.napps.pdp.domain.PromotionDomain
import talbetra.com.napps.pdp.lanlero.LanleRo

fun PromotionDomain.toLanleRo() =
        LanleRo(promotionName,
                type,
                unit,
                amount)
