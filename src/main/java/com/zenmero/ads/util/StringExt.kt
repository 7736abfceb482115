/*
 * Turns text into lowercase, hyphenated slugs without accents, and hyphenated zip codes into
 * integers.
 */
package com.zenmero.ads.util

import java.text.Normalizer

import kotlin.text.Regex

fun String.normalize(): String {
    val string = Normalizer.normalize(this, Normalizer.Form.NFD)
    return string.replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
        .replace(" ", "-")
        .lowercase()
}

fun String.normalizeZipCode(): Int {
    // Throws NumberFormatException if the result is empty, not numeric or outside the Int range.
    return this.replace("-", "").toInt()
}
