package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

/**
 * One product of the customer's wish list: its parents (colour variants) and which of them was
 * saved, with the product's department, type and brand.
 */
@Keep
data class WishListProductResponse(
    val selectedProduct: String? = null,
    val parents: List<Parent>? = null,
    val department: DepartmentResponse? = null,
    val productType: ProductTypeResponse? = null,
    val brand: BrandResponse? = null
)
