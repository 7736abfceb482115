/*
 * Wraps an existing InboxMessageManager as a Koin definition function. Each call hands back that
 * one captured instance and ignores the scope and parameters.
 */
package talbetra.com.napps.core

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InboxMessageManagerDefinition(
    val inboxMessageManager: InboxMessageManager) : Function2<Scope, ParametersHolder, InboxMessageManager> {
  override operator fun invoke(parameterScope: Scope, parametersHolder: ParametersHolder): InboxMessageManager {
    return inboxMessageManager
  }
}
