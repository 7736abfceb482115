/*
 * Describes how Gson reads a SKU from JSON. Each @SerializedName gives the JSON key for its
 * property, so the key "sku" fills codeSku, while the other keys match their property names.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkuResponse(
    @SerializedName("sku")
    val codeSku: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("visible")
    val visible: Boolean?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("preSale")
    val preSale: Boolean?,
    @SerializedName("brand")
    val brand: BrandResponse?,
    @SerializedName("productType")
    val productType: ProductTypeResponse?,
    @SerializedName("department")
    val department: DepartmentResponse?,
    @SerializedName("images")
    val images: ImagesResponse?,
    @SerializedName("color")
    val color: ColorResponse?,
    @SerializedName("size")
    val size: SizeResponse?,
    @SerializedName("voltage")
    val voltage: VoltageResponse?
)
