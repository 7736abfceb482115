/*
 * Defines the contract between a screen and its presenter for version alerts. The presenter reads
 * and stores the local version record and app version code, fetches the remote version and
 * releases its work in unBind. The view shows either a recommendation alert carrying a
 * WeltaLorVersion or a plain suggestion alert.
 */
package br.com.talbetra.weltalor.presentation.ui

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import io.reactivex.Single
import talbetra.com.napps.localdatasource.weltalor.WeltaLorEntity
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity

interface WeltaLorContract {
    interface View {
        fun showRecommendationAlert(version: WeltaLorVersion)
        fun showSuggestionAlert()
    }
    interface Presenter {
        fun getLocalData(appVersionCode: Int)
        fun firstAccess(currentTime: Long, appVersionCode: Int, interval: Int)
        fun saveVersionCode(appVersionCode: Int)
        fun saveLocalVersion(version: WeltaLorVersion, timestamp: Long)
        fun getLocalVersion(): Single<WeltaLorEntity>
        fun getVersionCode(): Single<VersionCodeEntity>
        fun getRemoteVersion(oldBuild: Int, newBuild: Int)
        fun unBind()
    }
}
