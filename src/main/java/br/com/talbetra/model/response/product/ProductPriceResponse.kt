/*
 * Holds the product price payload that Gson fills from JSON and turns it into domain objects. Gson
 * matches each JSON key to a field through its SerializedName annotation. toProductPriceDomain
 * then copies the fields in order into ProductPriceDomain and hands the nested parts to their own
 * mappers: installments, stamps and each closeness entry. toClosenessDomain in turn passes
 * communication and additionalAttributes to their mappers. Missing nested objects and lists stay
 * null up to the closeness level. Below that, communication text and gift SKU lists are replaced
 * with empty values instead.
 */
package br.com.talbetra.model.response.product

import br.com.talbetra.model.domain.product.AdditionalAttributesDomain
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.model.domain.product.CommunicationDomain
import br.com.talbetra.model.domain.product.NcardInstallmentsDomain
import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.domain.product.toDomain
import br.com.talbetra.model.domain.stamp.toDomain
import br.com.talbetra.model.response.stamp.StampResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON leaves
 * that field null instead of failing. Because all parameters have defaults, Kotlin also generates
 * a no-argument constructor that Gson can use. Two property names differ from their JSON keys:
 * finalPrice is read from finalPriceWithoutPaymentBenefitDiscount, and hasWeightable is read from
 * hasWeightableProductAttribute. A rename must keep the annotation's string unchanged. The price
 * fields are plain Int values, so values beyond the Int range cannot be represented.
 */
data class ProductPriceResponse(
    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("sellerId")
    val sellerId: String? = null,

    @SerializedName("sellerName")
    val sellerName: String? = null,

    @SerializedName("startingAt")
    val startingAt: Int? = null,

    @SerializedName("maxSalePrice")
    val maxSalePrice: Int? = null,

    @SerializedName("offerQuantity")
    val offerQuantity: Int? = null,

    @SerializedName("freeShipping")
    val freeShipping: Boolean? = null,

    @SerializedName("listPrice")
    val listPrice: Int? = null,

    @SerializedName("salePrice")
    val salePrice: Int? = null,

    @SerializedName("finalPriceWithoutPaymentBenefitDiscount")
    val finalPrice: Int? = null,

    @SerializedName("discountPrice")
    val discountPrice: Int? = null,

    @SerializedName("discountPercent")
    val discountPercent: Int? = null,

    @SerializedName("installment")
    val installment: Installment? = null,

    @SerializedName("ncardPrice")
    val ncardPrice: Int? = null,

    @SerializedName("ncardInstallments")
    val ncardInstallments: NcardInstallmentsResponse? = null,

    @SerializedName("stamps")
    val stamps: List<StampResponse>? = null,

    @SerializedName("skus")
    val skus: List<String>? = null,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("paymentMethodInstallment")
    val paymentMethodInstallment: Int? = null,

    @SerializedName("hasWeightableProductAttribute")
    val hasWeightable: Boolean? = null,

    @SerializedName("weightInGrams")
    val weightInGrams:Int? = null,

    @SerializedName("widthInCm")
    val widthInCm:Int? = null,

    @SerializedName("heightInCm")
    val heightInCm:Int? = null,

    @SerializedName("depthInCm")
    val depthInCm:Int? = null,

    @SerializedName("closeness")
    val closeness:List<ClosenessResponse>? = null,
    @SerializedName("preSale")
    val preSale: Boolean? = null
) {

}

/**
 * Arguments are positional, so their order must match the ProductPriceDomain constructor exactly.
 * Nullable nested objects and lists stay null rather than becoming empty.
 */
fun ProductPriceResponse.toProductPriceDomain() =
    ProductPriceDomain(
        sku,
        sellerId,
        sellerName,
        startingAt,
        maxSalePrice,
        offerQuantity,
        freeShipping,
        listPrice,
        salePrice,
        finalPrice,
        discountPrice,
        discountPercent,
        installment?.toDomain(),
        ncardPrice,
        ncardInstallments?.toNcardInstallmentsDomain(),
        stamps?.map(StampResponse::toDomain),
        skus,
        paymentMethod,
        paymentMethodInstallment,
        hasWeightable,
        weightInGrams,
        widthInCm,
        heightInCm,
        depthInCm,
        closeness?.map { it.toClosenessDomain() },
        preSale
    )

/**
 * Positional mapping, so the order must follow the ClosenessDomain constructor. A null
 * communication or additionalAttributes stays null.
 */
fun ClosenessResponse.toClosenessDomain() =
    ClosenessDomain(
        promotionId,
        promotionName,
        targetPriceInCents,
        benefitPercent,
        missingPriceInCents,
        type,
        matched,
        communication?.toCommunicationDomain(),
        listUrl,
        clusters,
        promotionUnit,
        promotionType,
        itemsQuantity,
        additionalAttributes?.toAdditionalAttributesDomain(),
        sellers
    )

/**
 * Null strings become empty strings, so the domain object never holds null text.
 */
fun CommunicationResponse.toCommunicationDomain() =
    CommunicationDomain(
        description.orEmpty(),
        stamp.orEmpty(),
        couponCode.orEmpty(),
        expirationDate.orEmpty(),
    )

/**
 * A null giftSkus becomes an empty list.
 */
fun AdditionalAttributesResponse.toAdditionalAttributesDomain() =
    AdditionalAttributesDomain(
        giftSkus.orEmpty(),
    )

/**
 * Amount stays in cents; nothing is converted here.
 */
fun NcardInstallmentsResponse.toNcardInstallmentsDomain() =
    NcardInstallmentsDomain(
        numberOfInstallments,
        amountInCents
    )
