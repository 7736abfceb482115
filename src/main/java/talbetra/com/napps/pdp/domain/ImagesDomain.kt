/*
 * Product image references: a default, window and showcase image plus lists of thumbs, zooms and
 * details.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only details is a var, so it alone can be reassigned after construction; every list defaults to
 * empty.
 */
@Keep
data class ImagesDomain(
    val defaultImage: String = "",
    val window: String = "",
    val showcase: String = "",
    val thumbs: List<String> = emptyList(),
    val zooms: List<String> = emptyList(),
    var details: List<String> = emptyList()
) : Serializable
