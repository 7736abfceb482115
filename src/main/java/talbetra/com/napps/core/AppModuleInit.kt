/*
 * Declares the application's Koin module, binding interfaces to implementations as singletons. The
 * JvmName annotation makes Java callers see these top-level members under KoinJavaWrapperKt. Each
 * single block runs lazily the first time its type is requested, and the result is reused
 * afterwards. Because of this, declaration order does not matter even when one binding needs
 * another. Blocks that call androidContext() need the Android context to have been registered when
 * Koin started, or resolving them fails.
 */
@file:JvmName("KoinJavaWrapperKt")

package talbetra.com.napps.core

import android.content.SharedPreferences
import br.com.talbetra.core.date.DateRepository
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.user.UserRepository
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import talbetra.com.napps.localdatasource.time.TimeRepository
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.freedom.Services
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.user.domain.GetIdentifierUserUseCase
import talbetra.com.napps.utils.AndroidVersionHelper
import talbetra.com.napps.utils.ImageUtils
import talbetra.com.napps.utils.KpiRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

@Suppress("LongMethod")
val appModule = module {
  // Prefs_ and the default SharedPreferences below are registered separately, so each can be
  // resolved on its own.
  single { Prefs_(androidContext()) }

  single<SharedPreferences> {
    androidx.preference.PreferenceManager.getDefaultSharedPreferences(androidContext())
  }

  single { ServicesRetrofit() }
  single<Repository> { RepositoryImpl() }
  single<SchedulerStrategies> { DefaultSchedulerStrategies() }

  single<UserRepository> {
    // get() takes the wanted type from the constructor parameter and resolves it from this
    // container when the repository is first created.
    UserRepositoryImpl(get())
  }

  single<DateRepository> {
    DateRepositoryImpl(androidContext())
  }

  single { RestClient() }
  single<ImageUtils> { ImageUtilsImpl() }
  single<ToggleRepository> { ToggleRepositoryImpl() }
  single<AndroidVersionHelper> { AndroidVersionHelperImpl() }
  single<KpiRepository> { KpiRepositoryImpl() }
  single<TimeRepository> { TimeRepositoryImpl() }

  single { Gson() }
  single<GetIdentifierUserUseCase> { GetIdentifierUserUseCaseImpl() }
  single { Services() }
  single { FirebasePerformance.getInstance() }
}
