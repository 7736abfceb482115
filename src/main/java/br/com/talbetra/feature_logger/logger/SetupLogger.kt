/*
 * Plants one Crashlytics-reporting Timber tree, built from two Koin-injected validation use cases
 * and an identifier supplied by the caller.
 */
package br.com.talbetra.feature_logger.logger

import br.com.talbetra.feature_logger.crashlytics.CrashlyticsReportingTimberImpl
import br.com.talbetra.feature_logger.usecase.ValidateArgsUsecase
import br.com.talbetra.feature_logger.usecase.ValidateLogTypeUsecase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

object SetupLogger : KoinComponent {

    /**
     * Both use cases are resolved lazily on first access, so Koin must be started before
     * initLogger runs; SetupLogger itself is passed as the injection parameter.
     */
    private val validateLogType by inject<ValidateLogTypeUsecase> {
        parametersOf(SetupLogger)
    }

    private val validateArgs by inject<ValidateArgsUsecase> {
        parametersOf(SetupLogger)
    }

    /**
     * Each call plants another tree next to any already planted.
     */
    fun initLogger(identifier: String) {
        Timber.plant(
            CrashlyticsReportingTimberImpl(
                validateLogType,
                validateArgs,
                identifier
            )
        )
    }
}
