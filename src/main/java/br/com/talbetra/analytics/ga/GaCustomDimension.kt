/*
 * Maps custom dimension names to numeric slots; unlike the labels, these are public.
 */
package br.com.talbetra.analytics.ga

const val CD_LIST_TYPE = 43
const val CD_SKU_PARENT = 14
const val CD_SKU_CHILD = 15
const val CD_SELLER_NAME = 26

const val CD_PRODUCT_HAS_SKU_COUPON = 108
const val CD_PRODUCT_HAS_SKU_COUPON_SELECTED = 109
