/*
 * Builds the use case that schedules refresh-session events and hands it the WorkManager instance
 * for the application's Android context rather than a repository.
 */
package br.com.talbetra.domain.di

import androidx.work.WorkManager
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCase
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCaseImpl

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() needs a context registered with Koin at startup, or it throws before
 * WorkManager is reached.
 */
internal val ScheduleSendRefreshSessionEventDefinition: (Scope, ParametersHolder) -> ScheduleSendRefreshSessionEventUseCase = { runTimeScope: Scope, _: ParametersHolder ->
    ScheduleSendRefreshSessionEventUseCaseImpl(WorkManager.getInstance(runTimeScope.androidContext()))
}
