/*
 * Each check compares the running Build.VERSION.SDK_INT with one Build.VERSION_CODES constant and
 * is true at that level and above.
 */
package app.util

import android.os.Build
import talbetra.com.napps.utils.AndroidVersionHelper

/**
 * Answers from the device's SDK level.
 */
class AndroidVersionHelperImpl : AndroidVersionHelper {

    override fun isAndroidOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    override fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun isAndroidSOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * True on Lollipop and every later level.
     */
    override fun supportsAnimatedVectorDrawable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
