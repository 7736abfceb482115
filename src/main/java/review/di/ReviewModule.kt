package review.di

import org.koin.core.module.Module
import org.koin.dsl.module

object ReviewModule {

    /**
    This is a [Module] which is used to hold the
    DI registration for BelvaTiaViewModel.
     */
    val reviewModule: Module = module {
        // The registrations live in ReviewModuleInit, run with this module as receiver.
        ReviewModuleInit(this)
    }
}
