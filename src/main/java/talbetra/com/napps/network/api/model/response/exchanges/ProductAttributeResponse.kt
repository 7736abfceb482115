/*
 * Holds one product attribute as a code and a label, plus optional primary and secondary names and
 * hex values, in an immutable value where every field may be null.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductAttributeResponse(val code: String?,
                                    val label: String?,
                                    val primaryName: String?,
                                    val primaryHex: String?,
                                    val secondaryName: String?,
                                    val secondaryHex: String?) : Serializable {
    /**
     * Lists every property in declaration order, in the same shape as the data class's generated
     * text.
     */
    override fun toString(): String {
        return "ProductAttributeResponse(code=$code, label=$label, primaryName=$primaryName, primaryHex=$primaryHex, secondaryName=$secondaryName, secondaryHex=$secondaryHex)"
    }
}
