/*
 * Holds a non-null list of codes; unlike several sibling models, it is not Serializable.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
class AddWishListRequest(
    val codes : List<String>
)
