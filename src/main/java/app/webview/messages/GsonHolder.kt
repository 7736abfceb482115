/*
 * Exposes one shared Gson, resolved from Koin on first access under a lock.
 */
package app.webview.messages

import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object GsonHolder : KoinComponent {
    val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Gson>()
    }
}
