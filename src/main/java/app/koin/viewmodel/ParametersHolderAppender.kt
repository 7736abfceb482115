package app.koin.viewmodel

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder

/**
 * Appends a value to a [ParametersHolder].
 *
 * @param provider Provides the initial [ParametersHolder]. The returned holder is modified.
 */
class ParametersHolderAppender(
    val provider: () -> ParametersHolder,
    val value: SavedStateHandle
) : () -> ParametersHolder {

    /**
     * Each invoke calls provider again, then adds value to the holder it returned.
     */
    override fun invoke(): ParametersHolder = provider().also {
        it.add(value)
    }

}
