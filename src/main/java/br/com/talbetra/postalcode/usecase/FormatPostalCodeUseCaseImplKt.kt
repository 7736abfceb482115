/*
 * Shared constants that control where and when the formatter inserts the dash.
 */
@file:JvmName("FormatPostalCodeUseCaseImplKt")

package br.com.talbetra.postalcode.usecase

internal const val DASH = "-"
internal const val POSTAL_CODE_DASH_INDEX = 5
internal const val POSTAL_CODE_UNFORMATTED_MAX_DIGITS = 8
