/*
 * Supplies the background style string for the loading progress view, taken from the stored
 * styleable configuration.
 */
package addtocart.buybutton.closures

import android.content.Context
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import com.shoestock.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BackgroundStyleProvider(
  private val context: Context
) : Function0<String>, Lambda<String>(0) {
  override fun invoke(): String {
    // If no background property is found, this returns an empty string instead of null.
    return NStyleUtils.getProperty("background", NStyleUtils.getThemeProperty(context.getString(R.string.style_loading_progress), SharedPreferencesManager.getStyleableConfiguration(context))) ?: ""
  }
}
