/*
 * Converts a seller's domain data into the header view model and then into an analytics payload.
 * Seller badges are expressed there as string stamp keys.
 */
package br.com.talbetra.sellerpage.presentation.utils

import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderAnalytics
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderViewModel

private const val QUALITY_STAMP = "qualidade"

private const val DELIVERY_STAMP = "entrega"

private const val RECOMMENDED_STAMP = "recomenda"

private const val WITHOUT_STAMP = "sem-selo"

/**
 * The order is fixed as delivery, recommended, quality; for example, on-time delivery plus product
 * quality gives ["entrega", "qualidade"], while no flags gives ["sem-selo"].
 */
fun stampTransform(data: SellerHeaderViewModel): List<String> {
    return if (data.isProductQuality || data.isSellerRecommended || data.isTimeDelivery) {
        ArrayList<String>().apply {
            if (data.isTimeDelivery) {
                add(DELIVERY_STAMP)
            }
            if (data.isSellerRecommended) {
                add(RECOMMENDED_STAMP)
            }
            if (data.isProductQuality) {
                add(QUALITY_STAMP)
            }
        }
    } else {
        return listOf(WITHOUT_STAMP)
    }
}

/**
 * The on-time-delivery flag is supplied by the caller rather than read from the seller. The
 * arguments are positional, so their order must match the view model constructor.
 */
fun SellerPageSimple.transformTo(isTimeDelivery: Boolean): SellerHeaderViewModel {
    return SellerHeaderViewModel(
        name,
        logoUrl,
        start,
        rating.numberOfReviews,
        isTimeDelivery,
        productQuality,
        recommendedBuy,
        qualifiedStamp
    )
}

/**
 * The analytics payload keeps only the title, the rating and the derived stamp list.
 */
fun SellerHeaderViewModel.transformTo(): SellerHeaderAnalytics {
    return SellerHeaderAnalytics(
        title,
        ratting,
        stampTransform(this)
    )
}
