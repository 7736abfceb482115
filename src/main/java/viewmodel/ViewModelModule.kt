/*
 * Koin module that registers DordeTro pricing, repository, validation, cart storage and presenter
 * bindings. Each get() is filled from other definitions when an object is created. Only the
 * repository is one shared instance; every other binding is a factory that builds a new object on
 * each request.
 */
package viewmodel

import android.content.Context
import app.dordetro.DordeTroPresenter
import app.dordetro.DordeTroButtonView
import app.eltaria.DordeTroRepository
import app.eltaria.DordeTroRepositoryImpl
import cart.storage.CartSaver
import cart.storage.CartStorage
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.module.Module
import org.koin.dsl.module
import productlist.dordetro.AttributesCartUseCase
import productlist.dordetro.AttributesCartUseCaseImpl
import productlist.dordetro.DordeTroPriceProvider
import productlist.dordetro.DordeTroPriceUseCase
import productlist.dordetro.ProductSelectionValidator
import productlist.dordetro.SkuAttributesValidator

val module: Module = module {
    factory<DordeTroPriceProvider> { DordeTroPriceUseCase(get()) }

    single<DordeTroRepository> { DordeTroRepositoryImpl(get(), get()) }

    factory<ProductSelectionValidator> { SkuAttributesValidator() }

    // The view is not in the graph, so callers must pass it as a parameter. Fully qualified names
    // separate it from the same-named types in app.dordetro.
    factory { (view: app.dordetro.DordeTroView) -> app.dordetro.presentation.DordeTroPresenter(view, get(), get(), get(), get()) }

    // The !! makes this throw when the application's storeConfig is null, and get<Context>() needs
    // a registered Context.
    factory<CartSaver> { (CustomApplication.getInstance().storeConfig)!!.run { CartStorage(storeConfig = this, prefs = Prefs_(get<Context>()), gson = get()) } }

    factory<AttributesCartUseCase> { AttributesCartUseCaseImpl(get()) }

    // The unqualified name binds the app.dordetro presenter, which is a separate class from the
    // one above and so is a separate Koin definition.
    factory { (view: DordeTroButtonView) -> DordeTroPresenter(view, get(), get(), get(), get()) }

}
