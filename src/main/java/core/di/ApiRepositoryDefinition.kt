/*
 * Builds FilterSelectionRepositoryImpl by wrapping two scope-resolved values in a new
 * PrefsColorLookup and resolving the repository's second argument separately.
 */
package core.di

import filter2.FilterSelectionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.PrefsColorLookup

internal val ApiRepositoryDefinition: Scope.(ParametersHolder) -> FilterSelectionRepositoryImpl =
    {
        FilterSelectionRepositoryImpl(
            PrefsColorLookup(get(), get()),
            get()
        )
    }
