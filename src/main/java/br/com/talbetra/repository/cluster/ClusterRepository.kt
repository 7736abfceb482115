/*
 * Declares reactive access to locally stored cluster ids, which can be replaced or cleared, and to
 * a soft-login response fetched remotely.
 */
package br.com.talbetra.repository.cluster

import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ClusterRepository {
    fun getClusterId(): Single<List<String>>

    fun updateClusterId(clusterId: List<String>): Completable

    fun getCluster(): Single<SoftLoginResponse>

    fun clearClusterIds(): Completable
}
