/*
 * String constants for analytics events: a search category and result-click action, an error
 * action with screen labels, a tap action, and recommendation content keys with an impression
 * action.
 */
package br.com.talbetra.util.firebaseanalytics

// SEARCH
const val EVENT_CATEGORY_SEARCH = "Busca"
const val EVENT_ACTION_SEARCH_RESULT_SELECT_ITEM = "product-click"

// ERROR
const val ACTION_ERROR = "Erro"
const val LABEL_OPS_SCREEN_ERROR = "Ops!"
const val LABEL_EMPTY_SCREEN_ERROR = "QuePena"

const val ACTION_TAP = "clique"

// RECOMMENDATION
const val CONTENT_ID_KEY = "content_id"
const val CONTENT_ID_OFFER_VALUE = "icon_offer"
const val EVENT_ACTION_RECOMMENDATION_VIEW_ITEM_LIST = "impression"
