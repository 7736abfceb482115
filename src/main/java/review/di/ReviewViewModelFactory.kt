package review.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import belvatia.BelvaTiaViewModel

/**
 * Koin definition that creates a [BelvaTiaViewModel].
 */
internal val ReviewViewModelFactory: (Scope, ParametersHolder) -> BelvaTiaViewModel =
    { _, _ ->
        BelvaTiaViewModel()
    }
