/*
 * Wraps a list of StructureData entries, which defaults to empty.
 */
package talbetra.com.napps.home.v2

import androidx.annotation.Keep

@Keep
data class HomeStructure (
    val structureData: List<StructureData> = emptyList()
)
