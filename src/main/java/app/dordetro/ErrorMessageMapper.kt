/*
 * Gets a user-facing message for an Error from AnalyticsTracker, using the module's context. A
 * null message becomes an empty string.
 */
package app.dordetro

import analytics.AnalyticsTracker
import br.com.talbetra.model.Error
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule

class ErrorMessageMapper(private val module: ButtonDordeTroModule) : (Error) -> String {
    override fun invoke(error: Error): String {
        return AnalyticsTracker.getErrorMessage(error, module.context).orEmpty()
    }

}
