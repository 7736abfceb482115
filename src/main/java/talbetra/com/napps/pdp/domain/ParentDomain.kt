/*
 * Serializable value holding a parent's code, flags, stamps, SKUs, images, color and flavor, all
 * with defaults; typeSku derives an attribute type from the SKU list.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import br.com.talbetra.model.domain.stamp.StampDomain
import com.shoestock.R
import java.io.Serializable

@Keep
data class ParentDomain(
    val code: String = "",
    val visible: Boolean = false,
    val available: Boolean = false,
    var startingAt: Int = 0,
    val stamps: List<StampDomain> = emptyList(),
    var skus: List<SkuDomain> = emptyList(),
    var images: ImagesDomain = ImagesDomain(),
    val color: ColorDomain = ColorDomain(),
    val flavor: FlavorDomain = FlavorDomain(),
    var parentType: String = ""
) : Serializable {
    /**
     * Recomputed on every read, so it follows reassignments of the mutable skus list.
     */
    val typeSku: Int
        get() {
            // With no SKUs this falls back to a string resource id; otherwise only the first SKU's
            // attribute type counts.
            return if (skus.isEmpty()) R.string.title_attribute_size
            else skus[0].attribute.type
        }
}
