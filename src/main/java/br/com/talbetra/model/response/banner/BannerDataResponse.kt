/*
 * Carries a banner's raw content as received: single image and target URLs, an image list, SKU
 * codes, size and heading texts, each with a default when absent.
 */
package br.com.talbetra.model.response.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BannerDataResponse(
    var type: String? = null,
    val urlImage: String? = null,
    val urlTarget: String? = null,
    val alt: String? = null,
    val images: List<BannerImage> = emptyList(),
    var skus: List<String> = emptyList(),
    var size: String? = "",
    var headline: String = "",
    var subtitle: String = ""
) : Serializable
