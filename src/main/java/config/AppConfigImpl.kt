package config

import android.content.SharedPreferences
import app.config.AppConfig
import cluster.local.ClusterEntity
import io.reactivex.Single
import localdata.AppDatabaseWrapper
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * Reads the uuid and track id that Prefs_ stores ("uuid", "trackId") and the cluster ids kept in
 * the database; no stored clusters give an empty list.
 */
class AppConfigImpl(
    private val preferences: SharedPreferences,
    private val services: ServicesRetrofit,
    private val database: AppDatabaseWrapper
) : AppConfig {

    override fun uuid(): String = preferences.getString("uuid", "").orEmpty()

    override fun trackId(): String = preferences.getString("trackId", "").orEmpty()

    override fun getClusterIds(): Single<List<ClusterEntity>> =
        database.clusterDao().findAll().toSingle(emptyList())
}
