/*
 * Holds one menu entry's icon number, label and target; @Keep stops code shrinking from removing
 * it.
 */
package talbetra.com.napps.menucategory.model

import androidx.annotation.Keep

@Keep
data class CategoryMenuModel (
    val icon : Int,
    val label: String,
    val target: String
)
