/*
 * Stores one dressing-room session id in SharedPreferences under a fixed key, and lets callers
 * save, read, check for and remove it.
 */
package app.data.dressingroom

import android.content.SharedPreferences
import androidx.core.content.edit
import talbetra.com.napps.localdatasource.virtualdressingroom.VirtualDressingRoomLocalDataSource

class VirtualDressingRoomSessionStore(
    private val sharedPreferences: SharedPreferences
) : VirtualDressingRoomLocalDataSource {

    private val SESSION_ID_KEY = "virtualDressingRoomSessionId"

    /**
     * Returns an empty string when nothing is stored, so use hasSessionId to tell a missing id
     * apart from a stored empty one.
     */
    override fun getSessionId(): String = sharedPreferences.getString(SESSION_ID_KEY, "").orEmpty()
    override fun hasSessionId() = sharedPreferences.contains(SESSION_ID_KEY)
    override fun removeSessionId() = sharedPreferences.edit {
        remove(SESSION_ID_KEY)
    }

    override fun saveSessionId(sessionId: String) {
        sharedPreferences.edit {
            putString(SESSION_ID_KEY, sessionId)
        }
    }
}
