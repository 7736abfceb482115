/*
 * Shared constants: a toast length, analytics labels, and the block type for which
 * IsShowRecommendationUseCaseImpl recommends nothing.
 */
package br.com.talbetra.weltalor

const val TOAST_LENGTH_FRIENDLY_DEPRECIATION = 30000
const val GA_CATEGORY_FRIENDLY_DEPRECIATION = "Aviso"
const val GA_CLICK_LABEL_FRIENDLY_DEPRECIATION = "comunicacao_sugerida-atualizar"
const val TYPE_BLOCK_FREE = "FREE"
