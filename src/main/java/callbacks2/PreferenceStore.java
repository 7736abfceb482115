package callbacks2;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

/**
 * Store for storing persisted preference information.
 */
public class PreferenceStore {

    public final FirebaseApp appContext;

    @Inject
    public PreferenceStore(FirebaseApp appContext) {
        this.appContext = appContext;
    }

    /** Reads the given boolean, storing the default value when the key is missing. */
    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = ((Application) appContext.getApplicationContext())
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);

        if (prefs.contains(key)) {
            return prefs.getBoolean(key, defaultValue);
        }

        putBoolean(key, defaultValue);
        return defaultValue;
    }

    /** Writes the given boolean to the given key in the Shared Preferences. */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = ((Application) appContext.getApplicationContext())
                .getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
