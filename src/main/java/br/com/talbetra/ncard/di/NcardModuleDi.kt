/*
 * Wires the ncard feature into Koin. Validation, conversion and status use cases, the request
 * assembler and the full-form repository are registered as singletons. Each screen presenter is a
 * factory that takes its view as a runtime parameter and pulls its collaborators from the
 * container by interface type. A presenter can therefore be created only once this module, and any
 * module that supplies the dependencies it does not bind, is loaded.
 */
package br.com.talbetra.ncard.di

import br.com.talbetra.ncard.opensea.NCardFullFormContract
import br.com.talbetra.ncard.opensea.NcardFullFormPresenter
import br.com.talbetra.ncard.opensea.address.NcardFormAddressContract
import br.com.talbetra.ncard.opensea.address.NcardFormAddressPresenter
import br.com.talbetra.ncard.opensea.confirmation.NcardFormConfirmationContract
import br.com.talbetra.ncard.opensea.confirmation.NcardFormConfirmationPresenter
import br.com.talbetra.ncard.opensea.landingpage.NcardLandingpageContract
import br.com.talbetra.ncard.opensea.landingpage.NcardLandingpagePresenter
import br.com.talbetra.ncard.opensea.personal.NcardFormPersonalContract
import br.com.talbetra.ncard.opensea.personal.NcardFormPersonalPresenter
import br.com.talbetra.ncard.opensea.profession.NcardFormProfessionContract
import br.com.talbetra.ncard.opensea.profession.NcardFormProfessionPresenter
import br.com.talbetra.ncard.repository.FullFormRequestAssembler
import br.com.talbetra.ncard.repository.FullFormRequestAssemblerImpl
import br.com.talbetra.ncard.repository.NcardFullFormRepository
import br.com.talbetra.ncard.repository.NcardFullFormRepositoryImpl
import br.com.talbetra.ncard.repository.NcardLandingpageRepository
import br.com.talbetra.ncard.repository.NcardLandingpageRepositoryImpl
import br.com.talbetra.ncard.usecase.ConvertMonthlyIncomeUseCase
import br.com.talbetra.ncard.usecase.ConvertMonthlyIncomeUseCaseImpl
import br.com.talbetra.ncard.usecase.GetNcardConfirmationDataUseCase
import br.com.talbetra.ncard.usecase.GetNcardConfirmationDataUseCaseImpl
import br.com.talbetra.ncard.usecase.NcardStatusUseCase
import br.com.talbetra.ncard.usecase.NcardStatusUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateAddressNumberUseCase
import br.com.talbetra.ncard.usecase.ValidateAddressNumberUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateBirthCityUseCase
import br.com.talbetra.ncard.usecase.ValidateBirthCityUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateCellphoneUseCase
import br.com.talbetra.ncard.usecase.ValidateCellphoneUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateCityUseCase
import br.com.talbetra.ncard.usecase.ValidateCityUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateComplementUseCase
import br.com.talbetra.ncard.usecase.ValidateComplementUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateCpfUseCase
import br.com.talbetra.ncard.usecase.ValidateCpfUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateDistrictUseCase
import br.com.talbetra.ncard.usecase.ValidateDistrictUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateEmailUseCase
import br.com.talbetra.ncard.usecase.ValidateEmailUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateMonthlyIncomeUseCase
import br.com.talbetra.ncard.usecase.ValidateMonthlyIncomeUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateNameUseCase
import br.com.talbetra.ncard.usecase.ValidateNameUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateNcardFormDataUseCase
import br.com.talbetra.ncard.usecase.ValidateNcardFormDataUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidatePostalCodeUseCase
import br.com.talbetra.ncard.usecase.ValidatePostalCodeUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateRgUseCase
import br.com.talbetra.ncard.usecase.ValidateRgUseCaseImpl
import br.com.talbetra.ncard.usecase.ValidateStreetNameUseCase
import br.com.talbetra.ncard.usecase.ValidateStreetNameUseCaseImpl
import org.koin.dsl.module

/**
 * Each `single` builds its instance the first time it is requested and hands that same instance to
 * every later request. Each `factory` builds a new instance on every request.
 */
val nCardModuleDi = module {

    // The validators take no constructor arguments. One shared instance of each serves every
    // presenter that asks for it; for example, the personal, address and profession presenters all
    // receive the same ValidateNcardFormDataUseCase.
    single<ValidateCpfUseCase> { ValidateCpfUseCaseImpl() }
    single<ValidateNameUseCase> { ValidateNameUseCaseImpl() }
    single<ValidateEmailUseCase> { ValidateEmailUseCaseImpl() }
    single<ValidateCellphoneUseCase> { ValidateCellphoneUseCaseImpl() }
    single<ValidateRgUseCase> { ValidateRgUseCaseImpl() }
    single<ValidateBirthCityUseCase> { ValidateBirthCityUseCaseImpl() }
    single<ValidateNcardFormDataUseCase> { ValidateNcardFormDataUseCaseImpl() }
    single<ValidatePostalCodeUseCase> { ValidatePostalCodeUseCaseImpl() }
    single<ValidateStreetNameUseCase> { ValidateStreetNameUseCaseImpl() }
    single<ValidateAddressNumberUseCase> { ValidateAddressNumberUseCaseImpl() }
    single<ValidateComplementUseCase> { ValidateComplementUseCaseImpl() }
    single<ValidateDistrictUseCase> { ValidateDistrictUseCaseImpl() }
    single<ValidateCityUseCase> { ValidateCityUseCaseImpl() }
    single<ValidateMonthlyIncomeUseCase> { ValidateMonthlyIncomeUseCaseImpl() }
    single<ConvertMonthlyIncomeUseCase> { ConvertMonthlyIncomeUseCaseImpl() }
    single<GetNcardConfirmationDataUseCase> {
        // Koin resolves this `get()` from the declared type of the constructor parameter, so that
        // type must be bound in some loaded module or creation fails on first request.
        GetNcardConfirmationDataUseCaseImpl(get())
    }
    single<NcardStatusUseCase> { NcardStatusUseCaseImpl() }

    // Being a single, the assembler and everything it was built with stay alive for as long as the
    // Koin context does.
    single<FullFormRequestAssembler> { FullFormRequestAssemblerImpl(get()) }

    // Like the assembler, this repository is a singleton, so every full-form presenter created
    // below shares one instance.
    single<NcardFullFormRepository> { NcardFullFormRepositoryImpl(get()) }

    // The destructured `(view: ...)` means the caller must pass the view through `parametersOf`
    // when injecting. Without that parameter, resolution fails. The named arguments tie each
    // `get()` to its constructor parameter by name, so their order here does not matter.
    factory<NcardFormPersonalContract.Presenter> { (view: NcardFormPersonalContract.View) ->
        NcardFormPersonalPresenter(
            view = view,
            validateCpfUseCase = get(),
            validateNameUseCase = get(),
            validateEmailUseCase = get(),
            validateCellphoneUseCase = get(),
            validateRgUseCase = get(),
            validateBirthCityUseCase = get(),
            validateNcardFormDataUseCase = get()
        )
    }

    // Resolution works the same way as for the personal presenter. The
    // `validateNcardFormDataUseCase` injected here is the same singleton the personal and
    // profession presenters receive.
    factory<NcardFormAddressContract.Presenter> { (view: NcardFormAddressContract.View) ->
        NcardFormAddressPresenter(
            view = view,
            validatePostalCodeUseCase = get(),
            validateStreetNameUseCase = get(),
            validateAddressNumberUseCase = get(),
            validateComplementUseCase = get(),
            validateDistrictUseCase = get(),
            validateCityUseCase = get(),
            validateNcardFormDataUseCase = get()
        )
    }

    // Only the form-data and monthly-income validators are injected; the income conversion use
    // case bound above is not passed to this presenter.
    factory<NcardFormProfessionContract.Presenter> { (view: NcardFormProfessionContract.View) ->
        NcardFormProfessionPresenter(
            view = view,
            validateNcardFormDataUseCase = get(),
            validateMonthlyIncomeUseCase = get()
        )
    }

    // The confirmation data use case is a singleton, so each new confirmation presenter reuses the
    // same instance.
    factory<NcardFormConfirmationContract.Presenter> { (view: NcardFormConfirmationContract.View) ->
        NcardFormConfirmationPresenter(
            view = view,
            getNcardConfirmationDataUseCase = get()
        )
    }

    // `schedulerStrategies` has no binding in this module, so another loaded module must provide it or this
    // presenter cannot be created.
    factory<NCardFullFormContract.Presenter> { (view: NCardFullFormContract.View) ->
        NcardFullFormPresenter(
            view = view,
            fullFormRequestAssembler = get(),
            repository = get(),
            schedulerStrategies = get()
        )
    }

    // This repository is a factory, unlike the full-form repository, so each landing page
    // presenter gets its own instance. Its `get()` is resolved from the constructor parameter
    // type.
    factory<NcardLandingpageRepository> { NcardLandingpageRepositoryImpl(get()) }

    // `nCardStatusUseCase` is the shared singleton bound above, and `repository` is resolved to a
    // fresh NcardLandingpageRepositoryImpl on every creation.
    factory<NcardLandingpageContract.Presenter> { (view: NcardLandingpageContract.View) ->
        NcardLandingpagePresenter(
            view = view,
            nCardStatusUseCase = get(),
            repository = get()
        )
    }

    // The types are named with their full `ncard` package path instead of imports. The two
    // positional `get()` calls are each resolved from the type of the constructor parameter in
    // that position.
    factory<ncard.NCardPresenter> { (view: ncard.NCardView) ->
        ncard.NCardPresenterImpl(view, get(), get())
    }
}
