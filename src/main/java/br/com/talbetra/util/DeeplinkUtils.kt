/*
 * Declares the keys that deep link values go under, plus some fixed route segments.
 * ARGS_DEEP_LINKS collects fourteen of these keys, and deeplinkList returns that same list on
 * every read.
 */
package br.com.talbetra.util

internal const val SEARCH_DEEPLINK = "mTermSearch"
internal const val PDP_DEEPLINK = "mPdpDeepLink"
internal const val DETAIL_ORDER_DEEPLINK = "mDetailOrder"
internal const val ACCOUNT_DEEPLINK = "mAccount"
internal const val NEWS_FEED_DEEPLINK = "mNewsFeed"
internal const val RESET_PASSWORD_DEEPLINK = "mCodeReset"
internal const val CART_DEEPLINK = "cart"
internal const val SELLER_PAGE_DEEPLINK = "mSellerId"
internal const val INSTITUTIONAL_DEEPLINK = "institutionalPath"
internal const val FRIENDLY_DEEPLINK = "friendlyQuery"
internal const val LIST_DEEPLINK = "listPath"
internal const val CUSTOMER_AREA_DEEPLINK = "customerAreaPath"
/**
 * These values equal the universal order segments "orders" and "order".
 */
internal const val PATH_ORDERS = "orders"
internal const val PATH_ORDER_DETAIL = "order"
internal const val ROUTE_INSTITUTIONAL_PRIVACY_POLICY = "politica-de-privacidade"
internal const val ROUTE_INSTITUTIONAL_REGULATIONS = "regulamentos"
internal const val ORDER_REVIEW_DEEPLINK = "orderPath"
/**
 * It is the same text as the universal quiz segment, so a raw "seu-ritmo" segment equals this key.
 */
internal const val QUIZ_DEEPLINK = "seu-ritmo"

/**
 * Every entry is a non-null constant, and the PATH_ and ROUTE_ constants are not included.
 */
val ARGS_DEEP_LINKS: List<String?> =
    listOf(
        PDP_DEEPLINK,
        DETAIL_ORDER_DEEPLINK,
        ACCOUNT_DEEPLINK,
        SEARCH_DEEPLINK,
        NEWS_FEED_DEEPLINK,
        RESET_PASSWORD_DEEPLINK,
        SELLER_PAGE_DEEPLINK,
        INSTITUTIONAL_DEEPLINK,
        FRIENDLY_DEEPLINK,
        LIST_DEEPLINK,
        CART_DEEPLINK,
        CUSTOMER_AREA_DEEPLINK,
        ORDER_REVIEW_DEEPLINK,
        QUIZ_DEEPLINK
    )

/**
 * This getter has no backing field; each read returns the ARGS_DEEP_LINKS instance.
 */
val deeplinkList: List<String?>
    get() = ARGS_DEEP_LINKS
