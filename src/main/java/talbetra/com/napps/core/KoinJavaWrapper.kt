/*
 * Builds the app's Koin dependency graph. The private modules here bind app-wide singletons and
 * factories, mostly by interface type, and startKoin loads them together with many feature modules
 * and mainModuleList under the application context. restartKoin stops the global context and runs
 * startKoin again, so every single is created anew on its next lookup. The two loadKoinTo
 * functions add modules that wrap instances made outside Koin. They expect Koin to be started
 * already, and they must be called again after a restart, because startKoin's list does not
 * include them.
 */
package talbetra.com.napps.core

import android.content.Context
import android.content.SharedPreferences
import br.com.talbetra.core.date.DateRepository
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.user.UserRepository
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import talbetra.com.napps.localdatasource.time.TimeRepository
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.freedom.Services
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.user.domain.GetIdentifierUserUseCase
import androidx.room.Room
import obretia.badgeModule
import app.di.service.serviceModule
import app.tooltip.di.tooltipModule
import app.util.AndroidVersionHelperImpl
import app.util.AppImageUtils
import app.util.NoOpKpiRepository
import br.com.talbetra.analytics.di.analyticsDiModule
import br.com.talbetra.banner.presentations.di.sellerPageBannerModule
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.di.mainModuleList
import br.com.talbetra.feature_logger.di.loggerModule
import br.com.talbetra.feature_payment_promo.di.paymentPromoDi
import br.com.talbetra.feature_report_review.di.sendReportReviewDi
import br.com.talbetra.messagecenter.di.messageCenterDi
import br.com.talbetra.otpauthentication.di.otpAuthenticationModule
import br.com.talbetra.postalcode.di.postalCodeDi
import br.com.talbetra.bravovel.di.bravoVelModule
import br.com.talbetra.productlist.di.productsModule
import br.com.talbetra.questionsanswers.ask.di.askQuestionDi
import br.com.talbetra.questionsanswers.di.questionsAnswersModule
import br.com.talbetra.remoteconfig.remoteConfigModule
import br.com.talbetra.security.di.securityModule
import br.com.talbetra.sellerpage.di.sellePageModule
import br.com.talbetra.sellerpage.di.sellerHeaderModule
import br.com.talbetra.skucoupon.di.skuCouponModule
import br.com.talbetra.uicomponents.attributeselector.di.attributeSelectorDi
import br.com.talbetra.uicomponents.productprice.di.productPriceDi
import br.com.talbetra.virtualdressingroom.di.virtualDressingRoomModule
import br.com.talbetra.wishlist.di.wishlistModule
import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import talbetra.com.napps.core.analytics.di.analyticsModule
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.model.config.ToggleRepositoryImpl
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.utils.AndroidVersionHelper
import talbetra.com.napps.utils.ImageUtils
import talbetra.com.napps.utils.KpiRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.logger.Level
import org.koin.dsl.module
import app.analytics.AnalyticsParametersDataStore
import obmevo.HelpActions
import obmevo.HelpNavigator
import obmevo.WelcomeActions
import obmevo.WelcomePresenter
import obmevo.WelcomeView
import onsite.OnSitePresenter
import onsite.OnSitePresenterImpl
import onsite.OnSiteView
import personalization.domain.PersonalizationFilter
import personalization.domain.PersonalizationFilterImpl
import pridato.CheckoutNordaLiaTracking
import pridato.PridaTo
import talbetra.com.napps.localdatasource.analyticsparameter.AnalyticsParametersLocalDataSource

/**
 * A single is created lazily on its first lookup and then kept for the life of the Koin context. A
 * factory builds a new object on every lookup. Each get() resolves its argument by the parameter's
 * type from any loaded module, so a missing binding fails only when the definition is first
 * created.
 */
private val appModule = module {
    single { Prefs_(get()) }
    single { common.RmaCancelTracker() }
    single<ImageUtils> { AppImageUtils.getInstance(get()) }
    single<ToggleRepository> { ToggleRepositoryImpl(get()) }
    single<KpiRepository> { NoOpKpiRepository() }
    single<AndroidVersionHelper> { AndroidVersionHelperImpl() }
    // Each definition is registered under the explicit type argument, so callers must ask for that
    // exact type; asking for the implementing class will not find it.
    single<SharedPreferences>(definition = SharedPreferencesDefinition)
    single<ServicesRetrofit>(definition = ServicesRetrofitSingleDefinition)
    single<Repository>(definition = RepositoryDefinition)
    single<SchedulerStrategies>(definition = SchedulerStrategiesDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    single<DateRepository>(definition = DateRepositoryDefinition)
    single<RestClient>(definition = RestClientDefinition)
    single<TimeRepository>(definition = TimeRepositoryDefinition)
    single<Gson>(definition = GsonDefinition)
    single<GetIdentifierUserUseCase>(definition = GetIdentifierUserUseCaseDefinition)
    single<Services>(definition = ServicesDefinition)
    single<FirebasePerformance>(definition = FirebasePerformanceDefinition)
    // Screens and presenters that ask for these by their interfaces.
    factory<HelpActions> { HelpNavigator() }
    // The view is not in the graph. Callers must pass it as the first injection parameter
    // (parametersOf(view)), and the lambda's destructuring takes it from there. The other
    // constructor argument comes from the graph.
    factory<WelcomeActions> { (view: WelcomeView) -> WelcomePresenter(get(), view) }
    factory<PridaTo> { CheckoutNordaLiaTracking(get(), get(), get()) }
    factory<PersonalizationFilter> { PersonalizationFilterImpl(get()) }
    // Unlike the factories around it, this is a single, so every consumer shares one
    // AnalyticsParametersDataStore.
    single<AnalyticsParametersLocalDataSource> { AnalyticsParametersDataStore(get(), get()) }
    // Besides the caller-supplied view, this needs ten more dependencies from the graph. If any
    // one is unbound, building the presenter throws.
    factory<OnSitePresenter> { (view: OnSiteView) ->
        OnSitePresenterImpl(get(), view, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

/**
 * This binding differs from the imported wishlistModule only by letter case. Both are loaded in
 * startKoin's list.
 */
private val wishListModule = module(moduleDeclaration = WishListModule)

private val appDatabaseModule = module {
    // Koin runs this block at most once per context. The static AppDatabase.instance check goes
    // further: after restartKoin, the new context gets back the same database object instead of
    // opening a second one.
    single {
        // This resolves to the application registered by androidContext in startKoin.
        val context: Context = get()
        // The database instance is shared through AppDatabase and built only once
        if (AppDatabase.instance == null) {
            val builder = Room
                .databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "app_database.db"
                )
            // When no migration path exists between the stored and current schema versions, Room
            // drops and recreates the tables, so stored rows are lost rather than the app failing
            // to open.
            builder.fallbackToDestructiveMigration()
            AppDatabase.instance = builder.build()
        }
        // This is non-null at this point, because the branch above assigns it whenever it was
        // missing.
        AppDatabase.instance!!
    }
}

private val productListModule = module(moduleDeclaration = ProductListModule)

/**
 * This wraps an instance created outside Koin as a single, so injection sites receive this exact
 * object. loadKoinModules adds it to the running global context.
 */
fun loadKoinToAnalyticsManager(analyticsManager: AnalyticsManager) {
    loadKoinModules(
        module {
            single<AnalyticsManager> { analyticsManager }
        }
    )
}

/**
 * Same pattern as loadKoinToAnalyticsManager, for the message inbox manager.
 */
fun loadKoinToMessageCenter(inboxMessageManager: InboxMessageManager) {
    loadKoinModules(module {
        single<InboxMessageManager> { inboxMessageManager }
    })
}

/**
 * stopKoin closes the global context and drops all cached singles. State held in statics, such as
 * AppDatabase.instance, survives the restart.
 */
fun restartKoin() {
    GlobalContext.stopKoin()

    val application = CustomApplication.getInstance()

    startKoin(application)
}

/**
 * Koin's global startKoin throws if a context is already running, so a second start must go
 * through restartKoin.
 */
fun startKoin(customApplication: CustomApplication) {
    org.koin.core.context.startKoin {
        // Koin 3.1 times module loading above ERROR level with a kotlin.time class that Kotlin 1.9 changed.
        androidLogger(Level.ERROR)
        // This registers the application as the Context binding that definitions such as
        // appDatabaseModule resolve with get().
        androidContext(customApplication)
        // All modules load into one context. If two modules bind the same type, the later one
        // replaces the earlier binding under Koin's default override behaviour, so list order
        // matters. mainModuleList is appended last.
        modules(
            listOf(
                appModule,
                wishlistModule,
                analyticsModule,
                app.koin.modules.AppModule.appModule,
                remoteConfigModule,
                shipping.di.ShippingModules.repositoryModule,
                shipping.di.ShippingModules.useCaseModule,
                productlist.di.productListModule,
                wishListModule,
                appDatabaseModule,
                productListModule,
                app.modules.module,
                br.com.talbetra.upsell.di.upSellDi,
                app.di7.aldaVo,
                br.com.talbetra.banner.di.BannerModule,
                app.di.preferences.BravoVelModules.module,
                br.com.talbetra.cluster.di.clusterModule,
                app.di2.KoinModules.module,
                virtualDressingRoomModule,
                skuCouponModule,
                di.views.DiModule.appModule,
                app.di5.BannerDiModule.module,
                core.di.coreModule,
                app.di3.DiModules.appModule,
                app.di.dordeTroModule,
                postalCodeDi,
                app.koin3.ModuleDeclarations.module,
                zenriza.FreedomModule.module,
                app.di.modules2.LoginPostalCodeModule.module,
                torranix.di.FeaturedCategoriesModule.module,
                app.seller.SellerModule.module,
                sellePageModule,
                sellerPageBannerModule,
                sellerpage.sellerPageModule,
                productsModule,
                sellerHeaderModule,
                analyticsDiModule,
                br.com.talbetra.login.di.loginModule,
                app.home.di.HomeModules.module,
                di.search.SearchModule.searchModule,
                app.di10.AppModules.appModule,

                securityModule,
                bravoVelModule,
                app.di12.appModule,

                app.di.modules.DataModules.dataModule,
                app.di11.AppModules.module,

                br.com.talbetra.weltalor.di.weltaLorModule,
                talbetra.com.napps.recommendation.RECOMMENDATION_MODULE,
                askQuestionDi,
                questionsAnswersModule,
                aldavo.AldaVo,
                br.com.talbetra.exchanges.di.exchangesModule,
                talbetra.com.napps.fbrma.di.rmaModule,
                talbetra.com.napps.myvouchers.vouchersModule,
                app.toggle.ToggleModuleDefinition.toggleModule,
                paymentPromoDi,
                loggerModule,
                tooltipModule,
                app.di6.AppModules.module,
                productPriceDi,
                br.com.talbetra.feature_pickup_store.di.pickupStoreDi,
                serviceModule,
                sendReportReviewDi,
                di2.AppModules.appModule,
                app.di.toggle.toggleModule,
                br.com.talbetra.ncard.di.nCardModuleDi,
                di.cartModule,
                br.com.talbetra.reviews.di.reviewModules,
                viewmodel.module,
                app.di.categories.FeaturedCategoriesModule.module,
                app.di9.presentationModule,
                otpAuthenticationModule,
                app.telneto.di.TelneToDiModule.module,
                app.di8.KoinModules.configModule,
                app.di.offerOnSite.offerOnSiteModule,
                personalization.di.PersonalizationModule.personalizationModule,
                talbetra.com.napps.checkout.di.checkoutModule,
                quiz.QuizModule.quizModule,
                app.deeplink2.NavigationModule,
                messageCenterDi,
                badgeModule,
                review.di.ReviewModule.reviewModule,
                app.di.showcase.showcaseModule,
                attributeSelectorDi,
                di3.DiModule.module
            ) + mainModuleList
        )
    }
}
