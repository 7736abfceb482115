/*
 * Provides one LorneRelBelvaRelImpl singleton, with both constructor dependencies resolved from
 * Koin.
 */
package app.di.showcase

import lornerel.analytics.LorneRelBelvaRel
import lornerel.analytics.LorneRelBelvaRelImpl
import org.koin.dsl.module

var showcaseModule = module {
    single<LorneRelBelvaRel> { LorneRelBelvaRelImpl(get(), get()) }
}
