/*
 * Describes a menu label, a page URL and a banner image with its size; every field is nullable and
 * defaults to empty text, zero or a new object.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class NewsFeedConfig(
        val banner: Banner? = Banner(),
        val menuLabel: String? = "",
        val pageUrl: String? = ""
) {
        @Keep
        data class Banner(
                val imageSize: ImageSize? = ImageSize(),
                val imageUrl: String? = ""
        ) {
                @Keep
                data class ImageSize(
                        val height: Int? = 0,
                        val width: Int? = 0
                )
        }
}
