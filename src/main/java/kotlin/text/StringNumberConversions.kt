/*
 * Parses base-10 strings into Int or Long, returning null for empty input, a lone sign, non-digits
 * or values out of range. Digits are accumulated as a negative number, so the minimum value fits
 * without overflow, and the sign is flipped at the end. Both functions follow identical steps and
 * differ only in type.
 */
package kotlin.text

public fun String.toIntOrNull(): Int? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var index = 0
    val firstChar = this[0]
    // Any character ordered below '0' is treated as a possible sign, but only '-' and '+' are
    // accepted.
    val hasSign = firstChar.compareTo('0') < 0
    // Positive input is bounded by -MAX_VALUE, and negative input is widened to MIN_VALUE below.
    var limit = -2147483647

    when {
        hasSign -> {
            if (length == 1) return null
            when (firstChar) {
                '-' -> limit = Int.MIN_VALUE
                '+' -> {}
                else -> return null
            }
            index = 1
        }
    }
    var result = 0
    // Int.MIN_VALUE / 36, narrowed to limit / 10 when first exceeded
    var limitForMaxRadix = -59652323
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        // The first time result falls below the threshold, the threshold narrows to limit / 10. A
        // later drop below the narrowed threshold means the next multiplication would overflow.
        if (result < limitForMaxRadix) {
            if (limitForMaxRadix != -59652323) return null
            limitForMaxRadix = limit / 10
            if (result < limitForMaxRadix) return null
        }
        val nextResult = result * 10
        // For "2147483648", nine digits give -214748364 and nextResult is -2147483640, which is
        // below -2147483647 + 8, so the result is null. With a leading '-', the limit is MIN_VALUE
        // and the result is -2147483648.
        if (nextResult < limit + digit) return null
        result = nextResult - digit
        index += 1
    }
    // The result is negated back unless the input was negative.
    return if (firstChar != '-') -result else result
}

public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null
    var index = 0
    val first = this[index]
    val hasSign = first.compareTo('0') < 0
    var limit = -(9223372036854775807).toLong()

    if (hasSign) {
        if (length == 1) return null
        when (first) {
            '-' -> limit = Long.MIN_VALUE
            '+' -> {}
            else -> return null
        }
        index = 1
    }
    var result: Long = 0
    // Long.MIN_VALUE / 36, narrowed to limit / 10 when first exceeded
    var limitForMaxRadix: Long = -256204778801521550
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        if (result < limitForMaxRadix) {
            if (limitForMaxRadix != -256204778801521550) return null
            limitForMaxRadix = limit / 10
            if (result < limitForMaxRadix) return null
        }
        val nextResult = result * 10
        // The same bound check as for Int applies, so a value beyond Long.MAX_VALUE is rejected
        // unless it is negative and fits MIN_VALUE.
        if (nextResult < limit + digit) return null
        result = nextResult - digit
        index += 1
    }
    return if (first != '-') -result else result
}
