/*
 * Makes a fresh anti-aliased Paint on each call, with its transfer mode taken from
 * HoleView.holeXfermode for the given view.
 */
package onboarding.overlay

import android.graphics.Paint
import talbetra.com.napps.onboarding.views.HoleView

internal class HoleXfermodePaintProvider(private val holeView: HoleView) : () -> Paint {

    override fun invoke(): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = HoleView.holeXfermode(holeView) }
}
