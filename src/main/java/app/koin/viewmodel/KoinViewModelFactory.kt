/*
 * Builds view models by asking a Koin scope for viewModelClass. When that class's first
 * constructor takes a SavedStateHandle, a handle created from the CreationExtras is supplied as an
 * injection parameter. It is appended to the caller's parameters through ParametersHolderAppender,
 * or passed alone through SavedStateParametersProvider. Only the extras-taking create works, and
 * the single-argument form always throws.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** A [ViewModelProvider.Factory] that obtains dependencies from a Koin [scope]. */
class KoinViewModelFactory(
    val viewModelClass: KClass<out ViewModel>,
    val scope: Scope,
    val qualifier: Qualifier?,
    val parametersProvider: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {

    /**
     * Only constructors[0] is checked, once per factory, and reflection returns constructors in no
     * guaranteed order.
     */
    val hasSavedStateHandle = viewModelClass.java.constructors[0].parameterTypes.any {
        it == SavedStateHandle::class.java
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parameters = if (hasSavedStateHandle) {
            val savedStateHandle = extras.createSavedStateHandle()
            // If a parametersProvider has been supplied then call it and chain the result, otherwise
            // just use the SavedStateHandle.
            parametersProvider?.let { ParametersHolderAppender(it, savedStateHandle) }
                ?: SavedStateParametersProvider(savedStateHandle)
        } else {
            // Without a SavedStateHandle parameter, the caller's provider, which may be null, goes
            // to Koin unchanged.
            parametersProvider
        }

        // modelClass is ignored here, and the instance comes from viewModelClass through an
        // unchecked cast.
        return scope.get(viewModelClass, qualifier, parameters) as T
    }

    /** Provides a [ParametersHolder] built from the saved state handle. */
    class SavedStateParametersProvider(val owner: SavedStateHandle) : () -> ParametersHolder {
        override fun invoke() = parametersOf(owner)
    }
}
