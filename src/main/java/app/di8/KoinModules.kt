/*
 * Registers the config feature's objects with Koin. The presenter is a factory that is built fresh
 * on each lookup with the caller's view, and everything else is a single shared instance. Koin
 * resolves definitions lazily by type, so the order of declarations here does not matter, and each
 * get() is matched against every loaded module. The three androidContext() bindings need Koin to
 * have been started with an Android context.
 */
package app.di8

import app.config.data.ConfigRepositoryImpl
import app.config2.ConfigPresenter
import app.config2.ConfigPresenterImpl
import app.config2.ConfigView
import app.storeconfig.RemoteStoreConfigSource
import app.storeconfig.RetrofitStoreConfigSource
import app.storeconfig.StoreConfigRepository
import app.storeconfig.StoreConfigSource
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import talbetra.com.napps.config.repository.ConfigRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import storeconfig.AppsFlyerInitializer
import storeconfig.AppsFlyerInitializerImpl
import storeconfig.ConfigWithColorsProvider
import storeconfig.ConfigWithColorsSource
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCaseImpl
import storeconfig.ShortcutRefresher
import storeconfig.ShortcutRefresherImpl
import storeconfig.StoreConfigApplier
import storeconfig.StyleAndBroadcastStoreConfigApplier

object KoinModules {

    val configModule: Module = module {
        // Callers must supply the ConfigView, for example with parametersOf(view). The four use
        // cases are looked up by type when the presenter is built.
        factory<ConfigPresenter> { (view: ConfigView) ->
            ConfigPresenterImpl(
                view = view,
                updateLocalStoreConfigUseCase = get(),
                notifyStoreConfigUpdatedUseCase = get(),
                verifyInitAppsflyerUseCase = get(),
                verifyInitShortCutUseCase = get(),
            )
        }

        // The ConfigRepository it receives is the single declared at the bottom of this module, so
        // both share one instance.
        single<ConfigWithColorsSource> {
            ConfigWithColorsProvider(configRepository = get())
        }

        single<StoreConfigApplier> {
            // androidContext() fails at resolution time if Koin was started without one.
            StyleAndBroadcastStoreConfigApplier(context = androidContext())
        }

        single<AppsFlyerInitializer> {
            AppsFlyerInitializerImpl(context = androidContext())
        }

        single<ShortcutRefresher> {
            ShortcutRefresherImpl(context = androidContext())
        }

        single<GetLocalStoreConfigUseCase> {
            GetLocalStoreConfigUseCaseImpl()
        }

        // The context comes from get() rather than androidContext(), so it resolves through
        // whatever Context binding the container holds.
        single<StoreConfigSource> {
            StoreConfigRepository(
                context = get(),
                prefs = get(),
                gson = get()
            )
        }

        single<RemoteStoreConfigSource> {
            RetrofitStoreConfigSource(services = get())
        }

        // Both data sources are resolved from the constructor's parameter types.
        single<ConfigRepository> {
            ConfigRepositoryImpl(
                remoteDataSource = get(),
                localDataSource = get(),
            )
        }
    }
}
