/*
 * Interface of boolean checks for Android version thresholds and animated vector drawable support.
 */
package talbetra.com.napps.utils

interface AndroidVersionHelper {

    fun isAndroidOreoOrLater(): Boolean

    fun isAndroidQOrLater(): Boolean

    fun isAndroidSOrLater(): Boolean

    fun supportsAnimatedVectorDrawable(): Boolean
}
