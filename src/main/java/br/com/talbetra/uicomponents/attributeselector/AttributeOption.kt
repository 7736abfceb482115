/*
 * Describes one product variant to pick from: its label, availability, identifiers, prices and
 * payment terms.
 */
package br.com.talbetra.uicomponents.attributeselector

import br.com.talbetra.model.domain.product.InstallmentDomain

/**
 * Every field has a default, so AttributeOption() is an unavailable, empty option with both prices
 * at -1.
 */
data class AttributeOption(

        var available: Boolean = false,

        val description: String = "",

        val sku: String = "",

        val sellerId: String = "",

        val originalPrice: Int = -1,

        val salePrice: Int = -1,

        val discountPercentage: String = "",

        val discountInCents: Int = 0,

        val paymentMethod: String = "",

        val paymentMethodInstallment: Int = 0,

        val installments: InstallmentDomain = InstallmentDomain()
)
