package br.com.talbetra.model.response.product

import br.com.talbetra.model.domain.product.AdditionalAttributesDomain
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.model.domain.product.CommunicationDomain
import br.com.talbetra.model.domain.product.NcardInstallmentsDomain
import br.com.talbetra.model.domain.product.ProductPriceDomain
import br.com.talbetra.model.domain.product.toDomain
import br.com.talbetra.model.domain.stamp.toDomain
import br.com.talbetra.model.response.stamp.StampResponse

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
        couponCode.orEmpty(),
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
