package app.config

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.softlogin.Cluster

/**
 * The app-side data the web views ask for.
 */
interface AppConfig {
    /**
     * The customer's clusters; the web view takes their ids.
     */
    fun getClusterIds(): Single<List<Cluster>>
}
