package app.di.showcase

import analytics.AdsBelvaRel
import analytics.AdsBelvaRelImpl
import org.koin.dsl.module

var showcaseModule = module {
    // One shared instance; both constructor arguments are resolved by type from other modules.
    single<AdsBelvaRel> { AdsBelvaRelImpl(get(), get()) }
}
