/*
 * Holds a menu view impression's name, id, departments and timestamp. Every field starts empty,
 * and id may also be null.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchImpressionMenuView(
    var name: String = "",
    var id: String? = "",
    var department: List<String> = emptyList(),
    var timestamp: String = ""
)
