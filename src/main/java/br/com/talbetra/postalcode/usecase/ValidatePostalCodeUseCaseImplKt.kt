/*
 * Holds the exact length that the postal code validator requires.
 */
@file:JvmName("ValidatePostalCodeUseCaseImplKt")

package br.com.talbetra.postalcode.usecase

internal const val POSTAL_CODE_MINIMUM_LENGTH = 9
