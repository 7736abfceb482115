package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

/**
 * One page of the customer's wish list, as ServicesRetrofit.getWishList returns it.
 */
@Keep
data class WishListResponse(
    val products: List<WishListProductResponse> = emptyList(),
    val totalPages: Int = 0
)
