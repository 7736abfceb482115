/*
 * Plain value type for a titled link with image, highlight flag and order.
 */
package br.com.talbetra.model.response.torranix

data class TorraNix(
    val title: String,
    val url: String,
    val imageUrl: String,
    val highlight: Boolean,
    val order: Int,
)
