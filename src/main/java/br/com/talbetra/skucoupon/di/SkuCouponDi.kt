/*
 * Koin module that wires the coupon check chain: local data source, then repository, then the
 * presenter. The presenter also gets a validity use case built on a resolved dependency and runs
 * its work on the IO dispatcher.
 */
package br.com.talbetra.skucoupon.di

import br.com.talbetra.skucoupon.SkuCouponCheckContract
import br.com.talbetra.skucoupon.SkuCouponCheckPresenter
import br.com.talbetra.skucoupon.repository.SkuCouponRepository
import br.com.talbetra.skucoupon.repository.SkuCouponRepositoryImpl
import br.com.talbetra.skucoupon.usecase.SkuCouponIsValidImpl
import coupon.SkuCouponLocalDataSourceImpl
import kotlinx.coroutines.Dispatchers
import talbetra.com.napps.localdatasource.skucoupon.SkuCouponLocalDataSource
import org.koin.dsl.module

val skuCouponModule = module {

    // Factory scope builds a new instance on every injection, so no state is shared between
    // callers.
    factory<SkuCouponLocalDataSource> {
        SkuCouponLocalDataSourceImpl(get())
    }

    factory<SkuCouponRepository> {
        SkuCouponRepositoryImpl(get())
    }

    // The view is a lookup parameter, so callers must supply it with parametersOf(view) when
    // resolving the presenter.
    factory<SkuCouponCheckContract.Presenter> { (view: SkuCouponCheckContract.View) ->
        SkuCouponCheckPresenter(view, get(), SkuCouponIsValidImpl(get()), get(), Dispatchers.IO)
    }
}
