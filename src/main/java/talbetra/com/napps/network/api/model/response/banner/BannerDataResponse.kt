/*
 * Describes what a banner shows: its type and size, a single image link, a set of images, and
 * product SKUs.
 */
package talbetra.com.napps.network.api.model.response.banner

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Lists default to empty rather than null, and size defaults to an empty string.
 */
@Keep
data class BannerDataResponse(
    var type: String? = null,
    val urlImage: String? = null,
    val urlTarget: String? = null,
    val alt: String? = null,
    val images: List<BannerImage> = emptyList(),
    var skus: List<String> = emptyList(),
    var size: String? = ""
) : Serializable
