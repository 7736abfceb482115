package review.di

import org.koin.core.module.Module

import belvatia.BelvaTiaViewModel

/** Registers the definitions of the review module.
 */
internal val ReviewModuleInit: Module.() -> Unit = {

    /** Registers BelvaTiaViewModel as a factory definition without qualifier.
     */
    factory<BelvaTiaViewModel>(
        qualifier = null,
        definition = ReviewViewModelFactory
    )
}
