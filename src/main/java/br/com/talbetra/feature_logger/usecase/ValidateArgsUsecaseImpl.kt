/*
 * Passes only when the first argument is a CustomLogger; later arguments are ignored.
 */
package br.com.talbetra.feature_logger.usecase

import br.com.talbetra.feature_logger.model.CustomLogger

class ValidateArgsUsecaseImpl : ValidateArgsUsecase {
    override fun execute(vararg args: Any?): Boolean {
        return args[0] is CustomLogger
    }
}
