/*
 * Stores the style configuration as one JSON string under the key styleableConfiguration in the
 * default shared preferences, converting to and from Styleable with one shared Gson instance.
 * Writes use apply, which updates the in-memory preferences at once and saves to disk in the
 * background. PropertiesManager and NStyleUtils read the configuration back through
 * getStyleableConfiguration.
 */
package br.com.talbetra.ui.custom.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.talbetra.ui.custom.model.Styleable;

import com.google.gson.Gson;

import timber.log.Timber;

public class SharedPreferencesManager {
    private static final String TAG = SharedPreferencesManager.class.getSimpleName();
    private static final String STYLEABLE_CONFIGURATION = "styleableConfiguration";
    public static final Gson GSON = new Gson();
    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Styleable getStyleableConfiguration(Context context) {
        Styleable styleable = null;
        try {
            // When nothing is stored, the empty default parses to null, and malformed JSON is
            // caught and logged, so callers must handle a null result.
            styleable =  GSON.fromJson(getSharedPreferences(context).getString(STYLEABLE_CONFIGURATION, ""), Styleable.class);
        } catch (Exception e) {
            Timber.tag(TAG).w(e, "There is no parse json");
        }
        return styleable;
    }

    public static void setStyleableConfiguration(Context context, Styleable styleable) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(STYLEABLE_CONFIGURATION, GSON.toJson(styleable));
        editor.apply();
    }

    /**
     * Stores the string without checking it, so bad JSON only shows up as a null on the next read.
     */
    public static void setStyleableConfiguration(Context context, String json) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(STYLEABLE_CONFIGURATION, json);
        editor.apply();
    }
}
