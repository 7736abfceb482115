/*
 * Maps a RelativeTextImageBinding to its buy box views, picks the state class for a style variant,
 * and reads a stored background colour.
 */
package app.buybox

import android.content.Context
import app.binding.RelativeTextImageBinding
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import com.shoestock.R

/**
 * A single shared instance that picks the buy button's views out of its binding and builds the
 * state that styles it.
 */
object NoOpStyleHolder {

    fun textView(binding: RelativeTextImageBinding): NStyleTextView = binding.textView

    fun shippingLoadingView(binding: RelativeTextImageBinding): NStyleImageView = binding.imageView

    fun container(binding: RelativeTextImageBinding): NStyleRelativeLayout = binding.secondRelativeLayout

    /**
     * The when covers every sealed variant, so a new variant needs a branch here; each call
     * returns a fresh state instance.
     */
    fun create(buttonType: StyleVariant, container: NStyleRelativeLayout): BuyBoxState =
        when (buttonType) {
            is StyleVariant.DefaultVariant -> BuyBoxStateDefault(container)
            is StyleVariant.AlternateVariant -> BuyBoxStateAlt(container)
        }

    /**
     * Passes the loading-progress style name and the stored configuration to getThemeProperty,
     * then reads the "background" property of the result, returning an empty string when that is
     * null.
     */
    fun backgroundColor(context: Context): String =
        NStyleUtils.getProperty(
            "background",
            NStyleUtils.getThemeProperty(
                context.getString(R.string.style_loading_progress),
                SharedPreferencesManager.getStyleableConfiguration(context)
            )
        ) ?: ""
}
