/*
 * Declares suspending calls to read and save a running mode, send event data, store session info
 * as a string and read it back as a domain object, and fetch a session refresh interval in
 * seconds.
 */
package br.com.talbetra.repository.belvarel

import br.com.talbetra.model.domain.belvarel.SessionInfoDomain
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.RunningMode

interface BelvaRelRepository {
    suspend fun getRunningMode(): RunningMode
    suspend fun saveRunningMode(runningMode: RunningMode)
    suspend fun sendEvent(data: BelvaRelData)

    suspend fun saveSessionInfo(sessionInfo: String)
    suspend fun getSessionInfo(): SessionInfoDomain

    suspend fun getRefreshSessionInSeconds(): Long
}
