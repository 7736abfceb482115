package sellerpage

import app.util.UrlUtils
import app.util.extractId
import app.util.extractName
import app.util.extractPosition
import app.util.withStaticUrl
import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import com.google.android.gms.analytics.ecommerce.Promotion
import logging.AppLogger
import talbetra.com.napps.sellerpage.SellerPageActivity

class AnalyticsImpressionClickBlock(private val tracking: BannerTracking, private val activity: SellerPageActivity) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga {
            impressionClick {

                // Promotion fields come from the banner image URL's query parameters; with none,
                // the event carries no promotion.
                val queryMap = UrlUtils.parseQueryParams(tracking.urlImage)
                if( !queryMap.isEmpty() && activity != null) {
                    try {
                        Promotion().apply {
                            setId(extractId(queryMap))
                            setName(extractName(queryMap))
                            setPosition(extractPosition(queryMap))
                            setCreative(withStaticUrl(tracking.urlImage, activity))
                        }
                    } catch (e: Exception) {
                        AppLogger.e("Error creating promo $e")
                        null
                    }
                } else {
                    null
                }.let {
                    setPromotion(it)
                    // Label and action are set on every path, with or without a promotion.
                    setLabel("/lojista/${activity.sellerId}")
                    setAction("Clique_PaginaDoLojista")
                }
            }
        }
    }
}
