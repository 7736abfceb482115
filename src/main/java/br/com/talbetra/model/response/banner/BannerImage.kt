/*
 * Describes one entry of a banner's image list; every field is nullable and defaults to null.
 */
package br.com.talbetra.model.response.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BannerImage(
    val urlImage: String? = null,
    val urlTarget: String? = null,
    val title: String? = null,
    val isUrlExternal: Boolean? = null
) : Serializable
