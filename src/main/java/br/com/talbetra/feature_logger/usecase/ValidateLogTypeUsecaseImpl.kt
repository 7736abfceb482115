/*
 * Rejects only DEBUG and INFO priorities; VERBOSE, WARN, ERROR and others pass.
 */
package br.com.talbetra.feature_logger.usecase

import android.util.Log

class ValidateLogTypeUsecaseImpl : ValidateLogTypeUsecase {
    override fun execute(logType: Int): Boolean {
        return logType != Log.DEBUG && logType != Log.INFO
    }
}
