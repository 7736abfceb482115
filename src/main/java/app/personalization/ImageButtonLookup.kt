/*
 * Returns the image button inside the given button view by looking up its id on each invoke call,
 * with no caching.
 */
package app.personalization

import br.com.talbetra.ui.custom.customview.NStyleImageView
import com.shoestock.R
import kotlin.jvm.functions.Function0
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView

class ImageButtonLookup(private val view: PersonalizationEditButtonView) : Function0<NStyleImageView> {
    override fun invoke(): NStyleImageView = view.findViewById(R.id.imageButton)
}
