/*
 * Holds the three colors a snackbar is drawn with and builds them from configuration.
 * createStyleByStyleStoreConfig looks up a theme property block named by a string resource and
 * reads each color from it with its own fallback. When no block exists, the whole model comes from
 * resources. The error and success factories take only the background from the properties lookup
 * and use white for the text and action.
 */
package br.com.talbetra.ui.custom.snackbar

import android.content.Context
import androidx.annotation.StringRes
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.getColorFromProperties

data class SnackBarStyleModel(
    val backgroundColor: Int,
    val textColor: Int,
    val actionButtonColor: Int,
) {

    companion object {
        private const val BACKGROUND_COLOR_KEY = "background"
        private const val BUTTON_ACTION_COLOR_KEY = "buttonActionColor"
        private const val TEXT_COLOR_KEY = "textColor"

        fun createStyleByStyleStoreConfig(context: Context, @StringRes moduleKey: Int): SnackBarStyleModel {
            // Only a null block selects the default model, and a missing key inside a found block
            // falls back one color at a time.
            val properties = NStyleUtils.getThemeProperty(context, context.getString(moduleKey))
            return if(properties != null) {
                SnackBarStyleModel(
                    textColor = NStyleUtils.getColor(TEXT_COLOR_KEY, properties, context.getColor(R.color.white)),
                    backgroundColor = NStyleUtils.getColor(BACKGROUND_COLOR_KEY, properties, context.getColor(R.color.actionColor)),
                    actionButtonColor = NStyleUtils.getColor(BUTTON_ACTION_COLOR_KEY, properties, context.getColor(R.color.white))
                )
            } else {
                createStyleDefault(context)
            }

        }

        fun errorStyle(context: Context) = SnackBarStyleModel(
            textColor = context.getColor(R.color.white),
            backgroundColor = context.getColorFromProperties(
                "errorColor",
                context.getColor(R.color.color_error)
            ),
            actionButtonColor = context.getColor(R.color.white)
        )

        fun successStyle(context: Context) = SnackBarStyleModel(
            textColor = context.getColor(R.color.white),
            backgroundColor = context.getColorFromProperties(
                "successColor",
                context.getColor(R.color.color_success)
            ),
            actionButtonColor = context.getColor(R.color.white)
        )

        /**
         * The arguments are positional, so actionColor goes to backgroundColor and white to text
         * and action, which matches the per-key fallbacks above.
         */
        private fun createStyleDefault(context: Context) =
            SnackBarStyleModel(
                context.getColor(R.color.actionColor),
                context.getColor(R.color.white),
                context.getColor(R.color.white)
            )
    }
}
