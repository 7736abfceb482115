package storeconfig

import android.content.Context
import android.content.pm.ShortcutManager
import app.util.ShortcutHelper
import com.shoestock.R
import timber.log.Timber

class ShortcutRefresherImpl(private val context: Context) : ShortcutRefresher {

    /**
     * Replaces the dynamic shortcuts with the default ones, and resets a pinned cart shortcut to an
     * empty cart before disabling it. Failures are only logged.
     */
    override fun invoke() {
        try {
            val manager = context.getSystemService(ShortcutManager::class.java) ?: return
            manager.removeAllDynamicShortcuts()
            manager.setDynamicShortcuts(ShortcutHelper.createDefaultShortcuts(context))
            manager.pinnedShortcuts.firstOrNull { it.id == context.getString(R.string.sc_cart_id) }?.let {
                manager.updateShortcuts(listOf(ShortcutHelper.createCartShortcut(context, 0)))
                manager.disableShortcuts(listOf(it.id))
            }
        } catch (e: Exception) {
            Timber.e("Error verifyInitShortCut : ${e.message}")
        }
    }
}
