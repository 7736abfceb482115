/*
 * Attribute-selection callback that ignores the attribute it receives and does nothing.
 */
package app.dordetro

import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

object IgnoreAttributeSelection : (AttributesViewModel) -> Unit {

    override fun invoke(p1: AttributesViewModel) {
        // no-op
    }
}
