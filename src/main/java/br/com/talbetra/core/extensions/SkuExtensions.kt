/*
 * Builds a parent SKU from the first dash-separated parts.
 */
package br.com.talbetra.core.extensions

private const val PARENT_SKU_CHUNKS = 3
private const val DIVIDER_SKU_PATTERN = "-"

/**
 * "A-B-C-D" gives "A-B-C"; with fewer than three parts the input is returned.
 */
fun String.extractSkuParent(): String {
    return split(DIVIDER_SKU_PATTERN)
        .takeIf { it.size >= PARENT_SKU_CHUNKS }
        ?.take(PARENT_SKU_CHUNKS)
        ?.joinToString(separator = DIVIDER_SKU_PATTERN) ?: this
}
