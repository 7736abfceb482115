/*
 * These are the map keys that SalesForceSend.create reads its fields from.
 */
@file:JvmName("SalesForceSendKt")

package br.com.talbetra.analytics.legacy.model

const val QUANTITY_ITEM = "quantityItem"
const val TOTAL_PRICE = "totalPrice"
const val SKUS = "skus"
