/*
 * Holds one price entry with availability, discount, amounts, seller and payment details.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import br.com.talbetra.model.response.product.Installment

import java.io.Serializable

/**
 * Every field is nullable except installments, which must always be present.
 */
@Keep
data class Price(
    val available: Boolean?,
    val discountPercent: Int?,
    val discountPrice: Int?,
    val listInCents: Int?,
    val saleInCents: Int?,
    val seller: Seller?,
    val paymentMethod: String?,
    val paymentMethodInstallment: Int?,
    val installments: Installment
) : Serializable
