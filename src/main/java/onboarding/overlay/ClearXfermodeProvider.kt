/*
 * Returns a new CLEAR transfer mode on each call. Drawing with it erases the destination pixels.
 */
package onboarding.overlay

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal object ClearXfermodeProvider : () -> PorterDuffXfermode {

    override fun invoke(): PorterDuffXfermode {
        return PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
}
