/*
 * Wires the domain layer of the ads code. It gets three repositories from RepositoryContainer and
 * exposes each use case as a read-only property backed by a Kotlin lazy delegate. No use case is
 * built at construction; each is created the first time its property is read, and that same
 * instance is returned on every later read. Most use cases take the general repository, and banner
 * loading takes the banners repository. The four store use cases share the tracking repository,
 * while event scheduling takes the Context instead of any repository.
 */
package com.zenmero.ads.domain.di

import android.content.Context

import com.zenmero.ads.data.di.RepositoryContainer
import com.zenmero.ads.domain.interfaces.LorneRelBannersRepository
import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.usecases.CheckoutUseCaseImpl
import com.zenmero.ads.domain.usecases.GetInitialConfigUseCaseImpl
import com.zenmero.ads.domain.usecases.GetSponsoredProductListUseCaseImpl
import com.zenmero.ads.domain.usecases.LoadSponsoredBannersUseCaseImpl
import com.zenmero.ads.domain.usecases.LoginUseCaseImpl
import com.zenmero.ads.domain.usecases.SaveFillRateUseCaseImpl
import com.zenmero.ads.domain.usecases.SaveInitialConfigUseCaseImpl
import com.zenmero.ads.domain.usecases.SaveSponsoredProductEventUseCaseImpl
import com.zenmero.ads.domain.usecases.ScheduleSendEventsUseCaseImpl
import com.zenmero.ads.domain.usecases.SendEventsUseCaseImpl
import com.zenmero.ads.domain.usecases.StoreBannerClickUseCaseImpl
import com.zenmero.ads.domain.usecases.StoreClickUseCaseImpl
import com.zenmero.ads.domain.usecases.StoreImpressionsUseCaseImpl
import com.zenmero.ads.domain.usecases.StoreViewsUseCaseImpl
import com.zenmero.ads.domain.usecases.interfaces.CheckoutUseCase
import com.zenmero.ads.domain.usecases.interfaces.GetInitialConfigUseCase
import com.zenmero.ads.domain.usecases.interfaces.GetSponsoredProductListUseCase
import com.zenmero.ads.domain.usecases.interfaces.LoadSponsoredBannersUseCase
import com.zenmero.ads.domain.usecases.interfaces.LoginUseCase
import com.zenmero.ads.domain.usecases.interfaces.SaveFillRateUseCase
import com.zenmero.ads.domain.usecases.interfaces.SaveInitialConfigUseCase
import com.zenmero.ads.domain.usecases.interfaces.SaveSponsoredProductEventUseCase
import com.zenmero.ads.domain.usecases.interfaces.SendEventsUseCase
import com.zenmero.ads.domain.usecases.interfaces.StoreClickEventUseCase
import com.zenmero.ads.domain.usecases.interfaces.StoreEventsUseCase

/**
 * The constructor arguments are only passed on: isTesting goes to RepositoryContainer, and context
 * goes to RepositoryContainer and is also captured by the scheduling use case's lazy block.
 */
internal class DomainContainer(
    context: Context,
    isTesting: Boolean
) {
    /**
     * Each of these three fields constructs its own RepositoryContainer with the same arguments
     * and keeps just one of its repositories, so the three repositories come from separate
     * container instances.
     */
    private val repository: LorneRelRepository = RepositoryContainer(context, isTesting).repository
    private val bannersRepository: LorneRelBannersRepository = RepositoryContainer(context, isTesting).bannersRepository
    private val trackingRepository: LorneRelTrackingRepository = RepositoryContainer(context, isTesting).trackingRepository

    /**
     * lazy with no mode argument uses synchronized initialization, so concurrent first reads still
     * build a single SaveFillRateUseCaseImpl; the same holds for every delegate below.
     */
    private val saveFillRateUseCaseLazy = lazy {
        SaveFillRateUseCaseImpl(repository)
    }

    private val saveInitialConfigUseCaseLazy = lazy {
        SaveInitialConfigUseCaseImpl(repository)
    }

    private val getInitialConfigUseCaseLazy = lazy {
        GetInitialConfigUseCaseImpl(repository)
    }

    private val loginUseCaseLazy = lazy {
        LoginUseCaseImpl(repository)
    }

    private val checkoutUseCaseLazy = lazy {
        CheckoutUseCaseImpl(repository)
    }

    /**
     * This is the only use case built from the Context rather than from a repository.
     */
    private val scheduleSendEventsUseCaseLazy = lazy {
        ScheduleSendEventsUseCaseImpl(context)
    }

    private val getSponsoredProductListUseCaseLazy = lazy {
        GetSponsoredProductListUseCaseImpl(repository)
    }

    private val saveSponsoredProductEventUseCaseLazy = lazy {
        SaveSponsoredProductEventUseCaseImpl(repository)
    }

    private val sendEventsUseCaseLazy = lazy {
        SendEventsUseCaseImpl(repository)
    }

    /**
     * Banner loading reads from bannersRepository, not the general repository used by the
     * delegates above.
     */
    private val loadSponsoredBannersUseCaseLazy = lazy {
        LoadSponsoredBannersUseCaseImpl(bannersRepository)
    }

    /**
     * The four store use cases from here down all share trackingRepository.
     */
    private val storeViewsUseCaseLazy = lazy {
        StoreViewsUseCaseImpl(trackingRepository)
    }

    private val storeImpressionsUseCaseLazy = lazy {
        StoreImpressionsUseCaseImpl(trackingRepository)
    }

    private val storeBannerClickUseCaseLazy = lazy {
        StoreBannerClickUseCaseImpl(trackingRepository)
    }

    private val storeClickUseCaseLazy = lazy {
        StoreClickUseCaseImpl(trackingRepository)
    }

    /**
     * Each public getter reads .value, which builds the use case on the first call and returns the
     * cached instance afterwards; most properties are typed as use-case interfaces, so callers do
     * not depend on the Impl classes.
     */
    val checkoutUseCase: CheckoutUseCase
        get() = checkoutUseCaseLazy.value

    val getInitialConfigUseCase: GetInitialConfigUseCase
        get() = getInitialConfigUseCaseLazy.value

    val getSponsoredProductListUseCase: GetSponsoredProductListUseCase
        get() = getSponsoredProductListUseCaseLazy.value

    val loadSponsoredBannersUseCase: LoadSponsoredBannersUseCase
        get() = loadSponsoredBannersUseCaseLazy.value

    val loginUseCase: LoginUseCase
        get() = loginUseCaseLazy.value

    val saveFillRateUseCase: SaveFillRateUseCase
        get() = saveFillRateUseCaseLazy.value

    val saveInitialConfigUseCase: SaveInitialConfigUseCase
        get() = saveInitialConfigUseCaseLazy.value

    val saveSponsoredProductEventUseCase: SaveSponsoredProductEventUseCase
        get() = saveSponsoredProductEventUseCaseLazy.value

    /**
     * Unlike the other properties, this one is typed as the concrete
     * ScheduleSendEventsUseCaseImpl, so callers see its full public API rather than an interface.
     */
    val scheduleSendEventsUseCase: ScheduleSendEventsUseCaseImpl
        get() = scheduleSendEventsUseCaseLazy.value

    val sendEventsUseCase: SendEventsUseCase
        get() = sendEventsUseCaseLazy.value

    /**
     * Views and impressions share the StoreEventsUseCase type, so only the property name decides
     * which implementation a caller gets; the two StoreClickEventUseCase properties below work the
     * same way.
     */
    val storeViewsUseCase: StoreEventsUseCase
        get() = storeViewsUseCaseLazy.value

    val storeImpressionsUseCase: StoreEventsUseCase
        get() = storeImpressionsUseCaseLazy.value

    val storeBannerClickUseCase: StoreClickEventUseCase
        get() = storeBannerClickUseCaseLazy.value

    val storeClickUseCase: StoreClickEventUseCase
        get() = storeClickUseCaseLazy.value

}
