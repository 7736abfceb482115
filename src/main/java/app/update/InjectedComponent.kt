/*
 * A Koin component that resolves its AppUpdateAction on first read, with synchronized
 * initialization so that concurrent first reads share one lookup.
 */
package app.update

import app.update2.AppUpdateAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InjectedComponent: KoinComponent {

    val service: AppUpdateAction by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

}
