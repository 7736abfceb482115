package callbacks2;

import android.app.Application;
import android.content.SharedPreferences;

import core.AppHandle;

import javax.inject.Inject;

/**
 * Store for storing persisted preference information.
 */
public class PreferenceStore {

    public final AppHandle appContext;

    @Inject
    public PreferenceStore(AppHandle appContext) {
        this.appContext = appContext;
    }

    /** Reads the given boolean, storing the default value when the key is missing. */
    public boolean getBoolean(String key, boolean defaultValue) {
        AppHandle app = appContext;
        app.ensureActive();
        SharedPreferences prefs = ((Application) app.applicationContext)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);

        if (prefs.contains(key)) {
            return prefs.getBoolean(key, defaultValue);
        }

        putBoolean(key, defaultValue);
        return defaultValue;
    }

    /** Writes the given boolean to the given key in the Shared Preferences. */
    public void putBoolean(String key, boolean value) {
        AppHandle app = appContext;
        app.ensureActive();
        SharedPreferences.Editor editor = ((Application) app.applicationContext)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
