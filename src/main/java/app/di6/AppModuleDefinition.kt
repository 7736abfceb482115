/*
 * Registers the app's web-view, token and analytics bindings into a Koin module. Each bound
 * interface maps to a definition object that builds its implementation from a Scope, except the
 * two use cases built inline. Most bindings are single, so one shared instance is created on first
 * request; two are factory and are built anew for each request. Dependencies between bindings
 * resolve at lookup time, not in declaration order.
 */
package app.di6

import app.callback2.AffiliateHandler
import app.callback2.AnalyticsEventSource
import app.callback2.AppsFlyerEventSource
import app.callback2.ClockService
import app.callback2.FinishingPageUseCase
import app.callback2.ResponseProvider
import app.callback2.SalesForceEventStream
import app.callback2.ScreenViewTracker
import app.callback2.SessionHolder
import app.callback2.SuspendMessageHandler
import app.callback2.UpdateHeaderUseCase
import app.callback2.WebViewEventHandler
import app.callback2.WebViewMessageHandler
import app.callback2.WebViewRequestHandler
import app.config.AppConfig
import app.webview.analytics.FeatureFlags
import app.webview.messages.JsonErrorProvider
import app.webview2.TokenExpirationChecker
import app.webview2.TokenListener
import app.webview2.TokenProvider
import app.webview2.TokenRefresher
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object stand in for the Module.() -> Unit block
 * Koin expects, which is how AppModules passes it to module().
 */
object AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<JsonErrorProvider>(definition = SerializerDefinition)

        module.single<AppConfig>(definition = LocalDataDefinition)

        module.single<SuspendMessageHandler>(definition = CredentialsServiceDefinition)

        module.single<ObjectMapper>(definition = ObjectMapperDefinition)

        // TokenMessageHandler, bound here as TokenProvider, needs the TokenExpirationChecker and
        // TokenRefresher registered below; this works because Koin builds a single only when it is
        // first requested, after every definition in the module has been loaded.
        module.single<TokenProvider>(definition = PreferencesStoreDefinition)

        module.single<TokenExpirationChecker>(definition = DateServiceDefinition)

        module.single<TokenRefresher>(definition = ServicesApiDefinition)

        module.single<ScreenViewTracker>(definition = SimpleSingletonDefinition)

        module.single<AppsFlyerEventSource>(definition = DefaultSingletonDefinition)

        module.single<SalesForceEventStream>(definition = CoreServiceDefinition)

        module.single<AnalyticsEventSource>(definition = RemoteServiceDefinition)

        module.single<ClockService>(definition = FeatureServiceDefinition)

        module.single<AffiliateHandler>(definition = AffiliateDefinition)

        module.single<SessionHolder>(definition = UserDefinition)

        module.single<WebViewMessageHandler>(definition = SchedulersDefinition)

        // This is a factory, not a single: every injection of WebViewRequestHandler gets a fresh
        // instance, so nothing held by one is seen by another.
        module.factory<WebViewRequestHandler>(definition = AnalyticsParamsDefinition)

        module.single<ResponseProvider>(definition = MessageCountDefinition)
        // TokenListener is a factory too, so each consumer receives its own instance.
        module.factory<TokenListener>(definition = ParserDefinition)
        module.single<WebViewEventHandler>(definition = LoggerDefinition)
        module.single<FeatureFlags>(definition = BelvaRelDefinition)
        // The checkout web view's header and finishing-page streams (CheckoutWebViewFragment).
        module.single { UpdateHeaderUseCase() }
        module.single { FinishingPageUseCase() }
    }
}
