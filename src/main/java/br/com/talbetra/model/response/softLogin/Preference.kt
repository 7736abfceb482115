/*
 * Holds one preference: a store id, a type and a nullable list of values.
 */
package br.com.talbetra.model.response.softLogin

import androidx.annotation.Keep

@Keep
data class Preference(
    val storeId: String?,
    val type: String?,
    val values: List<String>?
)
