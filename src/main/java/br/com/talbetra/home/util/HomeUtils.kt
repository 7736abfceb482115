/*
 * Builds full-width, wrap-content LinearLayout parameters for home banners and recommendations,
 * choosing the bottom margin by banner type.
 */
package br.com.talbetra.home.util

import android.content.Context
import android.widget.LinearLayout
import br.com.talbetra.home.R
import br.com.talbetra.model.domain.home.BannerStructure

object HomeUtils {
    /**
     * The bottom margin comes from the banner_margin_bottom dimension as whole pixels; the other
     * three sides stay zero.
     */
    private fun getMargin(context: Context) = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).also {
        it.setMargins(
            0,
            0,
            0,
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin_bottom)
        )
    }

    private fun getMarginWithoutSpace() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).also {
        it.setMargins(
            0,
            0,
            0,
            0
        )
    }

    fun getMarginToBanner(banner: BannerStructure, context: Context): LinearLayout.LayoutParams {
        // Only TYPE_BANNER_STRIPE gets no margin; any other type gets the spaced margin. Each call
        // returns a new params object, so callers may change it freely.
        return when (banner.type) {
            TYPE_BANNER_STRIPE -> {
                getMarginWithoutSpace()
            }
            else -> getMargin(context)
        }
    }

    fun getMarginToRecommendation(context: Context): LinearLayout.LayoutParams {
        return getMargin(context)
    }
}
