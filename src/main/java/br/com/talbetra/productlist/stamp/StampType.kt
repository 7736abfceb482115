/*
 * String type codes for stamps. The seasonal constant holds CLIENT_SEGMENTATION, not SEASONAL.
 */
package br.com.talbetra.productlist.stamp

const val STAMP_LOGISTIC_TYPE = "LOGISTIC"
const val STAMP_PRODUCT_HIGHLIGHT_TYPE = "PRODUCT_HIGHLIGHT"
const val STAMP_PRODUCT_TYPE = "PRODUCT"
const val STAMP_PROMOTIONAL_TYPE = "PROMOTIONAL"
const val STAMP_SEASONAL_TYPE = "CLIENT_SEGMENTATION"
