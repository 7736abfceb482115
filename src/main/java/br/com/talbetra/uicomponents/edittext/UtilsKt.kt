/*
 * Null-tolerant helpers that trim and rewrite EditText input, parse it to an Int, and format or
 * color NStyleTextView text.
 */
@file:JvmName("UtilsKt")

package br.com.talbetra.uicomponents.edittext

import android.widget.EditText
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.PropertiesManager
import java.util.Locale

fun NStyleTextView?.formatPrice(
    price: Int,
    localeDefault: Locale = Locale.getDefault()
) {
    this?.setText(price.toPriceFormat(localeDefault))
}

/**
 * Null or empty input becomes "0,00" before the replacement, and toInt throws if anything
 * non-numeric remains; for example, regex [^0-9] with "" turns "12,50" into 1250.
 */
fun EditText?.getPriceTextReplaceToInt(
    regex: Regex,
    replace: String
) = (this?.text?.toString()
    ?.trim() ?: "")
    .ifEmpty { "0,00" }
    .replace(regex, replace)
    .trim()
    .toInt()

fun EditText?.getTextReplace(
    regex: Regex,
    replace: String
) = this?.text?.toString()
    ?.trim()
    ?.replace(regex, replace) ?: ""

fun EditText?.getTextTrim() = this?.text?.toString()
    ?.trim()
    ?: ""

fun NStyleTextView?.setColorStoreConfig(colorName: String){
    this?.setTextColor(
        PropertiesManager.getsInstance(this.context)
            .getPropertyColor(colorName)
    )
}

/**
 * This literal overload replaces every occurrence of oldText, not a regex match.
 */
fun EditText?.getTextReplace(
    oldText: String,
    newText: String
) = this?.text?.toString()
    ?.trim()
    ?.replace(oldText, newText) ?: ""
