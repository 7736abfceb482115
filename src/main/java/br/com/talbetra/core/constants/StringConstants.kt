/*
 * Shared string constants covering review filter labels, delimiters, URL route fragments,
 * analytics values, price placeholders and argument keys.
 */
package br.com.talbetra.core.constants

const val REVIEW_TYPE_ALL = "Todos"
const val REVIEW_TYPE_POSITIVE = "Positivos"
const val REVIEW_TYPE_NEGATIVE = "Negativos"
const val REVIEW_TYPE_WITH_PHOTOS = "Com fotos"
const val EMPTY_TEXT = ""
const val SLASH_DELIMITER = "/"
const val DASH_DELIMITER = "-"
const val COLON_DELIMITER = ":"
const val QUESTION_MARK = "?"
const val MI_DELIMITER_ONE = "mi="
const val MI_DELIMITER_TWO = "&"
const val SEARCH_ROUTE = "/ts/v2/search"
/**
 * SEARCH_ROUTE plus a trailing "?", so query parameters can be appended directly.
 */
const val SEARCH_ROUTE_WITH_PARAMS = "/ts/v2/search?"
const val SCHEMA_PREFIX = "://"
const val SUB_PATH_PREFIX = "sub"
const val ANALYTICS_GA_LOCALE = "pt-br"
const val ANALYTICS_DEVICE_TYPE = "app"
const val INSTAGRAM = "instagram"
const val STATIC = "static"
const val REVIEW = "review"
/**
 * A single space, distinct from EMPTY_TEXT.
 */
const val BLANK_TEXT = " "
const val SKU = "sku"
const val ZERO = "0"
/**
 * Written with a comma as the decimal separator.
 */
const val ZERO_PRICE = "0,00"
/**
 * These are comma-separated lists rather than single numbers, and the positive and negative lists
 * share no entry.
 */
const val REVIEW_POSITIVE_COMMENTARIES = "4,5"
const val REVIEW_NEGATIVE_COMMENTARIES = "1,2,3"
const val MENU_FEATURED_CATEGORY = "menu_featured_category"
const val BUY_TAKE_DISCOUNT = "BUY_TAKE_DISCOUNT"
const val QUIZ = "quiz"
const val SELECTED_PRODUCT_KEY = "selected"
const val PATH = "path"

// Arguments string constants
const val ITEM_DATA = "item_data"
const val ITEM_LIST_DATA = "item_list_data"
const val ITEM_POSITION = "item_position"
