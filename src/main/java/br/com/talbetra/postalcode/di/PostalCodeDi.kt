/*
 * Koin module for the postal code feature: one shared validation use case, plus a new presenter on
 * each request, built around the View the caller passes in.
 */
package br.com.talbetra.postalcode.di

import br.com.talbetra.postalcode.PostalCodeContract
import br.com.talbetra.postalcode.PostalCodePresenter
import br.com.talbetra.postalcode.update.UpdatePostalCodeContract
import br.com.talbetra.postalcode.update.UpdatePostalCodePresenter
import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCase
import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCaseImpl
import org.koin.dsl.module

val postalCodeDi = module {
    single<ValidatePostalCodeUseCase> { ValidatePostalCodeUseCaseImpl() }

    factory<PostalCodeContract.Presenter> { (view: PostalCodeContract.View) ->
        PostalCodePresenter(view, get())
    }

    // Each get() resolves one constructor argument by type, and creation fails if any of those
    // types has no definition in a loaded module.
    factory<UpdatePostalCodeContract.Presenter> { (view: UpdatePostalCodeContract.View) ->
        UpdatePostalCodePresenter(view, get(), get(), get(), get(), get(), get(), get())
    }
}
