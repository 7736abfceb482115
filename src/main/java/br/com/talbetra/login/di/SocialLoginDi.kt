/*
 * Registers the login feature's dependencies in a Koin module, with a factory for token decoding
 * and singletons for the rest. The login use case gets a cipher built from the repository's base
 * URL, which is read only when that singleton is first created.
 */
package br.com.talbetra.login.di

import br.com.talbetra.analytics.performance.FirebasePreferenceMonitor
import br.com.talbetra.analytics.performance.MetricMonitor
import br.com.talbetra.login.SocialLoginManagerImpl
import br.com.talbetra.login.SocialLoginManager
import br.com.talbetra.login.apple.DecodeTokenUseCaseImpl
import br.com.talbetra.login.apple.DecodeTokenUseCase
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCaseImpl
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase
import br.com.talbetra.login.auth.domain.MakeLoginUseCaseImpl
import br.com.talbetra.login.auth.domain.MakeLoginUseCase
import app.auth.crypto.PkceAuthenticationCipher
import com.google.firebase.perf.FirebasePerformance
import talbetra.com.napps.repository.Repository
import org.koin.dsl.module

val loginModule = module {
    single<SocialLoginManager> { SocialLoginManagerImpl() }
    // A factory gives a new instance on every injection.
    factory<DecodeTokenUseCase> { DecodeTokenUseCaseImpl() }

    single<MakeLoginUseCase> {

        val cipher = PkceAuthenticationCipher(
            BaseUrlHandle(get<Repository>()).resolve()
        )


        // The use case gets its own FirebasePreferenceMonitor rather than the MetricMonitor
        // singleton registered below, so the two are separate instances.
        MakeLoginUseCaseImpl(
            authenticator = cipher,
            repository = get<Repository>(),
            metrics = FirebasePreferenceMonitor(get<FirebasePerformance>())
        )
    }

    single<MakeLoginLorneRelUseCase> { MakeLoginLorneRelUseCaseImpl(repository = get<Repository>()) }

    single<MetricMonitor> { FirebasePreferenceMonitor(get<FirebasePerformance>()) }
}
