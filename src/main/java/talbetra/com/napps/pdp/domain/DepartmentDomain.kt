/*
 * Describes one department node whose children list nests further departments, so the tree ends
 * wherever children is empty.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so a bare constructor call gives an empty, non-root node with sort
 * and type zero.
 */
@Keep
data class DepartmentDomain(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val seeAll: String = "",
    val image: String = "",
    val sort: Int = 0,
    val root: Boolean = false,
    val children: List<DepartmentDomain> = emptyList(),
    val type: Int = 0
) : Serializable
