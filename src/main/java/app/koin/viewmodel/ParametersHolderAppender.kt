package app.koin.viewmodel

import androidx.lifecycle.b0_2
import org.koin.core.parameter.ParametersHolder

/**
 * Appends a value to a [ParametersHolder].
 *
 * @param provider Provides the initial [ParametersHolder]. The returned holder is modified.
 */
class ParametersHolderAppender(
    val provider: () -> ParametersHolder,
    val value: b0_2
) : () -> ParametersHolder {

    /**
     * Each invoke calls provider again, then adds value through a.add on the holder it returned.
     */
    override fun invoke(): ParametersHolder = provider().also {
        it.a.add(value)
    }

}
