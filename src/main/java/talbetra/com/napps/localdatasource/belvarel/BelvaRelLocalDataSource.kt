/*
 * Suspending storage contract that saves a session info string and a RunningMode, then reads them
 * back, with session info returned as SessionInfoDomain.
 */
package talbetra.com.napps.localdatasource.belvarel

import br.com.talbetra.model.domain.belvarel.SessionInfoDomain
import br.com.talbetra.model.request.belvarel.RunningMode

interface BelvaRelLocalDataSource {
    suspend fun saveSessionInfo(sessionInfo: String)
    suspend fun saveRunningMode(runningMode: RunningMode)
    suspend fun getSessionInfo(): SessionInfoDomain
    suspend fun getRunningMode(): RunningMode
}
