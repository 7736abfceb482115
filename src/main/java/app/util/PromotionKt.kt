/*
 * Builds Google Analytics ecommerce Promotion objects from a string map whose "mi" entry carries
 * the promotion data. Also offers small URL helpers for static asset paths, query parameters and
 * URL paths.
 */
@file:JvmName("PromotionKt")

package app.util

import android.content.Context
import com.google.android.gms.analytics.ecommerce.Promotion
import com.shoestock.R
import java.net.URI

/**
 * A missing "mi" key makes getValue throw; the exception is caught and an empty string is
 * returned.
 */
fun extractName(data: Map<String, String>): String {
    return try {
        data.getValue("mi")
    } catch (e: Exception) {
        ""
    }
}

/**
 * Takes the text before the first underscore, so "3_summer" gives "3"; extractId below computes
 * the identical value.
 */
fun extractPosition(data: Map<String, String>): String {
    return try {
        data.getValue("mi").split("_").first()
    } catch (e: Exception) {
        ""
    }
}

fun extractId(data: Map<String, String>): String {
    return try {
        data.getValue("mi").split("_").first()
    } catch (e: Exception) {
        ""
    }
}

/**
 * Id and position come from the same part of "mi". Because the extractors already catch a missing
 * key, this catch only handles failures from Promotion itself, logging them and returning null.
 */
fun createPromotion(data: Map<String, String>, pathImage: String): Promotion? {
    return try {
        Promotion().apply {
            setId(extractId(data))
            setName(extractName(data))
            setPosition(extractPosition(data))
            setCreative(pathImage)
        }
    } catch (e: Exception) {
        timber.log.Timber.e("Error creating promo $e")
        null
    }
}

fun withStaticUrl(path: String, context: Context): String {
    // Adds the static_url resource as a prefix unless the path already starts with it, so applying
    // this twice does not double the prefix.
    if (!path.startsWith(context.getString(R.string.static_url))) return "${context.getString(R.string.static_url)}$path"
    return path
}

fun parseQueryParams(urlTarget: String): Map<String, String> {
    return UrlUtils.mapQueryParams(urlTarget)
}

// Returns an empty path when no context is given.
fun extractPath(url: String, context: Context?): String {
    // URI parses the url before the context check, so a malformed url throws even when context is
    // null.
    return URI(url).path?.takeIf { context != null } ?: ""
}
