/*
 * Synchronous store of one session id string that can be checked, saved, read and removed.
 */
package talbetra.com.napps.localdatasource.virtualdressingroom

interface VirtualDressingRoomLocalDataSource {
    fun hasSessionId(): Boolean
    fun saveSessionId(sessionId: String)
    fun getSessionId(): String
    fun removeSessionId()
}
