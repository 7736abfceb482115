/*
 * Holds analytics values for reviews: a SKU-based screen path and the carousel event texts.
 */
package br.com.talbetra.reviews.views

fun analyticsReviewScreenview(sku: String) = String.format("/pdp?sku=%s/avaliacoes", sku)

const val ANALYTICS_REVIEW_CAROUSEL_CATEGORY = "App - Produto"
const val ANALYTICS_REVIEW_CAROUSEL_LABEL = "review_imagem"
