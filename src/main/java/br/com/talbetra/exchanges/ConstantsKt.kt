/*
 * Holds string constants for the exchanges module: date patterns, exchange process status codes,
 * voucher and refund types, a background property key and lowercase card brand names.
 */
@file:JvmName("ConstantsKt")

package br.com.talbetra.exchanges

internal const val DATE_PATTERN = "dd/MM/yyyy"

internal const val OPENING_EXCHANGE_PROCESS = "OPENING_EXCHANGE_PROCESS"
internal const val ACTIVE_VOUCHER = "ACTIVE_VOUCHER"
internal const val PRODUCT_SHIPPED = "PRODUCT_SHIPPED"
internal const val PRODUCT_DELIVERED = "PRODUCT_DELIVERED"
internal const val PRODUCT_RECEIVED = "PRODUCT_RECEIVED"
internal const val SEPARATION = "SEPARATION"
internal const val PRODUCT_REVIEWED = "PRODUCT_REVIEWED"
internal const val REFUND_MADE_CARD = "REFUND_MADE_CARD"
internal const val REFUND_MADE_ACCOUNT = "REFUND_MADE_ACCOUNT"

internal const val VOUCHER = "VOUCHER"
internal const val CARD_REFUND = "CARD_REFUND"
internal const val ACCOUNT_REFUND = "ACCOUNT_REFUND"
internal const val REFUND_MADE = "REFUND_MADE"
internal const val PROPERTY_BACKGROUND = "background"
/**
 * Date and time down to minutes, with a literal T between the two parts.
 */
internal const val DATE_OLD_PATTERN_WITHOUT_SECONDS = "yyyy-MM-dd'T'HH:mm"
/**
 * DINERS_LOWER holds "dinners club" and DINNERS_LOWER holds "diners club", the opposite of their
 * names, so pick by value.
 */
internal const val DINERS_LOWER = "dinners club"
internal const val AMERICAN_EXPRESS_LOWER = "american express"
internal const val DINNERS_LOWER = "diners club"
/**
 * The card brand names from here on are public, unlike the internal constants above.
 */
const val VISA_LOWER = "visa"
const val ELO_LOWER = "elo"
const val MASTERCARD_LOWER = "mastercard"
const val HIPERCARD_LOWER = "hipercard"
const val NARANJA_LOWER = "naranja"
const val NCARD_PLAT_VISA_LOWER = "ncard"
const val NONE = "NONE"
