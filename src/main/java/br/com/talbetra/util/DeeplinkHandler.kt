/*
 * Turns link text into a pair of route key and parameter. handlerDeepLinkPath first cuts full web
 * or app-scheme links down to the part after "br/". It then splits the rest on slashes, or on "?"
 * when there is no slash. The first piece is mapped through deeplinkMatcher and the last piece is
 * kept as the parameter. Empty or unknown input yields empty text, not null.
 */
package br.com.talbetra.util

import java.net.URI
import java.util.regex.Pattern

/**
 * It returns null both when parsing throws and when the parsed URI has no host, so a relative path
 * such as "lst/x" gives null.
 */
internal fun String.createUri(): URI? {
    return try {
        val checkURI = URI.create(this)
        if (checkURI.host.isNullOrEmpty()) null else checkURI
    } catch (e: Exception) {
        null
    }
}

// Maps a universal link path segment to its deep link key; unknown segments map to empty text
internal fun String.deeplinkMatcher(): String {
    return when (this) {
        UNIVERSAL_BUSCA -> DEEP_LINK_BUSCA
        UNIVERSAL_BUSCA_APP -> DEEP_LINK_BUSCA
        UNIVERSAL_LST_APP -> DEEP_LINK_LIST
        UNIVERSAL_LST -> DEEP_LINK_LIST
        UNIVERSAL_PDP -> DEEP_LINK_PRODUCT
        UNIVERSAL_SUB_HOME -> DEEP_LINK_SUB_HOME
        UNIVERSAL_ACCOUNT -> DEEP_LINK_MY_ORDERS
        UNIVERSAL_NEW_ACCOUNT -> DEEP_LINK_MY_ORDERS
        UNIVERSAL_RESET_PASSWORD -> DEEP_LINK_RESET_PASSWORD
        UNIVERSAL_MY_ORDERS -> DEEP_LINK_MY_ORDERS
        UNIVERSAL_MY_ORDERS_DETAIL -> DEEP_LINK_MY_ORDERS_DETAIL
        UNIVERSAL_DEFAULT_COUPON -> "cupom"
        UNIVERSAL_PERSONAL_INFO -> UNIVERSAL_CUSTOMER_AREA
        UNIVERSAL_INSTITUTIONAL -> UNIVERSAL_INSTITUTIONAL
        UNIVERSAL_CUSTOMER_AREA -> "customer-area"
        UNIVERSAL_ORDER_REVIEW -> DEEP_LINK_ORDER_REVIEW
        UNIVERSAL_QUIZ -> UNIVERSAL_QUIZ
        else -> if (this.isDeepLink() == null) EMPTY_TEXT
        else this
    }
}

/**
 * Keeps only the text after the last "br/", or the whole string when there is none. Text ending in
 * "br/pdp/123" becomes "pdp/123", which gives ("p", "123").
 */
internal fun String.getDeeplinkPathFromUniversal(): Pair<String, String> {
    val universal = this.split(LINK_BR_DELIMITER).last()
    return universal.handlerDeepLinkPath()
}

internal fun String.handlerDeepLinkPath(): Pair<String, String> {
    val universal = this
    if (universal.isEmpty() || (universal.length == 1 && universal == "/")) return Pair(
        EMPTY_TEXT,
        EMPTY_TEXT
    )
    // Full URLs and app-scheme links containing "br/" are first cut down to the text after "br/".
    if ((universal.isUrlComplete() || universal.isDeeplinkComplete()) && universal.contains(LINK_BR_DELIMITER)) return universal.getDeeplinkPathFromUniversal()

    // "busca?tenis" has a "?" but no "/", so it splits into [busca, tenis]. Otherwise the text is
    // split on slashes, and the empty pieces left by leading, trailing or doubled slashes are
    // dropped.
    var listPath =
        if (universal.contains("?") && !universal.contains("/")) universal.split("?")
            .filter { it.isNotEmpty() } else universal.split("/").filter { it.isNotEmpty() }
    if (listPath.isEmpty()) return Pair(EMPTY_TEXT, EMPTY_TEXT)
    // A lone piece that still holds "?" is split again on "?". For "/busca?tenis", the slash split
    // gives ["busca?tenis"], which then becomes [busca, tenis].
    if (listPath.count() == 1 && listPath.first()
            .contains("?")
    ) listPath = listPath.first().split("?")
    // The parameter is the last piece, so any middle pieces are lost: "lst/a/b" gives ("l", "b").
    var param = if (listPath.count() == 1) EMPTY_TEXT else listPath.last()
    return try {
        Pair(listPath.first().deeplinkMatcher(), param)
    } catch (e: Exception) {
        Pair(listPath.first().deeplinkMatcher(), EMPTY_TEXT)
    }
}


internal fun String.isDeeplinkComplete() = Pattern.compile(DEEPLINK_PATTERN).matcher(this).matches()

internal fun String.isUrlComplete() = Pattern.compile(URL_PATTERN).matcher(this).matches()
