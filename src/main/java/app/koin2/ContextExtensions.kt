/*
 * Looks up the Context registered in a Koin scope and turns any lookup failure into
 * MissingAndroidContextException.
 */
package app.koin2

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.android.error.MissingAndroidContextException

internal fun Scope.resolveContext(): Context {
    return try {
        get(Context::class, null, null)
    } catch (e: Exception) {
        // The caught exception is not attached as the cause, so only this message reaches the
        // caller.
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
