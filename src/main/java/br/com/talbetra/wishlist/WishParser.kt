/*
 * Maps a wishlist product response to a WishProduct, taking most fields from the parent whose code
 * equals the selected product. Missing values fall back to empty strings, zero or false, so even a
 * sparse response produces a product. Price fields come from the first available price of the
 * first SKU that has one.
 */
package br.com.talbetra.wishlist

import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.extensions.toDiscountFormat
import br.com.talbetra.wishlist.model.WishProduct
import br.com.talbetra.wishlist.model.toDomain
import talbetra.com.napps.network.api.model.response.WishListProductResponse

object WishParser {

  operator fun invoke(response: WishListProductResponse): WishProduct {
    val selectedProduct = response.selectedProduct ?: ""
    val parent = response.parents?.firstOrNull { it?.code == selectedProduct }
    val imgUrl = parent?.images?.details?.firstOrNull() ?: ""
    val name = parent?.skus?.firstOrNull()?.name ?: ""

    val priceResult = parent?.skus?.firstOrNull { sku ->
      sku?.prices?.any { it?.available == true } == true
    }?.prices?.first { it?.available == true }

    val price: String = priceResult?.saleInCents?.toPriceFormat() ?: ""
    // The first SKU decides the label for every child: a non-null size gives the size label, and
    // anything else gives the voltage label.
    val sizeOption = if (parent?.skus?.firstOrNull()?.size != null) "Tamanho" else "Voltagem"

    val discount: String
    val installmentPrice: Int
    val barPrice: String
    // Discount, installment and struck-through price are filled only when discountPercent is above
    // zero. For example, a discountPercent of 0 or null leaves them as an empty string and 0.
    if ((priceResult?.discountPercent ?: 0) > 0) {
      discount = priceResult?.discountPercent?.toDiscountFormat() ?: ""
      installmentPrice = priceResult?.discountPrice ?: 0
      barPrice = priceResult?.listInCents?.toPriceFormat() ?: ""
    } else {
      discount = ""
      installmentPrice = 0
      barPrice = ""
    }

    val sizes = parent?.skus?.map { item ->
      item.toDomain()
    } ?: emptyList()

    return WishProduct(
      sku = selectedProduct,
      imageUrl = imgUrl,
      name = name,
      discountPercentage = discount,
      discountInCents = installmentPrice,
      originalPrice = barPrice,
      price = price,
      startPriceAt = (parent?.startingAt ?: 0) > 0,
      typeLabel = sizeOption,
      children = sizes,
      paymentMethod = priceResult?.paymentMethod ?: "",
      paymentMethodInstallment = priceResult?.paymentMethodInstallment ?: 0,
      installments = priceResult?.installments.toDomain(),
      category = response.department?.name ?: "",
      subCategory = response.productType?.name ?: "",
      brand = response.brand?.name ?: "",
    )
  }
}
