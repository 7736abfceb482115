/*
 * Builds WidthStrategy objects from the current screen size, which comes from context.screen(),
 * and from a four-entry margin array read from dimension resources. The default horizontal
 * strategy gives each item a quarter of the screen width. The one-and-a-half strategy gives each
 * item three quarters of it.
 */
package br.com.talbetra.banner.util

import android.content.Context
import br.com.talbetra.banner.R
import br.com.talbetra.core.util.WidthStrategy
import br.com.talbetra.core.util.screen

object BannerWidthStrategyFactory {

    fun createHorizontalDefault(context: Context): WidthStrategy {
        // Every slot is filled before the array is passed on, because both strategies cast it to a
        // non-null Array<Int>.
        val marginArray = arrayOfNulls<Int>(4)
        marginArray[0] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        marginArray[1] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        marginArray[2] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        marginArray[3] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        val point = context.screen()
        return HorizontalWidthStrategy(marginArray, point)
    }

    fun createOneAndHalf(context: Context): WidthStrategy {
        val marginArray = arrayOfNulls<Int>(4)
        marginArray[0] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        marginArray[1] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        // This is the only difference from createHorizontalDefault's margins: the third slot uses
        // banner_margin_16.
        marginArray[2] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin_16)
        marginArray[3] = context.resources.getDimensionPixelOffset(R.dimen.banner_margin)
        val point = context.screen()
        return SellerWithStrategy(marginArray, point)
    }

}
