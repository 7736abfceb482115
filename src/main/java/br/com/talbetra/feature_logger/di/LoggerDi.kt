/*
 * Koin module that registers one shared instance of each validator and binds LoggerWrap to
 * HandlerLogger. Both validators match the constructor parameters of
 * CrashlyticsReportingTimberImpl, but that tree and its identifier are not declared here.
 */
package br.com.talbetra.feature_logger.di

import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_logger.usecase.ValidateArgsUsecase
import br.com.talbetra.feature_logger.usecase.ValidateArgsUsecaseImpl
import br.com.talbetra.feature_logger.usecase.ValidateLogTypeUsecase
import br.com.talbetra.feature_logger.usecase.ValidateLogTypeUsecaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val loggerModule: Module = module {
    single<ValidateLogTypeUsecase> { ValidateLogTypeUsecaseImpl() }
    single<ValidateArgsUsecase> { ValidateArgsUsecaseImpl() }
    // HandlerLogger is referenced without a constructor call, so every resolve returns that same
    // object.
    single<LoggerWrap> { HandlerLogger }
}
