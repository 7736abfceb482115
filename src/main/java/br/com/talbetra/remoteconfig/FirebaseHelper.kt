package br.com.talbetra.remoteconfig

import android.content.Context
import app.util.UrlUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

object FirebaseHelper {
    private const val TIME_DEFAULT = 12L

    @Suppress
    fun initRemoteConfig(context: Context, onRemoteConfigLoaded: () -> Unit) {
        val defaultsConfig = FirebaseRemoteConfig.getInstance()
        val defaults = createDefaultsRemoteConfig(context)
        // setDefaultsAsync stores ByteArray values decoded to a String from their bytes, and
        // anything else through toString(), so 12L becomes "12".
        defaultsConfig.setDefaultsAsync(defaults)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.activate()
        // The value passed is TIME_DEFAULT hours in seconds: 12 × 3600 = 43200.
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(TIME_DEFAULT))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Values are logged only when the fetch succeeded, but onRemoteConfigLoaded still
                    // runs either way.
                    remoteConfig.activate().addOnCompleteListener { _ ->
                        Timber.tag("FIREBASE_TOKEN").d("remote config fetched: %s", remoteConfig.allValues())
                        onRemoteConfigLoaded()
                    }
                } else {
                    onRemoteConfigLoaded()
                }
            }
    }

    @Suppress
    private fun FirebaseRemoteConfig.allValues() = getAll().map { item -> item.key to item.value.asString() }

    /**
     * The in-app defaults handed to setDefaultsAsync, from the bundled raw remote_config_defaults:
     * each key with its value (a JSON object stays its JSON text). Keys it lacks read the SDK's
     * static default ("", 0, false) until a fetch succeeds.
     */
    private fun createDefaultsRemoteConfig(context: Context): Map<String, Any> {
        val defaults = JSONObject(UrlUtils.readStream(context.resources.openRawResource(R.raw.remote_config_defaults)).toString())
        return defaults.keys().asSequence().associateWith { defaults.get(it) }
    }
}
