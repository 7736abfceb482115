/*
 * Converts a string-keyed map, in the shape Gson produces for untyped JSON, into an Android
 * Bundle, recursing into nested maps and into lists of maps. Any failure during conversion is
 * logged and replaced by an empty Bundle, so callers get either the whole map or none of it.
 */
package app.callback2

import android.os.Bundle
import br.com.talbetra.feature_logger.logger.HandlerLogger
import com.google.gson.internal.LinkedTreeMap

object BundleConverter {

    fun toBundle(pairs: Map<String, Any?>): Bundle =
        try {
            // Nested maps are stored as child Bundles and lists as Bundle lists; a value of any
            // type not listed throws, so the whole map falls back to an empty Bundle.
            with(Bundle()) {
                // Null values are dropped before the type switch, so their keys are absent from
                // the Bundle.
                pairs.filter { it.value != null }
                    .forEach { (k, v) ->
                        when (v) {
                            is String -> putString(k, v)
                            is Double -> putDouble(k, v)
                            is Boolean -> putBoolean(k, v)
                            is Int -> putInt(k, v)
                            is Long -> putLong(k, v)
                            is Char -> putChar(k, v)
                            is Float -> putFloat(k, v)
                            is LinkedHashMap<*, *> -> putParcelable(k, Bundle(toBundle(v as Map<String, Any?>)))
                            is LinkedTreeMap<*, *> -> putParcelable(k, Bundle(toBundle(v as Map<String, Any>)))
                            is ArrayList<*> -> putParcelableArrayList(k, toBundleList(v))
                            null -> putString(k, "null")
                            else -> throw RuntimeException("The type cannot be recognized ${v::class}")
                        }
                    }
                this
            }
        } catch (e: Exception) {
            HandlerLogger.sendError(BundleConverter::class.java, "Cannot convert data to bundle", e)

            Bundle()
        }

    /**
     * Every element must be a map. Any other element throws, and the calling toBundle
     * then returns an empty Bundle.
     */
    fun toBundleList(list: ArrayList<*>): ArrayList<Bundle> =
        with(ArrayList<Bundle>()) {
            list.forEachIndexed { _, it ->
                add(Bundle(Bundle(toBundle(it as Map<String, Any?>))))
            }
            this
        }
}
