/*
 * Holds the string keys used to recognize and route links. These include regex patterns for web
 * URLs and app-scheme links, the path segments seen in universal links, the short keys that deep
 * links are routed by, and query parameter names. LIST_OF_DEEPLINK gathers the deep link keys so
 * that isDeepLink can tell whether a segment already is a known key; the link handler maps
 * universal segments onto these keys and falls back on that check.
 */
package br.com.talbetra.util

const val URL_PATTERN = "^(http|https):\\/\\/.*"
/**
 * Only the three listed schemes followed by :// pass; any other scheme fails.
 */
const val DEEPLINK_PATTERN = "^(appnetshoes|appzattini|appshoestock):\\/\\/.*"
/**
 * Link text is split on this, and the part after its last occurrence is treated as the route path.
 */
const val LINK_BR_DELIMITER = "br/"

const val EMPTY_VIEW_HOLDER_LOG = "Empty Structure"

const val UNIVERSAL_ORDER_REVIEW = "order-reviews"
const val UNIVERSAL_LST = "lst"
const val UNIVERSAL_PDP = "pdp"
const val UNIVERSAL_BUSCA = "busca"
const val UNIVERSAL_INSTITUTIONAL = "institucional"
const val UNIVERSAL_BUSCA_APP = "busca-app"
const val UNIVERSAL_LST_APP = "lst-app"
const val UNIVERSAL_DEFAULT_COUPON = "cupom"
const val UNIVERSAL_CUSTOMER_AREA = "customer-area"
const val UNIVERSAL_PERSONAL_INFO = "personal-info"
const val UNIVERSAL_QUIZ = "seu-ritmo"

/**
 * Some keys equal a universal segment, such as "cupom", "customer-area" and "seu-ritmo", so those
 * segments come out of the matcher unchanged.
 */
const val DEEP_LINK_PRODUCT = "p"
const val DEEP_LINK_LIST = "l"
const val DEEP_LINK_DEPARTMENTS = "d"
const val DEEP_LINK_MY_ORDERS = "o"
const val DEEP_LINK_MY_ORDERS_DETAIL = "od"
const val DEEP_LINK_EXCHANGE_LIST = "el"
const val DEEP_LINK_MY_ACCOUNT = "a"
const val DEEP_LINK_CART = "c"
const val DEEP_LINK_WISH_LIST = "wl"
const val DEEP_LINK_SUB_HOME = "landing"
const val DEEP_LINK_BUSCA = "b"
const val DEEP_LINK_NEWS_FEED = "nf"
const val DEEP_LINK_RESET_PASSWORD = "rp"
const val DEEP_LINK_SELLER_PAGE = "sp"
const val DEEP_LINK_VOUCHERS = "vl"
const val DEEP_LINK_FRIENDLY = "friendly"
const val DEEP_LINK_INSTITUTIONAL = "institucional"
const val DEEP_LINK_HOME = "home"
const val DEEP_LINK_CAMPAIGN_PARAM = "campaign"
const val DEEP_LINK_ABOUT_APP = "aboutapp"
const val DEEP_LINK_MORE_MENU_WEBVIEW = "wv"
const val DEEP_LINK_EVALUATE_APP = "evaluateapp"
const val DEEP_LINK_ADDRESS = "s"
const val DEEP_LINK_CHECKOUT = "ch"
const val DEEP_LINK_DEFAULT_COUPON = "cupom"
const val DEEP_LINK_COUPON = "cp"
const val DEEP_LINK_CUSTOMER_AREA = "customer-area"
const val DEEP_LINK_ORDER_REVIEW = "or"
const val DEEP_LINK_QUIZ = "seu-ritmo"
const val DEEP_LINK_MESSAGE_CENTER = "mc"

/**
 * All 30 DEEP_LINK_ keys above, with no duplicates. A key missing here makes isDeepLink return
 * null, so the matcher turns it into empty text unless it has its own branch.
 */
val LIST_OF_DEEPLINK = listOf(
    DEEP_LINK_PRODUCT,
    DEEP_LINK_LIST,
    DEEP_LINK_DEPARTMENTS,
    DEEP_LINK_MY_ORDERS,
    DEEP_LINK_MY_ORDERS_DETAIL,
    DEEP_LINK_MY_ACCOUNT,
    DEEP_LINK_CART,
    DEEP_LINK_WISH_LIST,
    DEEP_LINK_BUSCA,
    DEEP_LINK_VOUCHERS,
    DEEP_LINK_EXCHANGE_LIST,
    DEEP_LINK_NEWS_FEED,
    DEEP_LINK_RESET_PASSWORD,
    DEEP_LINK_SELLER_PAGE,
    DEEP_LINK_FRIENDLY,
    DEEP_LINK_INSTITUTIONAL,
    DEEP_LINK_HOME,
    DEEP_LINK_MORE_MENU_WEBVIEW,
    DEEP_LINK_CAMPAIGN_PARAM,
    DEEP_LINK_ABOUT_APP,
    DEEP_LINK_EVALUATE_APP,
    DEEP_LINK_ADDRESS,
    DEEP_LINK_CHECKOUT,
    DEEP_LINK_SUB_HOME,
    DEEP_LINK_DEFAULT_COUPON,
    DEEP_LINK_COUPON,
    DEEP_LINK_CUSTOMER_AREA,
    DEEP_LINK_ORDER_REVIEW,
    DEEP_LINK_QUIZ,
    DEEP_LINK_MESSAGE_CENTER
)

/**
 * It returns the matching entry itself, or null when there is none, not a Boolean. The match is
 * exact and case-sensitive, so "p" gives "p" but "P" gives null.
 */
fun String.isDeepLink() = LIST_OF_DEEPLINK.find { it == this }

/**
 * These are universal segments that the matcher translates into deep link keys.
 */
const val UNIVERSAL_SUB_HOME = "landing"
const val UNIVERSAL_ACCOUNT = "account"
const val UNIVERSAL_NEW_ACCOUNT = "new-account"
const val UNIVERSAL_RESET_PASSWORD = "reset-password"
const val UNIVERSAL_MY_ORDERS_DETAIL = "order"
const val UNIVERSAL_MY_ORDERS = "orders"

const val UNIVERSAL_CAMPAIGN = "utm_campaign"
const val UNIVERSAL_SOURCE = "utm_source"
const val UNIVERSAL_TERM = "utm_term"
const val UNIVERSAL_GCLID = "gclid"

const val UNIVERSAL_RAN_SITE_ID_RAKUTEN = "ranSiteID"
const val NUBANK_ROUTER_ALTERNATIVE = "nubank"
/**
 * It is returned for a null date and for empty or unknown link paths, so callers test for
 * emptiness rather than null.
 */
const val EMPTY_TEXT = ""
