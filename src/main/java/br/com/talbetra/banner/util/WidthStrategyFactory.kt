/*
 * Builds banner width strategies from banner margin dimensions and the screen value returned by
 * context.screen(). Each method reads four pixel offsets into a nullable Int array and passes
 * them, with that screen value, to a strategy class. The returned WidthStrategy is the one
 * imported from br.com.talbetra.core.util.
 */
package br.com.talbetra.banner.util

import android.content.Context
import br.com.talbetra.banner.R
import br.com.talbetra.core.util.WidthStrategy
import br.com.talbetra.core.util.screen

object WidthStrategyFactory {
    /**
     * Create samples of width product strategy
     */
    fun createHorizontalDefault(context: Context): WidthStrategy {
        // All four entries use banner_margin.
        val margins = arrayOf<Int?>(
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        )

        return HorizontalWidthStrategy(
            margins = margins,
            point = context.screen()
        )
    }

    fun createOneAndHalf(context: Context): WidthStrategy {
        // Same as the default, except the third entry uses banner_margin_16 and the result is a
        // SellerWithStrategy.
        val margins = arrayOf<Int?>(
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin_16),
            context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        )

        return SellerWithStrategy(
            margins = margins,
            point = context.screen()
        )
    }
}
