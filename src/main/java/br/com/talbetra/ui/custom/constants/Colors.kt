/*
 * Declares compile-time string constants that name color roles such as primary, error and gray 60,
 * where each value is a key name rather than a color value.
 */
package br.com.talbetra.ui.custom.constants

const val COLOR_PRIMARY = "primaryColor"
const val COLOR_BLACK = "blackColor"
const val COLOR_WHITE = "whiteColor"
const val COLOR_SECONDARY = "secondaryColor"
const val COLOR_ACTION = "actionColor"
const val COLOR_ERROR = "errorColor"
const val COLOR_SUCCESS = "successColor"
const val COLOR_PROMOTION = "promotionColor"
const val COLOR_GRAY_60 = "gray60Color"
