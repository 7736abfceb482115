/*
 * Decides whether to fetch the remote version record and which update alert to show. getLocalData
 * reads the stored expiration value and version code together, then firstAccess fetches the remote
 * record only when nothing is stored or the stored value has expired. getRemoteVersion saves the
 * remote record with a newly created expiration date, then shows either the recommendation alert
 * or, if the version-code check passes, the suggestion alert and saves the remote code. Every
 * subscription goes into one CompositeDisposable, which unBind clears.
 */
package br.com.talbetra.weltalor.presentation.presenter

import br.com.talbetra.cluster.ImpressionClusterAction
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.domain.usecase.CheckVersionCodeUseCase
import br.com.talbetra.weltalor.domain.usecase.CreateExpirationDateUseCase
import br.com.talbetra.weltalor.domain.usecase.GetRemoteVersionUseCase
import br.com.talbetra.weltalor.domain.usecase.IsExpirationDateExpiratedUseCase
import br.com.talbetra.weltalor.domain.usecase.IsShowRecommendationUseCase
import br.com.talbetra.weltalor.domain.usecase.SaveLocalVersionUseCase
import br.com.talbetra.weltalor.domain.usecase.SaveVersionCodeUseCase
import br.com.talbetra.weltalor.presentation.ui.WeltaLorContract
import br.com.talbetra.weltalor.repository.WeltaLorRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity
import timber.log.Timber

class WeltaLorPresenter(
    private val view: WeltaLorContract.View,
    private val repository: WeltaLorRepository,
    private val saveLocalVersionUseCase: SaveLocalVersionUseCase,
    private val saveVersionCodeUseCase: SaveVersionCodeUseCase,
    private val getRemoteVersionUseCase: GetRemoteVersionUseCase,
    private val isShowRecommendationUseCase: IsShowRecommendationUseCase,
    private val isExpirationDateExpiratedUseCase: IsExpirationDateExpiratedUseCase,
    private val checkVersionCodeUseCase: CheckVersionCodeUseCase,
    private val createExpirationDateUseCase: CreateExpirationDateUseCase,
    internal val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : WeltaLorContract.Presenter {
    /**
     * clear() disposes the held subscriptions but leaves the composite open for new ones, so the
     * presenter can subscribe again after unBind.
     */
    private val composite = CompositeDisposable()

    /**
     * Disposing in-flight requests here stops their callbacks from reaching the view after it is
     * gone.
     */
    override fun unBind() {
        composite.clear()
    }

    override fun firstAccess(localVersion: Long, localCode: Int, remoteVersionCode: Int) {
        // A zero expiration value is treated as having nothing stored, so the remote fetch happens
        // without asking the expiration use case. When the value is set and not expired, nothing
        // happens.
        if (localVersion == 0L) {
            getRemoteVersion(localCode, remoteVersionCode)
        } else if (isExpirationDateExpiratedUseCase.execute(localVersion))
            getRemoteVersion(localCode, remoteVersionCode)
    }

    override fun getLocalData(remoteVersionCode: Int) {
        var localVersionOfflineSaved = 0L
        var localCodeOfflineSaved: Int = 0

        // zip emits only after both Singles succeed. The BiFunction copies their fields into the
        // captured locals and returns Unit, and the success handler reads those locals. If either
        // Single fails, only the error is logged and firstAccess is not called.
        val disposable = Single.zip(getLocalVersion(), getVersionCode(),
            BiFunction<WeltaLorEntity, VersionCodeEntity,
                    Unit> { t1, t2 ->
                localVersionOfflineSaved = t1.expirationInterval
                localCodeOfflineSaved = t2.versionCode
            }
        ).compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                {
                    firstAccess(
                        localVersionOfflineSaved,
                        localCodeOfflineSaved,
                        remoteVersionCode
                    )
                    Timber.d("Offline data recovered")
                },
                {
                    Timber.e("Could not get by offline data: $it")
                }
            )
        composite.add(disposable)
    }

    override fun getLocalVersion(): Single<WeltaLorEntity> {
        return repository.getLocalVersion()
    }

    override fun getRemoteVersion(localVersionCode: Int, remoteVersionCode: Int) {

        // The same remote record is passed to every use case below.
        val disposable = getRemoteVersionUseCase.execute()
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                {
                    val expirationDate = createExpirationDateUseCase.execute(it)
                    // The record is saved before either alert is chosen, so it is stored whichever
                    // branch runs.
                    saveLocalVersion(it, expirationDate)
                    // The recommendation alert takes precedence. When it is shown, the suggestion
                    // alert is skipped and the stored version code is left unchanged.
                    if (isShowRecommendationUseCase.execute(it)) {
                        view.showRecommendationAlert(it)
                    } else if (checkVersionCodeUseCase.execute(
                            remoteVersionCode,
                            localVersionCode
                        )
                    ) {
                        view.showSuggestionAlert()
                        saveVersionCode(remoteVersionCode)
                    }
                },
                {
                    Timber.e("Request could not work: $it")
                }
            )
        composite.add(disposable)
    }

    override fun getVersionCode(): Single<VersionCodeEntity> {
        return repository.getVersionCode()
    }

    override fun saveLocalVersion(item: WeltaLorVersion, expirationDate: Long) {
        // The caller does not wait for this save, and a failure here is only logged.
        val disposable =
            saveLocalVersionUseCase.execute(item, expirationDate)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                    ImpressionClusterAction.presenterAction,
                    {
                        Timber.e("Offline bank save error: $it")
                    }
                )
        composite.add(disposable)
    }

    override fun saveVersionCode(versionCode: Int) {

        // This runs after the suggestion alert is shown, and a failed save is only logged.
        val disposable = saveVersionCodeUseCase.execute(versionCode)
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                {
                    Timber.d("Google Play version saved in the offline bank.")
                },
                {
                    Timber.e("Google Play version save error: $it")
                }
            )
        composite.add(disposable)
    }
}
