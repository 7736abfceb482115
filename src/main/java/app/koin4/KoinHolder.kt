/*
 * Holds the process-wide Koin instance; reading it before assignment throws.
 */
package app.koin4

import org.koin.core.Koin

object KoinHolder {
    @JvmField
    var koin: Koin? = null

    fun getKoin(): Koin = koin
        ?: throw IllegalStateException("KoinApplication has not been started")
}
