/*
 * Extension helpers that put a value into a Bundle under a label only when present: strings must
 * be non-empty and doubles above zero, while ints and floats need only be non-null.
 */
package br.com.talbetra.analytics.firebase

import android.os.Bundle

fun String?.isNotEmpty(action: Bundle, label: String) {
    this?.run {
        if (length > 0)
            action.putString(label, this)
    }
}

fun Double?.isNotEmpty(action: Bundle, label: String) {
    this?.run {
        if (this > 0)
            action.putDouble(label, this)
    }
}

fun Int?.isNotEmpty(action: Bundle, label: String) {
    this?.run { action.putInt(label, this) }
}

fun Float?.isNotEmpty(action: Bundle, label: String) {
    this?.run { action.putFloat(label, this) }
}
