/*
 * One rating option: title, selected flag, and first/last flags defaulting to false.
 */
package talbetra.com.napps.pdp.telneto.model

import androidx.annotation.Keep

@Keep
data class Rate(val title: String,
                val selected: Boolean,
                val first: Boolean = false,
                val last: Boolean = false)
