/*
 * Declares a remote source that emits the version details as one WeltaLorVersion.
 */
package br.com.talbetra.weltalor.repository.remote

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import io.reactivex.Single

interface WeltaLorRemoteRepository {
    fun getVersion(): Single<WeltaLorVersion>
}
