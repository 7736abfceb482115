package br.com.talbetra.remoteconfig

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.b_2
import org.json.JSONException
import org.json.JSONObject
import s9.MainThreadExecutor
import t7.TaskHelper
import ts.AppLogger
import java.util.concurrent.TimeUnit

object FirebaseHelper {
    private const val TIME_DEFAULT = 12L

    @Suppress
    fun initRemoteConfig(context: Context, onRemoteConfigLoaded: () -> Unit) {
        val executor = MainThreadExecutor.INSTANCE
        val defaultsConfig = FirebaseRemoteConfig.getInstance()
        val defaults = createDefaultsRemoteConfig(context)
        // Defaults are converted to strings before being stored
        val stringDefaults = HashMap<String, String>()
        // ByteArray values are decoded to a String from their bytes, and anything else uses
        // toString(), so 12L becomes "12".
        for ((key, value) in defaults) {
            if (value is ByteArray) {
                stringDefaults[key] = String(value)
                continue
            }
            stringDefaults[key] = value.toString()
        }
        // If a JSONException is thrown, it is logged and no container is produced, so the step
        // below is skipped.
        val defaultsContainer = try {
            val builder = b_2.c()
            builder.a = JSONObject(stringDefaults as Map<*, *>)
            builder.a()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskHelper.e(null)
            null
        }
        if (defaultsContainer != null) {
            defaultsConfig.e.d(defaultsContainer).p(executor) { TaskHelper.e(null) }
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.a()
        // The value passed is TIME_DEFAULT hours in seconds: 12 × 3600 = 43200.
        remoteConfig.f.a(TimeUnit.HOURS.toSeconds(TIME_DEFAULT))
            .p(executor) { TaskHelper.e(null) }
            .c { task ->
                if (task.o()) {
                    // Values are logged only when task.o() is true, but onRemoteConfigLoaded still
                    // runs either way.
                    remoteConfig.a().c { _ -> AppLogger.c("FIREBASE_TOKEN").d("remote config fetched: %s", remoteConfig.allValues()) }
                }
                onRemoteConfigLoaded()
            }
    }

    @Suppress
    private fun FirebaseRemoteConfig.allValues() = getAll().map { item -> item.key to item.value.d() }
}
