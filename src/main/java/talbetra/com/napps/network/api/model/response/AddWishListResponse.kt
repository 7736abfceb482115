/*
 * Response holding a code, store id and created date, each nullable and Java-serializable.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddWishListResponse(
    val code: String?,
    val storeId: String?,
    val createdDate: String?,
) : Serializable
