/*
 * Holds one promotion's closeness data for a cart: target, missing and benefit amounts in cents,
 * quantity counts and match state. Every field is nullable and defaults to null, so any subset can
 * be set. The helper flattens the nested progressive closeness into a plain list.
 */
package talbetra.com.napps.model.cart

import androidx.annotation.Keep

@Keep
data class CartResponseCloseness(
    val promotionId: String? = null,
    val promotionName: String? = null,
    val promotionType: String? = null,

    val targetPriceInCents: Int? = null,
    val benefitPercent: Int? = null,
    val missingPriceInCents: Int? = null,
    val missingIndex: Float? = null,
    val type: String? = null,
    val matched: Boolean? = null,
    val couponCode: String? = null,
    val clusters: List<Any>? = null,
    val missingQuantity: Int? = null,
    val comboQuantity: Int? = null,
    val takeQuantity: Int? = null,
    val payItemsQuantity: Int? = null,
    val benefitPriceInCents: Int? = null,
    val listUrl: String? = null,
    val progressiveCloseness: ProgressiveCloseness? = null,
    val allowedQuantity: Int? = null,
    val eligibleQuantity: Int? = null
) {

    fun getProgressiveComboCloseness(): List<ComboCloseness> {
        // Returns an empty list when either progressiveCloseness or its comboCloseness is null, so
        // callers never receive null.
        return progressiveCloseness?.comboCloseness.orEmpty()
    }
}
