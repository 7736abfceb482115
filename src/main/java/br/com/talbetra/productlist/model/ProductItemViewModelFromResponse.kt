/*
 * Builds a ProductItemViewModel from a product response plus context the caller supplies, such as
 * category, sponsorship, highlight flags and payment promo type. Product fields are copied mostly
 * as they are, with nulls turned into empty strings. For the image, sale price, list price and
 * discount percent, the Chaordic value is used when the regular one is missing or not positive.
 * adDetail is copied onto the built instance afterwards rather than passed to the constructor.
 */
package br.com.talbetra.productlist.model

import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.core.image.ImageUrlUtils
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.model.domain.product.toDomain
import br.com.talbetra.model.response.product.Product

object ProductItemViewModelFromResponse {
    /**
     * code falls back to id, then to an empty string. Each price fallback triggers on values of
     * zero or below; for example, a salePrice of 0 with finalPriceInCentsChaordic 4990 yields
     * 4990. isHighlighted is stored as minPdpFeatureEnable and isCompact as
     * similarProductsEnabled. A null subcategory becomes an empty string, while a null
     * searchEngine is passed through unchanged.
     */
    operator fun invoke(
        response: Product,
        category: String = "",
        subcategory: String? = "",
        isSponsored: Boolean = false,
        microConversion: ScreenMap,
        isHighlighted: Boolean = false,
        isCompact: Boolean = false,
        nameList: String = "",
        paymentPromoType: PaymentPromoType = PaymentPromoType.Unknown,
        searchEngine : String? = ""
    ): ProductItemViewModel =
        ProductItemViewModel(
            code = response.code ?: response.id.orEmpty(),
            image = response.image ?: response.imageFromChaordic(),
            title = response.name.orEmpty(),
            rating = response.reviewStars.toFloat(),
            reviewCount = response.reviewCount,
            freeShippingEnable = response.isFreeShipping,
            discountPrice = response.discountPrice,
            salePrice = if (response.salePrice > 0) response.salePrice else response.finalPriceInCentsChaordic,
            listPrice = if (response.listPrice > 0) response.listPrice else response.listPriceInCentsChaordic,
            discountPercent = if (response.discountPercent > 0) response.discountPercent else response.discountPercentChaordic,
            paymentMethod = response.paymentMethod.orEmpty(),
            paymentMethodInstallment = response.paymentMethodInstallment,
            installments = response.installment.toDomain(),
            stamps = response.getStampFilter(),
            favorite = response.isFavorite,
            category = category,
            subcategory = subcategory.orEmpty(),
            isSponsored = isSponsored,
            trackingUrl = response.trackingUrl.orEmpty(),
            microConversion = microConversion,
            minPdpFeatureEnable = isHighlighted,
            similarProductsEnabled = isCompact,
            productType = response.productType.orEmpty(),
            startingPrice = response.startingAt,
            sellerId = response.sellerId.orEmpty(),
            firstSku = response.firstSku.orEmpty(),
            nameList = nameList,
            brand = response.brand.orEmpty(),
            paymentPromoType = paymentPromoType,
            weight = response.weightInGrams,
            width =  response.widthInCm,
            height = response.heightInCm,
            depth = response.depthInCm,
            preSale = response.isPreSale,
            finalPriceWithoutPaymentBenefitDiscount = response.finalPriceWithoutPaymentBenefitDiscount,
            searchEngine = searchEngine
        ).also { result ->
            result.adDetail = response.adDetail
        }

    /**
     * A missing imagesChaordic gives an empty image. Otherwise its defaultImage URL is passed
     * through ImageUrlUtils.addResize.
     */
    private fun Product.imageFromChaordic() =
        imagesChaordic?.let {
            ImageUrlUtils.addResize(imagesChaordic.defaultImage)
        } ?: ""

}
