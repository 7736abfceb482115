/*
 * Shared string values for reviews: image-size tokens visible only inside this module, keys ending
 * in EXTRA, recommendation answers "yes"/"no", and an emphasis-with-parentheses HTML wrapper.
 */
package br.com.talbetra.reviews

internal const val IMAGE_SIZE_SQUARE_150_SCREEN = "SQUARE_150"
internal const val IMAGE_SIZE_SQUARE_SCREEN = "SQUARE"
internal const val IMAGE_SIZE_FULL_SCREEN = "ORIGINAL"

const val REVIEW_TYPE = "REVIEW_TYPE"
const val CODE_PRODUCT_EXTRA = "CODE_PRODUCT_EXTRA"
const val SIZE_PAGE_REVIEW_EXTRA = "SIZE_PAGE_REVIEW_EXTRA"
const val LOGO_PROVIDER_EXTRA = "LOGO_PROVIDER_EXTRA"
const val EMPTY_TEXT = ""
const val YES_USER_RECOMMENDS = "yes"
const val NO_USER_RECOMMENDS = "no"
const val HTML_REPLACE_START = "<em>("
const val HTML_REPLACE_END = ")</em>"
