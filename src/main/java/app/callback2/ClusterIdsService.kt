/*
 * Answers a webview request with the app's cluster ids as ClustersIdsResponse JSON, fetching them
 * from AppConfig on every call. handle blocks its caller until the fetch finishes. The subscriber
 * stores the result in the clusterIds field, which is then read to build the response.
 */
package app.callback2

import app.config.AppConfig
import app.webview.messages.GsonHolder
import br.com.talbetra.core.rx.SchedulerStrategies
import com.example.feature_webview.model.ClustersIdsResponse
import com.example.feature_webview.model.WebViewMessageRequest
import io.reactivex.Completable
import timber.log.Timber

class ClusterIdsService(
    private val repository: AppConfig,
    private val schedulerStrategies: SchedulerStrategies
) : WebViewMessageHandler {

    private var clusterIds: List<String>? = null

    override fun handle(event: WebViewMessageRequest): Pair<String, String> {
        // Blocks until the cluster ids have been loaded (or failed to load).
        Completable
            .create { emitter ->
                this.repository
                    .getClusterIds()
                    .let(schedulerStrategies::applyScheduler)
                    .doFinally { emitter.onComplete() }
                    .subscribe(
                        ({ clusterIdsList -> this.clusterIds = clusterIdsList.map { it.clusterId } }),
                        ({ throwable ->
                            this.clusterIds = emptyList()

                            // A failed fetch leaves clusterIds empty, and the response turns that
                            // into a null list.
                            Timber.e(throwable)
                        })
                    )
            }
            .blockingGet()
        // Both an empty list and an unset one are sent as null, so the JSON never carries an empty
        // array.
        return buildResponse(event, if (!clusterIds.isNullOrEmpty()) clusterIds else null)
    }

    private fun buildResponse(
        request: WebViewMessageRequest,
        list: List<String>?
    ): Pair<String, String> =
        request.callbackId to GsonHolder.gson.toJson(ClustersIdsResponse(list))
}
