/*
 * Fetches store and color configuration as JobIntentService work. Each run creates a
 * ConfigManager, gets the RestClient_ instance and subscribes to both config requests on the IO
 * scheduler, with consumers that take this service as their ConfigHost. The ConfigHost methods
 * pass color config and badge updates to the CustomApplication singleton, and the context they
 * hand out is the service itself.
 */
package talbetra.com.napps.config;

import androidx.core.app.JobIntentService;

import android.content.Context;
import android.content.Intent;

import appconfig.ColorConfigConsumer;
import appconfig.ConfigHost;
import appconfig.ConfigManager;
import appconfig.StoreConfigConsumer;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.config.ColorConfig;
import talbetra.com.napps.model.database.Prefs_;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public class ConfigService extends JobIntentService implements ConfigHost, KoinComponent {
    public static boolean initialized = true;
    public ConfigManager configManager;
    public RestClient restClient;
    /**
     * Prefs_ and Gson are resolved from Koin only when these Lazy values are first read.
     */
    public final Lazy<Prefs_> prefsLazy = org.koin.java.KoinJavaComponent.inject(Prefs_.class);
    public final Lazy<Gson> gsonLazy = org.koin.java.KoinJavaComponent.inject(Gson.class);

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public List<ColorConfig> getColorsConfig() {
        return CustomApplication.getInstance().getColorsConfig();
    }

    @Override
    public Koin getKoin() {
        // Koin is taken from the global context, so it must already be started before anything is
        // injected here.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public void updateNotificationBadge() {
        CustomApplication.getInstance().updateNotificationBadge();
    }

    @Override
    public void saveColorsConfig(List<ColorConfig> colorsConfig) {
        CustomApplication.getInstance().saveColorsConfig(colorsConfig);
    }

    @Override
    public void onHandleWork(Intent intent) {
        configManager = new ConfigManager(this);
        restClient = RestClient_.getInstance_(this);
        initialized = true;
        // Both requests run at the same time on IO threads, and subscribe returns at once, so
        // onHandleWork can finish before either response arrives.
        restClient.getServices().getStoreConfig().subscribeOn(Schedulers.io()).subscribe(new StoreConfigConsumer(this));
        restClient.getServices().getColorConfig().subscribeOn(Schedulers.io()).subscribe(new ColorConfigConsumer(this));
    }
}
