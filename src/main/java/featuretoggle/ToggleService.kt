package featuretoggle

import io.reactivex.Completable

/**
 * The start-up device checks (ToggleModuleDefinition binds it as the ClearCacheUseCase that
 * DeepLinkHandler.checkRootAndLog runs): the emulator check, then the root check. An error makes
 * DeepLinkHandler show the rooted-device screen; completing lets the start go on.
 */
class ToggleService(
    private val guard: DeviceGuard,
    private val interactor: ToggleUseCase
) : ClearCacheUseCase {

    override fun execute(): Completable = guard.execute().andThen(interactor.execute())
}
