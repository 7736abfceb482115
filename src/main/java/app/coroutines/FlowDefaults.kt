@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.internal.systemProp

object FlowDefaults {
    @JvmField
    val DEFAULT_CONCURRENCY: Int = 0

    init {
        // The property is read here, but its result is not kept.
        systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
