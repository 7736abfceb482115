/*
 * Keeps store and color configuration in Prefs_ as JSON. Reads go through CustomerPreferences.
 * When nothing usable is stored, the JSON bundled as a raw resource is parsed with a new Gson,
 * written back to prefs with the injected gson and returned. The save methods serialize network
 * responses into the same preference entries that the fallbacks write.
 */
package app.storeconfig

import android.content.Context

import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.response.storeconfig.ColorConfigResponse
import br.com.talbetra.model.response.storeconfig.StoreConfigResponse

import com.google.gson.Gson
import com.shoestock.R

import app.util.CustomerPreferences
import app.util.UrlUtils

import talbetra.com.napps.model.config.ColorConfig
import talbetra.com.napps.model.database.Prefs_

class StoreConfigRepository(
    val context: Context,
    val prefs: Prefs_,
    val gson: Gson
) : StoreConfigSource {

    override suspend fun getColorConfigs(): List<ColorConfig> {
        var configs = CustomerPreferences.getColorsConfig(prefs, gson)
        // An empty list triggers the bundled fallback as well as null. The store config below
        // falls back only on null.
        if (configs.isNullOrEmpty()) {
            val localStoreJson = UrlUtils.readStream(context.resources.openRawResource(R.raw.colors_config)).toString()
            val localConfigs: List<ColorConfig> = Gson().fromJson(localStoreJson, ColorConfigListTypeToken().type)
            configs = localConfigs
            prefs.colorsConfig().put(gson.toJson(configs))
        }
        return configs
    }

    override suspend fun saveStoreConfig(response: StoreConfigResponse) {
        prefs.storeConfig().put(gson.toJson(response))
    }

    override suspend fun saveColorConfigs(configs: List<ColorConfigResponse>) {
        prefs.colorsConfig().put(gson.toJson(configs))
    }

    /**
     * Not suspending, so the raw resource read and parse on a miss run on the caller's thread.
     */
    override fun getStoreConfig(): StoreConfig {
        var storeConfig = CustomerPreferences.getStoreConfig(prefs, gson)
        if (storeConfig == null) {
            val localStoreJson = UrlUtils.readStream(context.resources.openRawResource(R.raw.store_config)).toString()
            val localStoreConfig: StoreConfig = Gson().fromJson(localStoreJson, StoreConfig::class.java)
            storeConfig = localStoreConfig
            prefs.storeConfig().put(gson.toJson(storeConfig))
        }
        return storeConfig
    }
}
