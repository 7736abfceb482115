/*
 * Analytics screen name and event labels for the SKU coupon feature: which rules screen was
 * viewed, and whether a coupon was offered or applied.
 */
package br.com.talbetra.skucoupon.analytics

const val SKU_COUPON_SCREEN_NAME = "/regulamentos-cupom-por-sku"
const val SKU_COUPON_VIEW_LABEL = "aplicar_cupom_clicavel"
const val SKU_COUPON_AVAILABLE = "com_cupom"
/**
 * Same value as SKU_COUPON_NOT_APPLIED, so the label alone does not tell the two cases apart.
 */
const val SKU_COUPON_NOT_AVAILABLE = "sem_cupom"
const val SKU_COUPON_APPLIED = "cupom_aplicado"
const val SKU_COUPON_NOT_APPLIED = "sem_cupom"
const val PDP_LABEL = "cupom_clicavel"
const val PRODUCT_CATEGORY = "Produto"
