/*
 * Collects small helpers that shorten SKU codes and filter user preferences, register options and
 * product parents. The list helpers accept null lists and answer with null, an empty list or false
 * rather than throwing.
 */
@file:JvmName("ProductFiltersKt")

package app.util

import android.content.Context
import br.com.talbetra.user.model.Preference
import com.shoestock.R
import talbetra.com.napps.model.bravovel.Preferences
import talbetra.com.napps.model.register.Option
import talbetra.com.napps.pdp.domain.ParentDomain

/**
 * Keeps the first three dash-separated parts, so "A-B-C-D" becomes "A-B-C"; a code with three or
 * fewer parts comes back unchanged.
 */
fun toBaseSku(skuCode: String): String {
    val list = skuCode.split("-")
    return if (list.size > 3) {
        list.take(3).joinToString("-")
    } else {
        skuCode
    }
}

/**
 * Filter list of preferences based on the [type] parameter
 *
 * @param preferences: The list of preferences
 * @param type: 0 keeps the push preferences, 1 keeps the other preferences
 *
 * @return The list of preferences filtered
 */
fun filterPushPreferences(preferences: List<Preference>?, type: Int): List<Preference> {
    val list = mutableListOf<Preference>()

    // A null input, or any type other than 0 or 1, matches nothing and yields an empty list.
    preferences?.forEach { preference ->
        val condition = when (type) {
            0 -> preference.isPushPreference
            1 -> !preference.isPushPreference
            else -> false
        }
        if (condition) list.add(preference)
    }
    return list
}

/**
 * Keeps each preference whose type equals the given one and whose store id equals this app's
 * storeId string resource; a null input returns null.
 */
fun filterPreferencesByType(context: Context, preferences: List<Preference>?, type: String): List<Preference>? {
    return preferences?.mapNotNull { pref ->
        if (pref.type == type && pref.storeId == context.getString(R.string.storeId)) pref
        else null
    }
}

/**
 * Returns true only when the list is non-null and contains the term; a null list gives false.
 */
fun notInList(list: List<String>?, term: String): Boolean {
    return list?.contains(term) == true
}

/**
 * Keeps each entry whose value appears in values. A null values list drops every entry, and a null
 * preferences list gives an empty list.
 */
fun filterPreferencesByValue(preferences: List<Preferences>?, values: List<String>?): List<Preferences> {
    return preferences?.mapNotNull { pref ->
        if (values?.contains(pref.value) == true) pref
        else null
    } ?: listOf()
}

/**
 * A null storeId matches no option, so the result is an empty list, or null when options itself is
 * null.
 */
fun filterOptionsByStoreId(options: List<Option>?, storeId: String?): List<Option>? {
    return options?.mapNotNull { option ->
        if (storeId != null && option.storeId == storeId) option
        else null
    }
}

fun findFirstWithSkus(domain: List<ParentDomain?>?): ParentDomain? {
    // The plain return exits the whole function from inside forEach, while return@forEach only
    // skips to the next parent. The result is the first non-null parent with a non-empty sku list,
    // or null if there is none.
    domain?.forEach { parent ->
        if (parent?.skus.isNullOrEmpty()) return@forEach
        return parent
    }
    return null
}

/**
 * Only these two types count as push preferences; filterPushPreferences uses this property to
 * split the list.
 */
internal val Preference.isPushPreference get() = type == "pushPromotions" || type == "pushRecommendations"
