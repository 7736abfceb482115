package app.exception

import java.lang.reflect.Method
import reporting.DefaultReporter
import reporting.Reporter

internal open class SuppressedExceptionHelper {

    /**
     * Adds [exception] to the suppressed exceptions of [cause], when the platform offers it
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no matching method.
        SuppressedMethodLookup.INSTANCE.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReporter(): Reporter = DefaultReporter()

    class SuppressedMethodLookup private constructor() {
        val addSuppressedMethod: Method?

        init {
            // Resolved once, when INSTANCE is first used. The method must take exactly one
            // Throwable parameter.
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
            }
            // The result of this lookup is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }

        companion object {
            val INSTANCE = SuppressedMethodLookup()
        }
    }
}
