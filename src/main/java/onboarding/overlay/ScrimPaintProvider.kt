/*
 * Makes a fresh anti-aliased fill Paint on each call, coloured a translucent black.
 */
package onboarding.overlay

import android.graphics.Color
import android.graphics.Paint

internal object ScrimPaintProvider : () -> Paint {

    override fun invoke(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#CC000000")
        paint.style = Paint.Style.FILL
        return paint
    }
}
