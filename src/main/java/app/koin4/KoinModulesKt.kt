/*
 * Loads one module into the held Koin, serialized on KoinHolder, overriding existing definitions.
 */
package app.koin4

import org.koin.core.module.Module

fun loadModule(module: Module) {
    synchronized(KoinHolder) {
        KoinHolder.getKoin().loadModules(listOf(module), allowOverride = true)
    }
}
