/*
 * Pairs one banner image URL with its target link and title.
 */
package talbetra.com.napps.network.api.model.response.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BannerImage(
    val urlImage: String? = null,
    val urlTarget: String? = null,
    val title: String? = null
) : Serializable
