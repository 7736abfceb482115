/*
 * Defines string constants: two one-letter flags, one response status value, and three option keys
 * whose values are their camelCase names.
 */
package br.com.talbetra.ncard.form

const val VARIANT_CODE_FLAG = "G"

@Suppress("SpellCheckingInspection")
const val BACEN_FLAG = "S"

const val FULL_FORM_RESPONSE_STATUS_APPROVED = "APROVADA"

const val OPTION_OVER_LIMIT = "overLimit"

const val OPTION_PSA = "psa"

const val OPTION_SMS_WITH_INFORMATION_FLAG = "smsWithInformationFlag"
