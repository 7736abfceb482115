/*
 * Holds a stamp's flags, codes, lists, text and nested style, each defaulting to empty or false.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only visible is a var, so it alone can change after construction.
 */
@Keep
data class StampDomain(
    val active: Boolean = false,
    val code: String = "",
    val sellers: List<String> = emptyList(),
    val skus: List<String> = emptyList(),
    val name: String = "",
    var visible: Boolean = false,
    val style: StampStyleDomain = StampStyleDomain(),
    val priority: String = "",
    val description: String = "",
    val type: String = "",
    val interactive: Boolean = false,
    val imageUrl: String = "",
): Serializable
