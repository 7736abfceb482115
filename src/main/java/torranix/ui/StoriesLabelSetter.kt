/*
 * Inner step: sets the GA event category to Home and the label to "stories-" followed by the
 * normalized category name.
 */
package torranix.ui

import br.com.talbetra.analytics.ga.model.GaEvent
import talbetra.com.napps.core.normalizeForAnalytics

class StoriesLabelSetter(private val categoryName: String) : (GaEvent) -> Unit {

    override fun invoke(gaEvent: GaEvent) {
        gaEvent.label = "stories-" + categoryName.normalizeForAnalytics()
        gaEvent.category = "Home"
    }
}
