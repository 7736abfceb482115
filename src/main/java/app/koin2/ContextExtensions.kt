package app.koin2

import android.content.Context
import org.koin.core.scope.Scope
import app.exception2.a_2

internal fun Scope.resolveContext(): Context {
    // Any resolution failure is rethrown with setup guidance, and the original cause is dropped.
    return try {
        b(Context::class, null, null)
    } catch (e: Exception) {
        throw a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
