/*
 * Contract for sending the finish-session event; callers get no result back.
 */
package talbetra.com.napps.core.analytics.belvarel

interface FinishSessionBelvaRel {
    fun sendFinishSessionEvent()
}
