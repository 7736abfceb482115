/*
 * Checks the URL and query helpers. They read a search title and a selected SKU, build a URI only
 * from an absolute URL with a host, and parse queries into pairs. They also filter tracking
 * parameters and build suffixes from a URI's path segments and kept queries.
 */
package br.com.talbetra.core.util

import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsKtTest {

    @Test
    fun searchTitleIsTheDecodedQTerm() {
        assertEquals("tenis azul", "busca?q=tenis+azul&page=2".parseSearchTermQueryToTitle())
        // With no q parameter, the title is empty text.
        assertEquals("", "busca?page=2".parseSearchTermQueryToTitle())
    }

    @Test
    fun selectedSkuIsReadFromTheQuery() {
        assertEquals("123", "selected=123".parseSelectedSkuFromQuery())
        assertEquals("", "sku=123".parseSelectedSkuFromQuery())
    }

    @Test
    fun onlyAbsoluteUrlsWithAHostBecomeUris() {
        assertEquals("loja.com", "https://loja.com/tenis?x=1".createUri()?.host)
        assertNull("/tenis".createUri())
        // The space makes the text an invalid URI, so the result is null rather than an exception.
        assertNull("https://loja .com".createUri())
    }

    @Test
    fun completeUrlNeedsHttpScheme() {
        assertTrue("https://loja.com".isUrlComplete())
        assertFalse("/static/a.png".isUrlComplete())
    }

    @Test
    fun subItemIsTheFirstPathSegment() {
        assertEquals("tenis", URI("https://loja.com/tenis/masculino").subItem())
        assertEquals("", URI("https://loja.com").subItem())
    }

    @Test
    fun queryIsReadIntoPairs() {
        // a=b=c keeps only b, and d without = gets an empty value.
        assertEquals(mapOf("a" to "b", "d" to ""), URI("https://loja.com/x?a=b=c&d").transformStringToQueryStringObject())
        // Parsed from text, the result is a list, so a repeated key keeps both pairs in order.
        assertEquals(listOf("a" to "1", "a" to "2"), "a=1&a=2".transformStringToQueryStringObject())
    }

    @Test
    fun trackingParamsAreFilteredOut() {
        val query = listOf("campaign" to "c", "mi" to "m", "psn" to "p", "nsCat" to "n", "q" to "bola")
        // campaign, mi, psn and nsCat are dropped, yet campaign's value can still be read on its
        // own.
        assertEquals(listOf("q" to "bola"), query.filterQueryParams())
        assertEquals("c", query.getCampaignInQueryString())
    }

    @Test
    fun itemSuffixIsTheLastSegmentWithTheKeptQueries() {
        val uri = URI("https://loja.com/produtos/tenis-azul?campaign=c&cor=azul")
        // campaign is not in the kept list, so only cor=azul follows the last segment.
        assertEquals("tenis-azul?cor=azul", uri.createSuffixItem(listOf("cor" to "azul")))
        assertEquals("tenis-azul", uri.createSuffixItem(emptyList<Pair<String, String>>()))
        // With no path segment, the host is used as the suffix.
        assertEquals("loja.com", URI("https://loja.com/").createSuffixItem(emptyMap<String, String>()))
    }

    @Test
    fun friendlySuffixDropsOnlyTheFirstSegment() {
        val uri = URI("https://loja.com/l/tenis/azul")
        // /l is dropped, the rest of the path is kept, and kept queries follow after ?.
        assertEquals("tenis/azul", uri.createSuffixFriendly(emptyMap<String, String>()))
        assertEquals("tenis/azul?q=1", uri.createSuffixFriendly(mapOf("q" to "1")))
    }

    @Test
    fun friendlySuffixKeepsThePathWhenEveryQueryIsFilteredOut() {
        // No ? is added when no query is kept.
        assertEquals("tenis/azul", URI("https://loja.com/l/tenis/azul?campaign=c").createSuffixFriendly(emptyList<Pair<String, String>>()))
    }

    @Test
    fun subHomeSuffixJoinsTheSecondAndLastSegments() {
        // For sub/home/tenis, the second segment is home and the last is tenis.
        assertEquals("home/tenis", URI("https://loja.com/sub/home/tenis").createSuffixSubHome(emptyList()))
    }

    @Test
    fun querySuffixKeepsOnlyTheQueries() {
        val uri = URI("https://loja.com/busca?q=bola")
        // Gives only the kept queries, with no path and no ?.
        assertEquals("q=bola", uri.createSuffixQueries(listOf("q" to "bola")))
    }
}
