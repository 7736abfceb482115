/*
 * Static helpers that turn small integer codes into numbers or names and that join strings.
 * mapOrdinal turns states 0 to 4 into the values 1 to 5 that createArray lists. computeIndex adds
 * a 1-based value to the Facebook SDK's callback request code offset.
 */
package br.com.talbetra.banner.presentation.presenter

import io.reactivex.Single
import kotlin.jvm.internal.Intrinsics

object ConversionHelper {

    @JvmStatic
    fun createArray(): IntArray = IntArray(5) { it + 1 }

    @JvmStatic
    fun computeIndex(value: Int): Int {
        com.facebook.internal.Validate.sdkInitialized()
        val offset = com.facebook.FacebookSdk.getCallbackRequestCodeOffset()
        // This check runs only after the SDK calls, so an uninitialized SDK fails first. With an
        // offset of 100, a value of 3 gives 102.
        if (value == 0) {
            throw NullPointerException()
        }
        return offset + (value - 1)
    }

    @JvmStatic
    fun mapOrdinal(state: Int): Int {
        return when (state) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    /**
     * Any code other than 1 or 2, including 0, throws.
     */
    @JvmStatic
    fun typeName(type: Int): String = when (type) {
        1 -> "BASE"
        2 -> "REALTIME"
        else -> throw NullPointerException()
    }

    // Checks both arguments against the given parameter names, then applies the function.
    @JvmStatic
    fun applyTransform(
        function: Function1<Single<*>?, Any?>?,
        functionName: String,
        single: Single<*>?,
        singleName: String,
        argument: Single<*>?
    ): Any? {
        Intrinsics.checkNotNullParameter(function, functionName)
        Intrinsics.checkNotNullParameter(single, singleName)
        return function!!.invoke(argument)
    }

    /**
     * A null prefix or suffix is appended as the text "null".
     */
    @JvmStatic
    fun concatStrings(prefix: String?, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(suffix)

    @JvmStatic
    fun appendClassName(clazz: Class<*>, builder: StringBuilder, separator: String?) {
        builder.append(clazz.name).append(separator)
    }
}
