/*
 * Declares the Koin wiring for the product list screen. Each time a presenter is requested, Koin
 * builds a new one from the caller's view and shared collaborators. The mapper, the free-shipping
 * use cases, the exception handler and the analytics sender are built once and then reused.
 * Because every `get` is resolved lazily, the order of definitions in the block does not matter.
 */
package br.com.talbetra.productlist.di

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.product.GetProductPriceBySellerUseCase
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.productlist.ProductsContract
import br.com.talbetra.productlist.ProductsPresenter
import br.com.talbetra.productlist.analytics.ProductAnalyticsSender
import br.com.talbetra.productlist.analytics.ProductAnalyticsSenderImpl
import br.com.talbetra.productlist.freeshipping.usecase.GetFreeShippingProductsUseCase
import br.com.talbetra.productlist.freeshipping.usecase.GetFreeShippingProductsUseCaseImpl
import br.com.talbetra.productlist.freeshipping.usecase.UpdateProductsFreeShippingUseCase
import br.com.talbetra.productlist.freeshipping.usecase.UpdateProductsFreeShippingUseCaseImpl
import br.com.talbetra.productlist.model.ProductModelMapper
import br.com.talbetra.productlist.model.ProductModelMapperImpl
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetProductLstUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import br.com.talbetra.productlist.usecase.HandleExceptionForProductListUseCase
import br.com.talbetra.productlist.usecase.HandleExceptionForProductListUseCaseImpl
import br.com.talbetra.productlist.usecase.ProductsForFreeShippingUseCase
import br.com.talbetra.productlist.usecase.ProductsForFreeShippingUseCaseImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import br.com.talbetra.user.UserRepository
import org.koin.dsl.module

/**
 * The module takes effect only after it is loaded into the Koin application. Every `get` below
 * must match a definition in some loaded module, or Koin throws when that instance is first
 * requested.
 */
val productsModule = module {
    // Uses `factory` with a destructured parameter, so each request needs the view passed in, e.g.
    // via `parametersOf(view)`. Each request then yields a fresh presenter bound to that view.
    factory<ProductsContract.Presenter> { (view: ProductsContract.View) ->
        ProductsPresenter(
            view = view,
            userRepository = get<UserRepository>(),
            toggleRepository = get<ToggleRepository>(),
            getProductsUseCase = get<GetProductLstUseCase>(),
            getFreeShippingProductsUseCase = get<GetFreeShippingProductsUseCase>(),
            updateProductsFreeShippingUseCase = get<UpdateProductsFreeShippingUseCase>(),
            handleExceptionForProductListUseCase = get<HandleExceptionForProductListUseCase>(),
            productsForFreeShippingUseCase = get<ProductsForFreeShippingUseCase>(),
            productModelMapper = get<ProductModelMapper>(),
            getPaymentPromoTypeUseCase = get<GetPaymentPromoTypeUseCase>(),
            getProductPriceBySellerUseCase = get<GetProductPriceBySellerUseCase>(),
            getFirstValidStampForTypeUseCase = get<GetFirstValidStampForTypeUseCase>(),
            getStampConfigUseCase = get<GetStampConfigUseCase>(),
            schedulerStrategies = get<SchedulerStrategies>()
        )
    }

    // As a `single`, one mapper instance is created on first use and shared by every presenter.
    single<ProductModelMapper> {
        ProductModelMapperImpl(toggleRepository = get<ToggleRepository>())
    }

    // The free-shipping lookup receives the postal code repository that Koin resolves when this
    // singleton is first built.
    single<GetFreeShippingProductsUseCase> {
        GetFreeShippingProductsUseCaseImpl(postalCodeRepository = get<PostalCodeRepository>())
    }

    single<UpdateProductsFreeShippingUseCase> {
        UpdateProductsFreeShippingUseCaseImpl()
    }

    single<HandleExceptionForProductListUseCase> {
        HandleExceptionForProductListUseCaseImpl()
    }

    // Like the other singletons, this receives the same `UserRepository` resolution that the
    // presenter factory asks for.
    single<ProductsForFreeShippingUseCase> {
        ProductsForFreeShippingUseCaseImpl(
            userRepository = get<UserRepository>()
        )
    }

    single<ProductAnalyticsSender> {
        ProductAnalyticsSenderImpl()
    }
}
