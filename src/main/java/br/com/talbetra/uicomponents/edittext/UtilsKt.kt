package br.com.talbetra.uicomponents.edittext

import android.widget.EditText
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.PropertiesManager
import java.util.Locale

fun formatPrice(
    textView: NStyleTextView?,
    price: Int,
    localeDefault: Locale = Locale.getDefault()
) {
    // A null view is ignored.
    textView?.setText(price.toPriceFormat(localeDefault))
}

/**
 * Empty input becomes "0,00"; the regex must strip every non-digit or toInt throws, e.g. "12,34"
 * with [^0-9] gives 1234.
 */
fun getPriceTextReplaceToInt(
    mSearchEdit: EditText?,
    regex: Regex,
    replace: String
) = (mSearchEdit?.text?.toString()
    ?.trim() ?: "")
    .ifEmpty { "0,00" }
    .replace(regex, replace)
    .trim()
    .toInt()

/**
 * Null or absent text yields "".
 */
fun getTextReplace(
    mSearchEdit: EditText?,
    regex: Regex,
    replace: String
) = mSearchEdit?.text?.toString()
    ?.trim()
    ?.replace(regex, replace) ?: ""

fun getTextTrim(
    mSearchEdit: EditText?
) = mSearchEdit?.text?.toString()
    ?.trim()
    ?: ""

fun setColorStoreConfig(textView: NStyleTextView?, colorName: String){
    textView?.setTextColor(
        PropertiesManager.getsInstance(textView.context)
            .getPropertyColor(colorName)
    )
}

/**
 * Plain text replacement, not a regex like the overload above.
 */
fun getTextReplace(
    mSearchEdit: EditText?,
    oldText: String,
    newText: String
) = mSearchEdit?.text?.toString()
    ?.trim()
    ?.replace(oldText, newText) ?: ""
