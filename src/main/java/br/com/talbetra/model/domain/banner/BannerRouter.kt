/*
 * A closed set of banner destinations; because the class is sealed, a when over it can cover every
 * case without an else branch. Each data class holds one String or URI, and EMPTY_URL is a
 * singleton carrying no value.
 */
package br.com.talbetra.model.domain.banner

import java.net.URI

sealed class BannerRouter {
    data class LstProductRouter(val url: String) : BannerRouter()
    data class InstagramLinkRouter(val url: String) : BannerRouter()
    data class SellerPageRouter(val sellerId: String) : BannerRouter()
    data class DeepLinkRouter(val deepLink: URI) : BannerRouter()
    data class RunningRouter(val path: String) : BannerRouter()
    data class SubHomeRouter(val path: String) : BannerRouter()
    object EMPTY_URL : BannerRouter()
}
