/*
 * Holds the display and tracking data for one product in a list, built first from constructor
 * values and then filled with price data by addProductPrice. Price and count fields use -1 as a
 * sentinel for "no value", and hasProductPrice reads that sentinel back from listPrice.
 * changeStatusFavorite flips the favorite flag on the same instance.
 */
package br.com.talbetra.productlist.model

import androidx.annotation.Keep

import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.model.domain.product.ProductPriceDomain

import com.zenmero.ads.domain.model.external.LorneRelProduct

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every constructor property, including the var fields,
 * so changing price or favorite fields changes how the instance compares.
 */
@Keep
@Suppress("MagicNumber")
data class ProductItemViewModel(
    val code: String = "",
    val image: String = "",
    val title: String = "",
    val rating: Float = -1F,
    val reviewCount: Int = -1,
    var freeShippingEnable: Boolean = false,
    var listPrice: Int = -1,
    var salePrice: Int = -1,
    var discountPrice: Int = -1,
    var paymentMethod: String = "",
    var paymentMethodInstallment: Int = -1,
    var installments: InstallmentDomain = InstallmentDomain(),
    var stamps: List<Stamp> = emptyList(),
    var favorite: Boolean = false,
    val category: String = "",
    val recommendationTitle: String? = null,
    val favoriteEnable: Boolean = false,
    val trackingUrl: String = "",
    val microConversion: ScreenMap = ScreenMap.PDP,
    val minPdpFeatureEnable: Boolean = false,
    val similarProductsEnabled: Boolean = false,
    val productType: String = "",
    var startingPrice: Int = -1,
    var sellerId: String = "",
    var firstSku: String = "",
    val nameList: String = "",
    val brand: String = "",
    var discountPercent: Int = -1,
    val paymentPromoType: PaymentPromoType = PaymentPromoType.Unknown,
    var shippingInfo: String? = null,
    var weight: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var depth: Int = 0,
    var preSale: Boolean = false,
    val modalities: List<String> = emptyList(),
    var finalPriceWithoutPaymentBenefitDiscount: Int = -1,
    var searchEngine: String? = "",
    val subcategory: String = "",
    val isSponsored: Boolean = false,
) : LorneRelProduct(), Serializable {

    // Overwrites every price-related field from the domain object, even when the domain value is
    // null. A null becomes a fallback: -1 for prices and counts, an empty string for text, and
    // false for flags.
    fun addProductPrice(productPriceDomain: ProductPriceDomain) {
        startingPrice = productPriceDomain.startingAt?.toInt() ?: -1
        sellerId = productPriceDomain.sellerId ?: ""
        firstSku = productPriceDomain.sku ?: ""
        freeShippingEnable = productPriceDomain.freeShipping ?: false
        listPrice = productPriceDomain.listPrice?.toInt() ?: -1
        salePrice = productPriceDomain.salePrice?.toInt() ?: -1
        finalPriceWithoutPaymentBenefitDiscount = productPriceDomain.finalPrice?.toInt() ?: -1
        discountPrice = productPriceDomain.discountPrice?.toInt() ?: -1
        discountPercent = productPriceDomain.discountPercent?.toInt() ?: -1
        // Each installment part falls back to -1 on its own, so a null installment gives
        // InstallmentDomain(-1, -1, -1).
        val numberOfInstallments = productPriceDomain.installment?.numberOfInstallments ?: -1
        val installmentValue = productPriceDomain.installment?.installmentAmountInCents ?: -1
        val fullPrice = productPriceDomain.installment?.fullPriceInCents ?: -1
        // The InstallmentDomain arguments are passed as amount, then count, then full price, which
        // is not the order in which they are read above.
        this.installments = InstallmentDomain(installmentValue, numberOfInstallments, fullPrice)

        // A null stamp list becomes empty, and each null stamp field becomes an empty string or
        // false.
        stamps = productPriceDomain.stamps?.run {
            map { stampDomain ->
                Stamp(
                    name = stampDomain.name ?: "",
                    visible = stampDomain.visible ?: false,
                    interactive = stampDomain.interactive ?: false,
                    type = stampDomain.type ?: "",
                    imageUrl = stampDomain.imageUrl ?: "",
                    description = stampDomain.description ?: "",
                )
            }
        } ?: emptyList()
        paymentMethod = productPriceDomain.paymentMethod ?: ""
        paymentMethodInstallment = productPriceDomain.paymentMethodInstallment?.toInt() ?: -1
        // Weight falls back to -1 here, while width, height and depth fall back to 0.
        weight = productPriceDomain.weightInGrams?.toInt() ?: -1
        width = productPriceDomain.widthInCm?.toInt() ?: 0
        height = productPriceDomain.heightInCm?.toInt() ?: 0
        depth = productPriceDomain.depthInCm?.toInt() ?: 0
        preSale = productPriceDomain.preSale ?: false
    }

    // Because apply returns this instance, callers get the same object back with favorite
    // inverted, and can chain further calls.
    fun changeStatusFavorite(): ProductItemViewModel = apply {
        favorite = !favorite
    }

    // Both the -1 sentinel and 0 count as no price. For example, a null domain listPrice becomes
    // -1, so this returns false.
    fun hasProductPrice() = listPrice > 0
}
