/*
 * One step of a progressive target, whose type defaults to "NOMINAL".
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class ProgressiveTarget(
    val progress: Int,
    val benefit: String,
    val matched: Boolean,
    val target: String,
    val type: String = "NOMINAL"
) {
    /**
     * An exact, case-sensitive "NOMINAL" match returns benefit, and any other type returns target.
     */
    fun getBenefitPercent() = if (type == "NOMINAL") benefit else target
}
