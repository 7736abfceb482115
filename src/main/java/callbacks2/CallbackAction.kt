/*
 * Implements an RxJava Action whose kind picks the target and argument types it casts to when run.
 * Kind 0 stores a campaign list in JobProcessor's cache. Kind 1 logs an in-app message action and
 * passes the message and impression to each registered listener. Kind 2 sets a campaign on
 * CampaignRepository. Any other kind calls the target as a function with the argument list.
 * Pairing a kind with the wrong target type fails with ClassCastException inside run.
 */
package callbacks2

import br.com.talbetra.login.facebook.BoundCallbackHandler
import campaigns.Campaign
import campaigns.CampaignList
import dispatch.ListenerDispatch
import io.reactivex.functions.Action
import messages.DisplayMessage
import messages.FiamMessage

class CallbackAction(val target: Any?, val argument: Any?, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> (target as JobProcessor).cachedCampaigns = argument as CampaignList?
            1 -> with(target as ImpressionState) {
                val impression = argument as FiamMessage?
                val logger = metricsLogger
                val message: DisplayMessage = displayedMessage
                // Test messages skip the installation-id lookup and the event log, but listeners
                // below are still notified.
                if (!message.campaignMetadata.isTestMessage) {
                    logger.installations.getId()
                        .addOnSuccessListener(logger.callbackExecutor, BoundCallbackHandler(logger, message))
                    logger.logEvent(message, "fiam_action", true)
                }
                val listenerManager = logger.listenerManager
                for (listener in listenerManager.listeners.values) {
                    listenerManager.executor.execute(ListenerDispatch(listener, message, impression, 5))
                }
            }
            2 -> with(target as CampaignRepository) {
                setCampaign(argument as Campaign?)
            }
            else -> (target as (List<Any?>) -> Unit).invoke(argument as List<Any?>)
        }
    }
}
