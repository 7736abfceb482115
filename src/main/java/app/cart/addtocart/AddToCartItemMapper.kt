/*
 * Maps attribute options and SKU domain objects to cart items with quantity one and no
 * personalizations.
 */
package app.cart.addtocart

import br.com.talbetra.uicomponents.attributeselector.AttributeOption

import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * The interactive discount is always off for items picked from an attribute option.
 */
fun AttributeOption.fromAttributeOption(): AddToCartItem {
    return AddToCartItem(
        sku = sku,
        sellerId = sellerId,
        interactiveDiscount = false
    )
}

/**
 * The seller comes from the first price entry and is empty when there are no prices; the presenter
 * then sends seller 0.
 */
fun SkuDomain.fromSkuDomain(): AddToCartItem {
    return AddToCartItem(
        sku = sku,
        sellerId = prices.firstOrNull()?.seller?.id ?: "",
        interactiveDiscount = interactiveDiscount,
        itemCloseness = itemCloseness
    )
}
