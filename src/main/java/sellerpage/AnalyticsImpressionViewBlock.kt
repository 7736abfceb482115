/*
 * Logs an impression view for a seller page banner, attaching a Promotion built from the query
 * parameters of the banner's image URL, with the action impressions_PaginaDoLojista and a label
 * made of /lojista/ and the activity's seller id.
 */
package sellerpage

import app.util.parseQueryParams
import app.util.extractId
import app.util.extractName
import app.util.extractPosition
import app.util.withStaticUrl
import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import com.google.android.gms.analytics.ecommerce.Promotion
import timber.log.Timber
import talbetra.com.napps.sellerpage.SellerPageActivity

class AnalyticsImpressionViewBlock(private val tracking: BannerTracking, private val activity: SellerPageActivity) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga {
            impressionView {

                val queryMap = parseQueryParams(tracking.urlImage)
                // When the image URL carries no query parameters, no promotion is built and the
                // view is logged with promotion null.
                if( !queryMap.isEmpty() && activity != null) {
                    try {
                        Promotion().apply {
                            setId(extractId(queryMap))
                            setName(extractName(queryMap))
                            setPosition(extractPosition(queryMap))
                            setCreative(withStaticUrl(tracking.urlImage, activity))
                        }
                    } catch (e: Exception) {
                        Timber.e("Error creating promo $e")
                        null
                    }
                } else {
                    null
                }.let {
                    promotion = it
                    label = "/lojista/${activity.sellerId}"
                    action = "impressions_PaginaDoLojista"
                }
            }
        }
    }
}
