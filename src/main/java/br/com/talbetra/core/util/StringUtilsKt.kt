/*
 * Helpers for building and parsing URLs, query strings, deep-link maps, search terms and
 * HTML-styled resource text, all as stateless extension functions. Query strings are split on "&"
 * and "=" into pairs or maps, the filterQueryParams overloads drop four fixed keys, and the
 * createSuffix builders turn a URI plus those pairs back into a path suffix. For an empty or root
 * path each builder returns a fixed value, for a URI without a query it returns path segments
 * only, and otherwise it returns path segments plus the rebuilt query.
 */
@file:JvmName("StringUtilsKt")

package br.com.talbetra.core.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import br.com.talbetra.core.R
import br.com.talbetra.core.third
import java.net.URI
import java.util.regex.Pattern
import timber.log.Timber

const val BLANK_TEXT = " "
const val URL_PATTERN = "^(http|https):\\/\\/.*"
const val INT_INVALIDATE = -1
const val TEXT_INVALIDATED = "INVALIDATED"
const val INT_EMPTY = 0
const val LONG_EMPTY = 0L

private const val QUERY_DELIMITER = "q="
private const val SUM_SIMBOL_FILTER = "+"
private const val INTERROGATION_SIMBOL_FILTER = "?"
private const val EQUAL_SIMBOl_FILTER = "="
private const val QUERY_STRING_DELIMITER = "&"
private const val CAMPAIGN_KEY = "campaign"
private const val MI_KEY = "mi"
private const val PSN_KEY = "psn"
private const val NSCAT_KEY = "nsCat"

fun String.isUrlComplete(): Boolean {
    val pattern = Pattern.compile(URL_PATTERN)
    return pattern.matcher(this).matches()
}

/**
 * A relative value such as "img/a.png" gets the static_url resource prepended; text holding
 * "static" or "instagram", or a full http(s) URL, is returned unchanged.
 */
fun Context.handleUrl(url: String): String {
    return if (!url.contains("static") && !url.contains("instagram") && !url.isUrlComplete())
        this.getString(R.string.static_url) + url
    else url
}

fun String.ifNotEmpty(block: (String) -> Unit) {
    if (this.isNotEmpty()) block(this)
}

/**
 * With no ":" both cut functions return the whole string; "home:product" gives "product" here and
 * "home" from cutScreenName.
 */
fun String.cutPageType() = this.split(":").last()

fun String.cutScreenName() = this.split(":").first()

fun String.removeQueryStringUrl() = this.split("?").first()

/**
 * Removes every pair whose key is one of the four constants, keeping the order and any duplicates
 * of the other pairs.
 */
fun List<Pair<String, String>>.filterQueryParams(): List<Pair<String, String>> {
    return this
        .asSequence()
        .filter { it.first != CAMPAIGN_KEY }
        .filter { it.first != MI_KEY }
        .filter { it.first != PSN_KEY }
        .filter { it.first != NSCAT_KEY }
        .toList()
}

fun Map<String, String>.filterQueryParams(): Map<String, String> {
    return this
        .filter { it.key != CAMPAIGN_KEY }
        .filter { it.key != MI_KEY }
        .filter { it.key != PSN_KEY }
        .filter { it.key != NSCAT_KEY }
}

fun String.createUri(): URI? {
    return try {
        val uri = URI.create(this)

        if (!uri.host.isNullOrEmpty()) {
            uri
        } else {
            null
        }
    } catch (exception: Exception) {
        null
    }
}

/**
 * Returns the first non-empty path segment, so "/produto/123" gives "produto"; an empty or
 * slash-only path makes first throw, which is caught and gives "".
 */
fun URI.subItem() =
    try {
        this.path.orEmpty().split("/").first {
            it.isNotEmpty()
        }.takeIf { it.isNotEmpty() } ?: ""
    } catch (err: NoSuchElementException) {
        ""
    }

/**
 * A trailing slash makes the last segment empty, so "/a/b/" gives "" while "/a/b" gives "b".
 */
fun String.getParamSuffix(): String {
    return this.split("/").last()
}

fun String.getSecondParamSuffix(): String {
    return this.split("/").third()
}

/**
 * Neither key nor value is URL-encoded, and the pair order follows the map's iteration order.
 */
fun Map<String, String>.transformQueryToString(): String {
    return this.entries.map {
        it.key + "=" + it.value
    }.joinToString(QUERY_STRING_DELIMITER)
}

/**
 * java.net.URI.getQuery returns the decoded query. For each "&" piece the key is the text before
 * the first "=" and the value is only the text up to a second "=", so "a=b=c" maps "a" to "b". A
 * later duplicate key overwrites an earlier one.
 */
fun URI.transformStringToQueryStringObject(): Map<String, String> {
    if (this.query.isNullOrEmpty()) return emptyMap()

    return this.query.split(QUERY_STRING_DELIMITER).filter { it.isNotEmpty() }.associate {
        val queryParts = it.split(EQUAL_SIMBOl_FILTER)
        queryParts.firstOrNull().orEmpty() to queryParts.drop(1).firstOrNull().orEmpty()
    }
}

/**
 * This is the same parsing as the URI version, but it returns a list, which keeps the order and
 * the duplicate keys, and it accepts null.
 */
fun String?.transformStringToQueryStringObject(): List<Pair<String, String>> {
    if (this.isNullOrEmpty()) return emptyList()

    return this.let { query ->
        query.split(QUERY_STRING_DELIMITER).filter { it.isNotEmpty() }.map {
            val queryParts = it.split(EQUAL_SIMBOl_FILTER)
            Pair(queryParts.firstOrNull().orEmpty(), queryParts.drop(1).firstOrNull().orEmpty())
        }
    }
}

fun List<Pair<String, String>>.getCampaignInQueryString(): String {
    return this.getParamInQueryString(CAMPAIGN_KEY)
}

/**
 * The first pair with a matching key wins; a missing key gives "".
 */
fun List<Pair<String, String>>.getParamInQueryString(param: String): String {
    val first = this.firstOrNull { it.first == param }
    val second = first?.second
    return second ?: ""
}

/**
 * "q=shoes" gives "shoes"; text without "=" is returned whole.
 */
fun String.getQueryValue() =
    this.split(EQUAL_SIMBOl_FILTER).last()

/**
 * substringAfter returns the whole string when there is no "?".
 */
fun String.getQueryFromUniversalLink(): String {
    return this.substringAfter(INTERROGATION_SIMBOL_FILTER)
}

fun List<Pair<String, String>>.transformQueriesToString(): String {
    return this.joinToString(QUERY_STRING_DELIMITER) {
        "${it.first}$EQUAL_SIMBOl_FILTER${it.second}"
    }
}

/**
 * Empty segments are dropped before the first one, so "/x/a/b" gives "a/b" and "/x" gives "".
 */
fun String.removeParamPrefix() : String {
    return this.split("/").filter{it.isNotEmpty()}.drop(1).joinToString("/")
}

/**
 * Only the first character of the last segment is uppercased, so "/sub/moda" gives "Moda".
 */
fun String.removeParamPrefixAndCapitalizeForSubHome() : String {
    return this.split("/").last().capitalize()
}

@Suppress("unused")
fun String.getInternalMediaOne() : String {
    return this.split("mi=").last()
}

/**
 * Strips symbol and control characters, for example "+", "$" and emoji, while letters, digits,
 * punctuation and whitespace stay; null gives "".
 */
fun String?.removeSpecialCharacters(): String {
    val regex = Regex("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]")
    return this?.let { regex.replace(it, "") } ?: ""
}

// region deep link

fun HashMap<String, Any>?.getDeepLinkQuiz(): String {
    var deepLinkQuiz = ""

    // The "quiz" value must be a HashMap or the cast throws; a missing "sku" leaves the result "".
    if (this != null && this["quiz"] != null) {
        (this["quiz"] as HashMap<*, *>)["sku"]?.let {
            deepLinkQuiz = it.toString()
        }
    }

    return deepLinkQuiz
}

fun HashMap<String, Any>?.getDeepLinkPath(): String {
    var deepLinkPath = ""

    this?.get("path")?.let {
        deepLinkPath = it.toString()
    }

    return deepLinkPath
}
// endregion

// region Parse SearchTermQuery
fun String.parseSearchTermQueryToTitle() : String {
    // For "busca?q=tenis+azul&page=2", the text after "q=" is "tenis+azul&page=2", which becomes
    // "tenis+azul&page2" once "=" is removed and "tenis+azul" after the "?" and "&" cuts, and then
    // "tenis azul". With no "q=", indexing [1] throws, and the error is logged and returns "".
    return try {
        this
            .split(QUERY_DELIMITER)[1]
            .replace(EQUAL_SIMBOl_FILTER, "")
            .split(INTERROGATION_SIMBOL_FILTER)
            .first()
            .split(QUERY_STRING_DELIMITER)
            .first()
            .replace(SUM_SIMBOL_FILTER, BLANK_TEXT)
    } catch (error: Exception) {
        Timber.e(error)
        ""
    }
}

/**
 * For "x?selected=123" the text after the first "selected" loses every "=" and gives "123"; any
 * following "&a=b" is kept as "&ab".
 */
fun String.parseSelectedSkuFromQuery() : String {
    return try {
        this
            .split("selected")[1]
            .replace(EQUAL_SIMBOl_FILTER, "")
    } catch (error: Exception) {
        Timber.e(error)
        ""
    }
}
// endregion

/** Get all strings with format args and returns direct format styled
 * @param htmlStringRes html string resource to format
 * @param args comes args to apply format
 * @return styled text formatted **/
fun Context.getHtmlStyledText(
        htmlStringRes: Int,
        vararg args: Any): CharSequence {

    // Only String args are HTML-escaped so that they cannot add markup; other types pass through
    // unchanged for specifiers such as %d.
    val argsEncoded = args.map {
        when (it) {
            is String -> TextUtils.htmlEncode(it)
            else -> it
        }
    }

    // getText keeps the resource's styling spans, and Html.toHtml turns them into tags so the
    // format placeholders can be filled without losing the styling.
    val charFullFormatStyled = this.getText(htmlStringRes)
    val htmlFullFormatStyled = SpannedString(charFullFormatStyled)

    var htmlFormatStyledUntilLastTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.toHtml(htmlFullFormatStyled, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
    else Html.toHtml(htmlFullFormatStyled)

    // keep the generated html up to its last tag's end, dropping what trails it
    val htmlFormatStyledLastTagIndex = htmlFormatStyledUntilLastTag.lastIndexOf(">")
    if (htmlFormatStyledLastTagIndex != -1) {
        htmlFormatStyledUntilLastTag = htmlFormatStyledUntilLastTag.substring(0, htmlFormatStyledLastTagIndex)
    }

    // This puts back the ">" that substring removed; when no ">" was found, one is added to the
    // end of the whole text. Because the format runs over the generated HTML, each argument is
    // inserted into markup.
    val htmlFullFormatStyledFormat = String.format(
            StringBuilder().append(htmlFormatStyledUntilLastTag).append('>').toString(), *argsEncoded.toTypedArray())

    val charFormatStyled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            htmlFullFormatStyledFormat,
            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
    ) else Html.fromHtml(htmlFullFormatStyledFormat)

    // Drops at most one trailing newline, such as one left after a closing paragraph.
    return if (charFormatStyled.endsWith("\n"))
        charFormatStyled.subSequence(0, charFormatStyled.length - "\n".length)
    else charFormatStyled.subSequence(0, charFormatStyled.length)
}

fun URI.createSuffixItem(queries: List<Pair<String, String>>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        this.query.isNullOrEmpty() ->
                this.path.getParamSuffix()
        else -> this.concatPathQueryString(this.path.getParamSuffix(), queries)
    }
}

/**
 * Here the passed map, not the URI's query, decides whether a query part is appended.
 */
fun URI.createSuffixItem(query: Map<String, String>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        query.isEmpty() ->
                this.path.getParamSuffix()
        else -> "${this.path.getParamSuffix()}?${query.transformQueryToString()}"
    }
}

fun URI.createSuffixFriendly(queries: List<Pair<String, String>>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        this.query.isNullOrEmpty() ->
                this.path.removeParamPrefix()
        else -> this.concatPathQueryString(this.path.removeParamPrefix(), queries)
    }
}

fun URI.createSuffixFriendly(query: Map<String, String>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        query.isEmpty() ->
                this.path.removeParamPrefix()
        else -> "${this.path.removeParamPrefix()}?${query.transformQueryToString()}"
    }
}

/**
 * The query is appended whenever the URI has one, without going through concatPathQueryString.
 */
fun URI.createSuffixSubHome(queries: List<Pair<String, String>>) : String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        this.query.isNullOrEmpty() -> {
            "${this.path.getSecondParamSuffix()}/${this.path.getParamSuffix()}"
        }
        else -> "${this.path.getSecondParamSuffix()}/${this.path.getParamSuffix()}?${queries.transformQueriesToString()}"
    }
}

fun URI.createSuffixQueries(queries: List<Pair<String, String>>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            this.host!!
        this.query.isNullOrEmpty() ->
                this.path.getParamSuffix()
        else -> this.concatQueryString(this.path.getParamSuffix(), queries)
    }
}

/**
 * This matches createSuffixItem except that a root path gives "/", so no host is needed.
 */
fun URI.createSuffixItemWithSlash(queries: List<Pair<String, String>>): String {
    return when {
        (this.path.isNullOrEmpty() || (this.path == "/")) ->
            "/"
        this.query.isNullOrEmpty() ->
                this.path.getParamSuffix()
        else -> this.concatPathQueryString(this.path.getParamSuffix(), queries)
    }
}

fun URI.concatPathQueryString(
        path: String,
        queries: List<Pair<String, String>>): String {
    // With no queries the given path is returned as is, so createSuffixFriendly on
    // "/x/a/b?campaign=1", with every pair filtered out, returns "a/b".
    return if (queries.isNotEmpty())
        "$path?${queries.transformQueriesToString()}"
    else path
}

fun URI.concatQueryString(
    path: String,
    queries: List<Pair<String, String>>
): String {
    // With no pairs, the last segment of the given path is returned.
    return if (queries.isNotEmpty())
        queries.transformQueriesToString()
    else path.getParamSuffix()
}
