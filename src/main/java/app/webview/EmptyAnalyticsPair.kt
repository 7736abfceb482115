/*
 * Maps any error to a fixed pair: a blank name and a new empty Bundle.
 */
package app.webview

import android.os.Bundle

internal object EmptyAnalyticsPair : Function1<Throwable, Pair<String, Bundle>>
{
    override fun invoke(error: Throwable): Pair<String, Bundle> = "" to Bundle()
}
