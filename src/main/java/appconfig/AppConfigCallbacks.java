package appconfig;

import android.content.Context;

import java.util.List;

import talbetra.com.napps.model.config.ColorConfig;

/**
 * What the application offers the library start-up: a Context, the saved colour list, the hook
 * that stores new colours and the AppsFlyer start with its key and sender id.
 */
public interface AppConfigCallbacks {
    Context getContext();

    List<ColorConfig> getColorsConfig();

    void saveColorsConfig(List<ColorConfig> colorsConfig);

    void initAppsflyer(String appsFlyerKey, String senderId);
}
