/*
 * Reads the kotlinx.coroutines.flow.defaultConcurrency system property once: 16 if unset,
 * otherwise required to lie within 1..Int.MAX_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.internal.systemProp

object FlowDefaults {
    @JvmField
    val DEFAULT_CONCURRENCY: Int = systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
}
