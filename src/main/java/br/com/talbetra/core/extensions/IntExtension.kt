/*
 * Null-safe helpers that fall back to zero.
 */
package br.com.talbetra.core.extensions

import br.com.talbetra.core.orZero

fun Int?.orZero() = this ?: 0

fun String?.countOrZero() = this?.length ?: 0
/**
 * Only null yields zero; non-numeric text throws NumberFormatException.
 */
fun String?.toIntOrZero() = this?.toInt().orZero()
fun Int.setDelimiter(newString: Int) = this - newString
