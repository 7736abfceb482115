/*
 * Records screen visits into a MicroSession navigation list indexed by screen position. For views
 * flagged sendSuccess, it joins the recorded slots into a colon-separated path and logs it to
 * Timber and to a text log. trackScreenView drives the flow: it checks session expiry, then calls
 * trackInit, then builds the path, then updates the cell slots.
 */
package talbetra.com.napps.utils.microconversion

import android.content.Context
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.core.util.cutScreenName
import br.com.talbetra.ui.dialog.view.NSDialog
import com.google.gson.Gson
import com.shoestock.R
import timber.log.Timber

class MicroConversionUtils(
    val context: Context
) {
    val gson by lazy { Gson() }
    var session = MicroSession()
    internal var log = ""
    var dialogs: List<NSDialog> = arrayListOf()

    /**
     * Writes by index, so screenPos must lie inside the navigation list or set throws.
     */
    fun setScreenName(screenMap: ScreenMap?) = screenMap?.let {
        session.navigation[it.screenPos] = it.screenName.cutScreenName()
    }

    fun clearScreen(screenMap: ScreenMap?) = screenMap?.let {
        session.navigation[it.screenPos] = null
    }

    fun trackInit(screenMap: ScreenMap) {
        if (screenMap.screenName.cutScreenName().isNotEmpty()) {
            setScreenName(screenMap)
            Timber.tag("MICRO_CONVERSION").i(
                "[I]: " + screenMap.screenName.cutScreenName()
            )
            log += context.getString(R.string.micro_init) + ": " +
                    screenMap.screenName.cutScreenName() + "\n"
        }
    }

    fun trackScreenView(screenMap: ScreenMap?) {
        if (screenMap != null) {
            // Runs first so a stale session is reset before the new screen is stored.
            session.checkSessionExpired()
            trackInit(screenMap)

            if (screenMap.sendSuccess) {
                // Screens visited before the current one
                var sign: String? = session.navigation.take(screenMap.screenPos).filter {
                    !it.isNullOrBlank()
                }.joinToString(":")

                // Last two navigation slots
                val lastTwoScreens = session.navigation.takeLast(2).filter {
                    !it.isNullOrBlank()
                }.joinToString(":")

                // For example, earlier slots "home","search" and last slots "c1","c2" give
                // "home:search:c1:c2"; no earlier slots gives "c1:c2"; neither gives null, so
                // nothing is logged.
                sign = when {
                    sign.isNullOrEmpty() -> {
                        if (lastTwoScreens.isNotEmpty()) lastTwoScreens else null
                    }
                    lastTwoScreens.isNotEmpty() -> {
                        sign + ":$lastTwoScreens"
                    }
                    else -> {
                        sign
                    }
                }

                sign?.let {
                    log += "${context.getString(R.string.micro_success)}: $it" + "\n"
                    Timber.tag("MICRO_CONVERSION").i("[S]: $it")
                }

                // CELL_ONE is set once at or before PDP's position and kept until a cart view
                // clears it.
                if (screenMap.screenPos <= ScreenMap.PDP.screenPos &&
                    session.navigation[ScreenMap.CELL_ONE.screenPos].isNullOrEmpty()
                ) {
                    trackInit(ScreenMap.CELL_ONE)
                }

                if (screenMap == ScreenMap.CART ||
                    screenMap == ScreenMap.CART_SHORTCUT
                ) {
                    trackInit(ScreenMap.CELL_TWO)
                    clearScreen(ScreenMap.CELL_ONE)
                }
            }

            // Cleared after each call, so the log only holds the current view's lines.
            this.log = ""
        }
    }
}
