/*
 * Holds a page size and a logo string, and is Serializable.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ReviewsConfig(
    val sizePages: Int,
    val providerLogo: String
) : Serializable
