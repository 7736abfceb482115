/*
 * Holds one process-wide container that builds the domain layer and exposes its use cases to the
 * rest of the code. init must run before instance is read; it builds a DomainContainer from the
 * given Context and debug flag. Each use-case field is read from that DomainContainer once, during
 * construction. Later init calls do nothing until reset clears the instance, after which the next
 * init builds a fresh container.
 */
package com.zenmero.ads.di

import android.content.Context
import com.zenmero.ads.domain.di.DomainContainer
import com.zenmero.ads.domain.usecases.interfaces.ScheduleSendEventsUseCase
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
 * The private constructor leaves init as the only way to create a container, so isDebug is fixed
 * for that container's lifetime.
 */
class AppContainer private constructor(context: Context, val isDebug: Boolean) {

    private val domainContainer = DomainContainer(context, isDebug)

    /**
     * These fields are set in declaration order after domainContainer exists; moving any of them
     * above domainContainer would make it read a property that is not yet initialised.
     */
    val saveInitialConfigUseCase: SaveInitialConfigUseCase = domainContainer.saveInitialConfigUseCase
    val getInitialConfigUseCase: GetInitialConfigUseCase = domainContainer.getInitialConfigUseCase
    val loginUseCase: LoginUseCase = domainContainer.loginUseCase
    val checkoutUseCase: CheckoutUseCase = domainContainer.checkoutUseCase
    val saveFillRateUseCase: SaveFillRateUseCase = domainContainer.saveFillRateUseCase
    val sendEventsUseCase: SendEventsUseCase = domainContainer.sendEventsUseCase
    val scheduleSendEventsUseCase: ScheduleSendEventsUseCase = domainContainer.scheduleSendEventsUseCase
    val saveSponsoredProductEventUseCase: SaveSponsoredProductEventUseCase = domainContainer.saveSponsoredProductEventUseCase
    val getSponsoredProductListUseCase: GetSponsoredProductListUseCase = domainContainer.getSponsoredProductListUseCase
    val loadSponsoredBannersUseCase: LoadSponsoredBannersUseCase = domainContainer.loadSponsoredBannersUseCase
    /**
     * Views and impressions share the StoreEventsUseCase type, and banner clicks and plain clicks
     * share StoreClickEventUseCase, so only the field name tells callers which instance they get.
     */
    val storeViewsUseCase: StoreEventsUseCase = domainContainer.storeViewsUseCase
    val storeImpressionsUseCase: StoreEventsUseCase = domainContainer.storeImpressionsUseCase
    val storeBannerClickUseCase: StoreClickEventUseCase = domainContainer.storeBannerClickUseCase
    val storeClickUseCase: StoreClickEventUseCase = domainContainer.storeClickUseCase

    companion object {
        /**
         * Volatile makes a newly published instance visible to other threads, which the unlocked
         * null check in init and the instance getter both rely on.
         */
        @Volatile
        private var sharedInstance: AppContainer? = null

        /**
         * Throws IllegalStateException rather than returning null, both before init has run and
         * after reset.
         */
        val instance: AppContainer
            get() = sharedInstance
                ?: throw IllegalStateException("AppContainer not initialized! Call init() first.")

        // Double-checked locking so the container is created only once
        fun init(context: Context, isDebug: Boolean) {
            if (sharedInstance == null) {
                synchronized(this) {
                    // The outer check skips locking once a container exists; this inner check
                    // stops a thread that waited on the lock from building a second container.
                    if (sharedInstance == null) {
                        // The arguments of any later init are ignored; for example, init(ctx,
                        // true) followed by init(ctx, false) leaves isDebug true.
                        sharedInstance = AppContainer(context, isDebug)
                    }
                }
            }
        }

        fun initialized(): Boolean {
            return sharedInstance != null
        }

        /**
         * Only clears the shared reference; code that already fetched instance keeps pointing at
         * the old container.
         */
        fun reset() {
            sharedInstance = null
        }
    }
}
