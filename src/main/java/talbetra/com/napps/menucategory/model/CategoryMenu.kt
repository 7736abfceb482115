/*
 * Immutable menu-category record holding an integer icon, a label and a target string.
 */
package talbetra.com.napps.menucategory.model

import androidx.annotation.Keep

@Keep
data class CategoryMenu(
    val icon: Int,
    val label: String,
    val target: String
)
