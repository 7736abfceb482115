/*
 * Registers the OTP authentication feature with Koin as a chain: the use case depends on the
 * repository, the repository on the remote data source, and the data source on the Retrofit
 * service. These three are shared singletons. Each presenter is built fresh on every request and
 * receives its view at runtime.
 */
package br.com.talbetra.otpauthentication.di

import br.com.talbetra.otpauthentication.datasource.OTPAuthenticationRemoteDataSource
import br.com.talbetra.otpauthentication.datasource.OTPAuthenticationRemoteDataSourceImpl
import br.com.talbetra.otpauthentication.presenter.OTPAuthenticationCodePresenter
import br.com.talbetra.otpauthentication.presenter.OTPAuthenticationPresenter
import br.com.talbetra.otpauthentication.repository.OTPAuthenticationRepository
import br.com.talbetra.otpauthentication.repository.OTPAuthenticationRepositoryImpl
import br.com.talbetra.otpauthentication.usecase.GenerateOTPCodeUseCase
import br.com.talbetra.otpauthentication.usecase.GenerateOTPCodeUseCaseImpl
import br.com.talbetra.otpauthentication.view.OTPAuthenticationCodeContract
import br.com.talbetra.otpauthentication.view.OTPAuthenticationContract
import org.koin.dsl.module

val otpAuthenticationModule = module {

    // Each get() is resolved by the declared interface type, so the order of declarations within
    // the module does not matter.
    single<GenerateOTPCodeUseCase> { GenerateOTPCodeUseCaseImpl(repository = get()) }

    single<OTPAuthenticationRepository> { OTPAuthenticationRepositoryImpl(otpAuthenticationRemoteDataSource = get()) }

    single<OTPAuthenticationRemoteDataSource> { OTPAuthenticationRemoteDataSourceImpl(service = get()) }

    // Callers must pass the view through parametersOf when resolving; otherwise destructuring the
    // parameter fails at resolution time.
    factory<OTPAuthenticationContract.Presenter> { (view: OTPAuthenticationContract.View) ->
        OTPAuthenticationPresenter(view = view, generateOTPCodeUseCase = get())
    }

    // Unlike the other presenter, this one takes no use case and depends only on the supplied
    // view.
    factory<OTPAuthenticationCodeContract.Presenter> { (view: OTPAuthenticationCodeContract.View) ->
        OTPAuthenticationCodePresenter(view = view)
    }
}
