/*
 * Enhanced ecommerce product action names for add-to-cart, click and detail view.
 */
@file:JvmName("GaProductActionsKt")

package br.com.talbetra.analytics.ga

const val PRODUCT_ACTION_ADD_TO_CART = "add"
const val PRODUCT_ACTION_CLICK = "click"
const val PRODUCT_ACTION_PDP_VIEW = "detail"
