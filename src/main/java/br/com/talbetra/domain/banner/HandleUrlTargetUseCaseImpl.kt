/*
 * Decides where a banner URL leads by matching substrings of a stored URL and returning a
 * BannerRouter. Callers set the URL and the external flag through chaining setters, then call
 * execute, which reads that mutable state. The values persist on the instance between calls.
 * Seller links are cut at the query string and reduced to an id, and getItem turns a missing path
 * segment into an empty id.
 */
package br.com.talbetra.domain.banner

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.getSecondParamSuffix
import br.com.talbetra.model.domain.banner.BannerRouter
import java.net.URI

class HandleUrlTargetUseCaseImpl(deepLinkSchema: String, private val toggleRepository: ToggleRepository) : HandleUrlTargetUseCase {

    private val SLASH_DELIMITER = "/"
    private val QUERY_STRING_DELIMITER = "?"
    private val SELLER_KEY_CONTAIN = "sellerpage"
    private val SUB_HOME_KEY_CONTAIN = "landing"
    private val SEU_RITMO = "seu-ritmo"
    private var isUrlExternal: Boolean = false
    private var url: String = ""
    private val DEEP_LINK_SCHEMA = deepLinkSchema

    /**
     * Branch order matters. A URL containing both sellerpage and the deep link schema goes to the
     * seller page. The external flag applies only when no earlier substring matches.
     */
    override fun execute(): BannerRouter =
            when {
                url.contains(SELLER_KEY_CONTAIN) -> {
                    val sellerId = removeQueryString(url, ::extractIdOfSeller)
                    if (sellerId.isEmpty())
                        BannerRouter.EMPTY_URL
                    else
                        BannerRouter.SellerPageRouter(sellerId)
                }
                url.contains(DEEP_LINK_SCHEMA) -> {
                    // URI.create throws IllegalArgumentException if the URL is not a valid URI.
                    val link = URI.create(url)
                    BannerRouter.DeepLinkRouter(link)
                }
                url.contains(SUB_HOME_KEY_CONTAIN) && toggleRepository.subHome() -> BannerRouter.SubHomeRouter(url)
                url.contains(SEU_RITMO) -> BannerRouter.RunningRouter(url.getSecondParamSuffix())
                isUrlExternal -> BannerRouter.InstagramLinkRouter(url)
                else -> BannerRouter.LstProductRouter(url)
            }


    override fun setUrl(url: String): HandleUrlTargetUseCaseImpl {
        this.url = url
        return this
    }

    override fun setUrlExternal(isUrlExternal: Boolean): HandleUrlTargetUseCaseImpl {
        this.isUrlExternal = isUrlExternal
        return this
    }

    private fun removeQueryString(targetString: String, target: (String) -> String) =
            target(targetString.split(QUERY_STRING_DELIMITER).first())

    /**
     * For /sellerpage/123, splitting on slashes gives empty, sellerpage and 123, so index 2 yields
     * 123. For sellerpage/123, index 1 yields 123. For /sellerpage alone, index 2 is missing and
     * the result is empty, which leads to EMPTY_URL.
     */
    internal fun extractIdOfSeller(urlWithoutQueryString: String): String {
        return if (urlWithoutQueryString.startsWith(SLASH_DELIMITER))
            urlWithoutQueryString.split(SLASH_DELIMITER).getItem(2) else urlWithoutQueryString.split(SLASH_DELIMITER).getItem(1)
    }

    private fun List<String>.getItem(position: Int): String {
        var result = ""
        try {
            result = this[position]
        } catch (ignore: Exception) {
        }
        return result
    }
}
