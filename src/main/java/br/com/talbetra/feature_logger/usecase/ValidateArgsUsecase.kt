/*
 * Contract for checking whether a vararg argument list is acceptable.
 */
package br.com.talbetra.feature_logger.usecase

interface ValidateArgsUsecase {
    fun execute(vararg args: Any?): Boolean
}
