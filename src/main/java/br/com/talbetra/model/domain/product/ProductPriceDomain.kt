/*
 * Holds one product's pricing, seller, installment, stamp, size and closeness data as a single
 * immutable value; every property is nullable, so an instance can be built with any of them
 * absent.
 */
package br.com.talbetra.model.domain.product

import br.com.talbetra.model.domain.stamp.StampDomain

/**
 * No parameter has a default, so callers must pass all of them, even if only as null; equality and
 * copy() cover every property.
 */
data class ProductPriceDomain(
        val sku: String?,
        val sellerId: String?,
        val sellerName: String?,
        val startingAt: Int?,
        val maxSalePrice: Int?,
        val offerQuantity: Int?,
        val freeShipping: Boolean?,
        val listPrice: Int?,
        val salePrice: Int?,
        val finalPrice: Int?,
        val discountPrice: Int?,
        val discountPercent: Int?,
        val installment: InstallmentDomain?,
        val ncardPrice: Int?,
        val ncardInstallments: NcardInstallmentsDomain?,
        val stamps: List<StampDomain>?,
        val skus: List<String>?,
        val paymentMethod: String?,
        val paymentMethodInstallment: Int?,
        val hasWeightable: Boolean?,
        val weightInGrams: Int?,
        val widthInCm: Int?,
        val heightInCm: Int?,
        val depthInCm: Int?,
        val closeness: List<ClosenessDomain>?,
        val preSale: Boolean?
)
