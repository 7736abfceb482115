/*
 * Static helpers exposed to Java through @JvmStatic that build small counting arrays, turn int
 * codes into fixed names, convert a dimension to pixels and join strings.
 */
package androidx.activity

import android.content.res.Resources
import android.util.TypedValue
import app.util.AnalyticsKeys.sanitizeKey
import kotlin.math.roundToInt

object EnumNames {
    @JvmStatic
    fun defaultFlags(): IntArray {
        // Each index maps to index + 1, giving [1, 2, 3]. extendedFlags and allFlags follow the
        // same pattern for 1 to 8 and 1 to 7.
        return IntArray(3) { it + 1 }
    }

    @JvmStatic
    fun extendedFlags(): IntArray {
        return IntArray(8) { it + 1 }
    }

    @JvmStatic
    fun allFlags(): IntArray {
        return IntArray(7) { it + 1 }
    }

    @JvmStatic
    fun checkIsNull(obj: Any?) {
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun getType(i: Int): String {
        // Codes 1 to 7 map to names. Any other code returns the text "null", not a null reference.
        return when (i) {
            7 -> "UNKNOWN"
            6 -> "TEXT"
            5 -> "SHAPE"
            4 -> "NULL"
            3 -> "IMAGE"
            2 -> "SOLID"
            1 -> "PRE_COMP"
            else -> "null"
        }
    }

    @JvmStatic
    fun accessModeName(i: Int): String {
        return when (i) {
            3 -> "WRITE_ONLY"
            2 -> "READ_ONLY"
            1 -> "READ_AND_WRITE"
            else -> "null"
        }
    }

    @JvmStatic
    fun dataProcessingOptionName(i: Int): String {
        // Unlike the other lookups, a code outside 1 to 3 throws NullPointerException instead of
        // returning a string.
        return when (i) {
            1 -> "data_processing_options"
            2 -> "data_processing_options_country"
            3 -> "data_processing_options_state"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun encodedString(str2: ArrayList<*>, str: String): String {
        return str2.toString().sanitizeKey()
    }

    @JvmStatic
    fun dpToPixels(str: String, i: Int, f: Float): Int {
        val system = Resources.getSystem()
        // i is the TypedValue unit and f the size, scaled with the system display metrics. With a
        // dip unit and density 2.0, f = 4.25 gives 8.5, which roundToInt turns into 9.
        return TypedValue.applyDimension(i, f, system.displayMetrics).roundToInt()
    }

    @JvmStatic
    fun formatString(prefix: String?, obj: Any?): String {
        // A null prefix or obj is written as the text null, so formatString(null, 5) returns
        // "null5".
        return "$prefix$obj"
    }
}
