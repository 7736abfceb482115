/*
 * Null fallbacks, URL coding and text reshaping helpers. Each one returns a fixed default or the
 * input itself instead of throwing, except second and third. The one exception to that is string
 * decoding with a bad charset or malformed escapes, which still gives back the input.
 */
package br.com.talbetra.core

import br.com.talbetra.core.constants.EMPTY_TEXT
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.Normalizer

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double {
    return this ?: 0.toDouble()
}

fun Long?.orZero(): Long = this ?: 0

fun Float?.orZero(): Float = this ?: 0f

fun Boolean?.orFalse(): Boolean = this ?: false

fun HashMap<String, String>?.orHashMapEmpty(): HashMap<String, String> = this ?: HashMap()

/**
 * A malformed escape such as "%zz" makes URLDecoder throw, so the raw text comes back unchanged. A
 * "+" in the input decodes to a space.
 */
fun String.decode(encodeType: String = "UTF-8"): String {
    return try {
        URLDecoder.decode(this, encodeType)
    } catch (e: UnsupportedEncodingException) {
        this
    } catch (e: IllegalArgumentException) {
        this
    }
}

/**
 * Only an unknown charset is caught; spaces become "+", not "%20".
 */
fun String.encode(encodeType: String = "UTF-8"): String {
    return try {
        URLEncoder.encode(this, encodeType)
    } catch (e: UnsupportedEncodingException) {
        this
    }
}

/**
 * The check is case-sensitive and "M" is tested first, so "MF" gives "male" and "m" gives empty
 * text.
 */
fun String.getGenderAlias(): String {
    return when {
        this.contains("M") -> "male"
        this.contains("F") -> "female"
        else -> EMPTY_TEXT
    }
}

/**
 * Empty or whitespace-only text gives "natural"; any other text gives "legal".
 */
fun String.getRegisterTypeAlias(): String {
    return when {
        this.isBlank() -> "natural"
        length > 0 -> "legal"
        else -> EMPTY_TEXT
    }
}

/**
 * Returns the part after the last "&", so "a&b&c" gives "c". With no "&" it returns the whole
 * string.
 */
fun String.getInternalMediaTwo(): String {
    val splitContent = this.split("&")
    return splitContent.last()
}

/**
 * Removes the first slash wherever it sits, so "a/b/c" becomes "ab/c".
 */
fun String.dropFirstSlash(): String {
    return replaceFirst("/", EMPTY_TEXT)
}

/**
 * NFD splits "ç" into "c" plus a combining mark, and the mark is then dropped, so "ação" becomes
 * "acao". Non-ASCII characters with no ASCII base are removed entirely.
 */
fun String.normalize(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "[^\\p{ASCII}]".toRegex()
    return pattern.replace(nfdNormalizedString, EMPTY_TEXT)
}

inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Both throw IndexOutOfBoundsException when the list is too short.
 */
fun <T> List<T>.second(): T = get(1)
fun <T> List<T>.third(): T = get(2)

fun Int?.toStringSafe(): String = this?.toString() ?: "0"

fun <T, U> List<T>?.transformTo(action: (T) -> U): List<U> =
    this?.map(action) ?: emptyList()
