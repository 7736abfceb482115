/*
 * Registers this feature's Koin definitions: the repository, use cases and two presenters. Each is
 * a factory, so every injection builds a fresh instance, and the presenters get their use cases
 * from this same container.
 */
package br.com.talbetra.bravovel.di

import br.com.talbetra.preference_center.R
import br.com.talbetra.bravovel.BravoVelContract
import br.com.talbetra.bravovel.BravoVelPresenter
import br.com.talbetra.bravovel.BravoVelTutorialContract
import br.com.talbetra.bravovel.BravoVelTutorialPresenter
import br.com.talbetra.bravovel.data.BravoVelRepository
import br.com.talbetra.bravovel.data.BravoVelRepositoryImpl
import br.com.talbetra.bravovel.domain.IsPreferenceSetUseCase
import br.com.talbetra.bravovel.domain.IsPreferenceSetUseCaseImpl
import br.com.talbetra.bravovel.domain.BravoVelAllItemsUseCase
import br.com.talbetra.bravovel.domain.BravoVelAllItemsUseCaseImpl
import br.com.talbetra.bravovel.usecase.BravoVelTypeUseCase
import br.com.talbetra.bravovel.usecase.BravoVelTypeUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val bravoVelModule = module {
    // The cast registers the definition under the interface type, so get() for BravoVelRepository
    // resolves here; the other definitions follow the same pattern.
    factory { BravoVelRepositoryImpl(get()) as BravoVelRepository }

    factory { BravoVelAllItemsUseCaseImpl(get()) as BravoVelAllItemsUseCase }

    factory {
        // Reads the store id string resource, so androidContext must be set when Koin starts.
        IsPreferenceSetUseCaseImpl(
            androidContext().getString(R.string.storeId),
            get()
        ) as IsPreferenceSetUseCase
    }

    factory { BravoVelTypeUseCaseImpl() as BravoVelTypeUseCase }

    // The view is not in the container; callers pass it as an injection parameter when asking for
    // the presenter.
    factory { (view: BravoVelContract.View) ->
        BravoVelPresenter(
            view = view,
            fetchQuestionsUseCase = get(),
            isPreferenceSetUseCase = get(),
            schedule = get()
        ) as BravoVelContract.Presenter
    }

    factory { (view: BravoVelTutorialContract.View) ->
        BravoVelTutorialPresenter(
            view = view,
            useCase = get()
        ) as BravoVelTutorialContract.Presenter
    }
}
