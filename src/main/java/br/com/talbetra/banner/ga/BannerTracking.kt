/*
 * Kept record of a banner's link, image and identifiers, used for click tracking and routing.
 */
package br.com.talbetra.banner.ga

import androidx.annotation.Keep

@Keep
data class BannerTracking(
    val isUrlExternal: Boolean = false,
    val urlTarget: String = "",
    val urlImage: String = "",
    val uuid: String = "",
    val name: String = "",
    val id: String = "") {
}
