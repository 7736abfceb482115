@file:JvmName("WishProductKt")

package br.com.talbetra.wishlist.model

import br.com.talbetra.core.extensions.toDiscountFormat
import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.model.response.product.Installment
import br.com.talbetra.uicomponents.attributeselector.AttributeOption
import br.com.talbetra.uicomponents.attributeselector.ChildAttributes
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct
import talbetra.com.napps.network.api.model.response.Sku

/**
 * Only available children become options, so a product whose children are all unavailable gives a
 * selector with a label but an empty list.
 */
internal fun WishProduct.toView(): ChildAttributes {
    return ChildAttributes(
        label = typeLabel,
        options = children.filter { it.available }.map { it.toView() }
    )
}

/**
 * A field-for-field copy that, unlike toView, keeps every child, including unavailable ones.
 */
internal fun WishProduct.toWishProductViewObject(): WishProductViewObject {
    return WishProductViewObject(
        sku = sku,
        imageUrl = imageUrl,
        name = name,
        discountPercentage = discountPercentage,
        discountInCents = discountInCents,
        originalPrice = originalPrice,
        price = price,
        startPriceAt = startPriceAt,
        typeLabel = typeLabel,
        children = children.map { it.toChildViewObject() },
        paymentMethod = paymentMethod,
        paymentMethodInstallment = paymentMethodInstallment,
        installments = installments,
        category = category,
        subCategory = subCategory,
        brand = brand
    )
}

/**
 * Copies the same eleven fields that Child.toView copies, but into the view-object type.
 */
internal fun Child.toChildViewObject(): ChildViewObject {
    return ChildViewObject(
        available = available,
        description = description,
        sku = sku,
        sellerId = sellerId,
        originalPrice = originalPrice,
        salePrice = salePrice,
        discountPercentage = discountPercentage,
        discountInCents = discountInCents,
        paymentMethod = paymentMethod,
        paymentMethodInstallment = paymentMethodInstallment,
        installments = installments
    )
}

/**
 * Each option is built from the same fields as toChildViewObject, in the selector's own type.
 */
internal fun Child.toView(): AttributeOption {
    return AttributeOption(
        available = available,
        description = description,
        sku = sku,
        sellerId = sellerId,
        originalPrice = originalPrice,
        salePrice = salePrice,
        discountPercentage = discountPercentage,
        discountInCents = discountInCents,
        paymentMethod = paymentMethod,
        paymentMethodInstallment = paymentMethodInstallment,
        installments = installments
    )
}

/**
 * A null Sku gives an unavailable Child with empty text and zero prices. Only the first price
 * entry is read, and any further sellers' prices are ignored.
 */
internal fun Sku?.toDomain(): Child {
    // firstOrNull makes an empty or missing price list yield null here, so every price field below
    // defaults instead of throwing.
    val firstPrice = this?.prices?.firstOrNull()
    return Child(
        available = this?.available.orFalse(),
        description = this?.size?.label.orEmpty(),
        sku = this?.sku.orEmpty(),
        sellerId = firstPrice?.seller?.id.orEmpty(),
        originalPrice = firstPrice?.listInCents.orZero(),
        salePrice = firstPrice?.saleInCents.orZero(),
        discountPercentage = firstPrice?.discountPercent?.toDiscountFormat().orEmpty(),
        paymentMethod = firstPrice?.paymentMethod.orEmpty(),
        paymentMethodInstallment = firstPrice?.paymentMethodInstallment.orZero(),
        installments = firstPrice?.installments.toDomain(),
        discountInCents = firstPrice?.discountPrice.orZero()
    )
}

/**
 * Gives one entry per wish product, in the same order, and an empty list for empty input.
 */
internal fun List<WishProduct>.toLorneRelProductItemList(): List<LorneRelRelatedProduct> {
    // Arguments are positional, so this order must stay in step with the LorneRelRelatedProduct
    // constructor.
    return map {
        LorneRelRelatedProduct(
            it.sku,
            it.name,
            it.category,
            it.subCategory,
            it.brand
        )
    }
}

/**
 * A null Installment, or any null field, maps to zero, so a Sku with no installment data gets an
 * all-zero InstallmentDomain.
 */
internal fun Installment?.toDomain() = InstallmentDomain(
    installmentAmountInCents = this?.amountInCents.orZero(),
    numberOfInstallments = this?.numberOfInstallments.orZero(),
    fullPriceInCents = this?.fullAmountInCents.orZero()
)
