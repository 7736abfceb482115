/*
 * Registers one RemoteConfigImpl, built from Koin-resolved dependencies, as the RemoteConfig
 * singleton.
 */
package br.com.talbetra.remoteconfig

import org.koin.dsl.module

val remoteConfigModule = module {
    single<RemoteConfig> {
        RemoteConfigImpl(
            get(),
            get()
        )
    }
}
