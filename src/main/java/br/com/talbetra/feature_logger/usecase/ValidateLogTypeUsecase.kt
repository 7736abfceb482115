/*
 * Contract for deciding whether an Android log priority level is allowed.
 */
package br.com.talbetra.feature_logger.usecase

interface ValidateLogTypeUsecase {
    fun execute(logType: Int): Boolean
}
