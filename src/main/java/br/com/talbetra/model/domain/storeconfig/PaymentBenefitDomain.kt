/*
 * Converts a nullable PaymentBenefitResponse into PaymentBenefitDomain lists, replacing each
 * missing promotion field with an empty string or zero.
 */
package br.com.talbetra.model.domain.storeconfig

import br.com.talbetra.model.response.storeconfig.PaymentBenefitResponse

import java.io.Serializable

/**
 * Both mappers fill this positionally, so reordering parameters would swap values, e.g.
 * installmentLimit into another Int field.
 */
data class PaymentBenefitDomain(
    val unit: String,
    val methodPayment: String,
    val installmentNumber: Int,
    val installmentValue: Int,
    val valueDiscount: Int,
    val typePayment: String,
    val totalDiscountInCents: Int,
    val discountInCents: Int
) : Serializable

fun PaymentBenefitResponse?.transformToDomain(): List<PaymentBenefitDomain> {
    // Null receiver or null promotions gives an empty list; otherwise one item per promotion in
    // order, e.g. amount null becomes valueDiscount 0.
    return this?.promotions?.map { promotions ->
        PaymentBenefitDomain(
            promotions.unit ?: "",
            promotions.paymentMethod ?: "",
            promotions.installmentLimit ?: 0,
            promotions.installmentValue ?: 0,
            promotions.amount ?: 0,
            promotions.type ?: "",
            promotions.totalDiscountInCents ?: 0,
            promotions.discountInCents ?: 0
        )
    } ?: listOf()
}

fun PaymentBenefitResponse?.transformToSeeInstallments(): List<PaymentBenefitDomain> {
    // Produces the same field-for-field mapping as transformToDomain.
    return this?.promotions?.map { promotions ->
        PaymentBenefitDomain(
            promotions.unit ?: "",
            promotions.paymentMethod ?: "",
            promotions.installmentLimit ?: 0,
            promotions.installmentValue ?: 0,
            promotions.amount ?: 0,
            promotions.type ?: "",
            promotions.totalDiscountInCents ?: 0,
            promotions.discountInCents ?: 0
        )
    } ?: listOf()
}
