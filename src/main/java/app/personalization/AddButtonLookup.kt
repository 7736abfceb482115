/*
 * Returns the add-button layout from the given button view by looking up its id on each invoke
 * call, with no caching.
 */
package app.personalization

import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import com.shoestock.R
import kotlin.jvm.functions.Function0
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView

class AddButtonLookup(private val view: PersonalizationEditButtonView) : Function0<NStyleRelativeLayout> {
    override fun invoke(): NStyleRelativeLayout = view.findViewById(R.id.personalization_add_button)
}
