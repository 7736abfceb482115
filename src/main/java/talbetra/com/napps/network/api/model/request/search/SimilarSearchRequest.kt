/*
 * Request body holding the one image name a similar search sends.
 */
package talbetra.com.napps.network.api.model.request.search

import androidx.annotation.Keep

@Keep
data class SimilarSearchRequest(
    val imageName: String
)
