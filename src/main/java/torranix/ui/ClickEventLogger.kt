/*
 * Middle step: logs a GA click whose fields StoriesLabelSetter fills in.
 */
package torranix.ui

import br.com.talbetra.analytics.ga.GaLogger

class ClickEventLogger(private val categoryName: String) : (GaLogger) -> Unit {

    override fun invoke(gaLogger: GaLogger) {
        gaLogger.click(StoriesLabelSetter(categoryName))
    }
}
