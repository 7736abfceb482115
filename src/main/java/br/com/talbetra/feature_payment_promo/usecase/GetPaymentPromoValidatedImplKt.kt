/*
 * Benefit type value that both promo use cases require for eligibility.
 */
@file:JvmName("GetPaymentPromoValidatedImplKt")

package br.com.talbetra.feature_payment_promo.usecase

const val PAYMENT_METHOD_DISCOUNT = "PAYMENT_METHOD_DISCOUNT"
