package app.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dimensions written in dp (as text, e.g. "16") into pixels for the given context; without
 * a context the system display metrics are used.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPixel(context: Context?, dp: String): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }
}
