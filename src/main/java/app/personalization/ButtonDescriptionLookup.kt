/*
 * Returns the button's description text view by looking up its id in the given button view on each
 * invoke call.
 */
package app.personalization

import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import kotlin.jvm.functions.Function0
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView

class ButtonDescriptionLookup(private val view: PersonalizationEditButtonView) : Function0<NStyleTextView> {
    override fun invoke(): NStyleTextView = view.findViewById(R.id.button_description)
}
