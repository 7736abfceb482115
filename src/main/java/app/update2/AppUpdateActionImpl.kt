/*
 * Completes a pending in-app update only when the action string matches exactly, the in-app update
 * toggle is on and the device runs Oreo or later; otherwise it does nothing.
 */
package app.update2

import app.update3.InAppUpdateController
import br.com.talbetra.core.toggle.ToggleRepository
import talbetra.com.napps.utils.AndroidVersionHelper

class AppUpdateActionImpl(
    private val updateManager: InAppUpdateController,
    private val toggleRepository: ToggleRepository,
    private val androidVersionHelper: AndroidVersionHelper
) : AppUpdateAction {

    override fun execute(action: String) {
        if (action == "UPDATE_APP_ACTION" && toggleRepository.inAppUpdateToggle() && androidVersionHelper.isAndroidOreoOrLater()) {
            updateManager.completeUpdate()
        }
    }
}
