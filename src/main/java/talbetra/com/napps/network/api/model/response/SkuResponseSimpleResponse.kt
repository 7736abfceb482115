/*
 * Carries one SKU's catalog and pricing data: department, product type, brand and seller ids, list
 * and final prices and discount in integer cents, installment terms, shipping, availability, and
 * size and voltage labels.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import br.com.talbetra.model.response.product.Installment

/**
 * Every field is nullable except installments, which must always be given a value.
 */
@Keep
data class SkuResponseSimpleResponse(
    val sku: String?,
    val departmentId: String?,
    val productTypeId: String?,
    val brandId: String?,
    val sellerId: String?,
    val listPriceInCents: Int?,
    val finalPriceInCents: Int?,
    val installments: Installment,
    val paymentMethod: String?,
    val paymentMethodInstallment: Int?,
    val discountPercentage: Int?,
    val discountInCents: Int?,
    val freeShipping: Boolean?,
    val available: Boolean?,
    val sizeLabel: String?,
    val voltageLabel: String?
)
