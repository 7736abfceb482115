/*
 * Declares the soft login fetch, exposed as an RxJava Single of SoftLoginResponse.
 */
package br.com.talbetra.remotedatasource.cluster

import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import io.reactivex.Single

interface ClusterRemoteDataSource {
    fun getSoftLogin(): Single<SoftLoginResponse>
}
