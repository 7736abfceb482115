package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One wish-list entry looked up by product code; createdDate is empty or null when the product is
 * not in the list.
 */
@Keep
data class WishProductResponse(
    val createdDate: String?
) : Serializable
