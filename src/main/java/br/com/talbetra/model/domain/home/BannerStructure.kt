/*
 * Banner variant of the home structure; platform defaults to "APP", quantity to null, and other
 * strings to empty.
 */
package br.com.talbetra.model.domain.home

data class BannerStructure(
    val platform: String = "APP",
    val type: String = "",
    val group: String = "",
    val campaign: String = "",
    val idBanner: String = "",
    val quantity: Int? = null,
    val title: String = ""
) : DefaultStructure()
