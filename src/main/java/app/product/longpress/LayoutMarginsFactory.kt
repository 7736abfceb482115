/*
 * Builds LinearLayout parameters that fill the parent both ways with margins read from dimension
 * resources, creating new parameters on every call.
 */
package app.product.longpress

import android.content.Context
import android.widget.LinearLayout
import com.shoestock.R
import kotlin.jvm.functions.Function0

class LayoutMarginsFactory(
    private val context: Context
) : Function0<LinearLayout.LayoutParams> {

    override fun invoke(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val resources = context.resources
        val margVer = resources.getDimensionPixelSize(R.dimen.medium_margin)
        val margHor = resources.getDimensionPixelSize(R.dimen.minimum_margin)
        // setMargins takes left, top, right, bottom, so minimum_margin goes on the sides and
        // medium_margin on the top and bottom.
        params.setMargins(margHor, margVer, margHor, margVer)
        return params
    }
}
