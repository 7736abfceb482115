/*
 * Resolves colour ints from the stored styleable configuration. Property strings are parsed with
 * Color.parseColor, with a fixed fallback colour when no configuration is found.
 */
package br.com.talbetra.ui

import android.content.Context
import android.graphics.Color

import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils

const val SECONDARY_COLOR = "secondaryColor"

object ColorUtils {

    /**
     * Falls back to black only when the configuration or its properties are null. A value that is
     * present but unparseable makes parseColor throw.
     */
    fun colorFromProperties(context: Context, colorName: String): Int {
        val theme = SharedPreferencesManager.getStyleableConfiguration(context)
        return theme?.properties?.let {
            Color.parseColor(NStyleUtils.getProperty(colorName, it))
        } ?: Color.BLACK
    }

    /**
     * Looks up the named style's property list. Without one, it returns the actionColor resource
     * instead of parsing colorProperty.
     */
    fun colorFromStyle(context: Context, style: String, colorProperty: String = "textColor"): Int {
        val list = NStyleUtils.getThemeProperty(style, SharedPreferencesManager.getStyleableConfiguration(context))
        return if (list != null) Color.parseColor(NStyleUtils.getProperty(colorProperty, list)) else context.getColor(R.color.actionColor)
    }
}
