/*
 * Runs the store-config refresh as a coroutine: it loads the config, applies it, refreshes
 * shortcuts on API 25 and up, then tells the view. The view callback runs on the scope's
 * dispatcher, which is Default unless another context is passed in. AppsFlyer start-up goes
 * straight to the initializer on the caller's thread. unbind cancels the shared job, which stops
 * any refresh still running.
 */
package app.config2

import android.content.Context
import android.os.Build
import br.com.talbetra.model.config.StoreConfig
import storeconfig.AppsFlyerInitializer
import storeconfig.ConfigWithColorsSource
import storeconfig.ShortcutRefresher
import storeconfig.StoreConfigApplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ConfigPresenterImpl(
    private val view: ConfigView,
    private val updateLocalStoreConfigUseCase: ConfigWithColorsSource,
    private val notifyStoreConfigUpdatedUseCase: StoreConfigApplier,
    private val verifyInitAppsflyerUseCase: AppsFlyerInitializer,
    private val verifyInitShortCutUseCase: ShortcutRefresher,
    coroutineContext: CoroutineContext = Dispatchers.Default
) : ConfigPresenter {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later
     * updateLocalStoreConfig calls can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(coroutineContext + job)

    override fun updateLocalStoreConfig(context: Context) {
        scope.launch {
            // Only the first destructured component of the source's result is kept and used as the
            // store config.
            val (storeConfig) = updateLocalStoreConfigUseCase.invoke()
            notifyStoreConfigUpdatedUseCase.apply(storeConfig)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                verifyInitShortCutUseCase()
            }
            view.onConfigUpdated()
        }
    }

    override fun initAppsFlyer(storeConfig: StoreConfig, initAppsFlyer: (key: String) -> Unit) {
        verifyInitAppsflyerUseCase.initialize(
            storeConfig = storeConfig,
            appsFlyer = initAppsFlyer
        )
    }

    override fun unbind() {
        job.cancel()
    }
}
