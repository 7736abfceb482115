/*
 * Parses a float only after the string matches ScreenFloatValueRegEx, returning null on a mismatch
 * or a parse failure.
 */
package kotlin.text

public fun String.toFloatOrNull(): Float? {
    try {
        if (ScreenFloatValueRegEx.value.matches(this)) {
            return java.lang.Float.parseFloat(this)
        } else {
            return null
        }
    } catch (e: NumberFormatException) {
        return null
    }
}
