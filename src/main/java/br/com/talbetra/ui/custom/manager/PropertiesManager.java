/*
 * Keeps a static key-to-value map of style properties filled from the Styleable that
 * SharedPreferencesManager parses from preferences. getsInstance creates the singleton and runs
 * init only on the first call, so later calls return the same map without rereading stored
 * changes. Lookups give null or white when a key is missing.
 */
package br.com.talbetra.ui.custom.manager;

import android.content.Context;
import android.graphics.Color;

import br.com.talbetra.model.ui.Property;
import br.com.talbetra.ui.custom.utils.NStyleUtils;

import java.util.HashMap;

import timber.log.Timber;

public class PropertiesManager {
    private static final String TAG = PropertiesManager.class.getSimpleName();
    private static PropertiesManager sInstance;
    /**
     * Shared by every caller; init only adds entries and never clears, so for duplicate keys the
     * last one loaded wins.
     */
    private static HashMap<String, String> sProperties = new HashMap<>();

    public static PropertiesManager getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PropertiesManager();
            init(context);
        }
        return sInstance;
    }

    public static void init(Context context) {
        try {
            // A null configuration or a null property list throws here and is caught below,
            // leaving the map as it was.
            for (Property property :  SharedPreferencesManager.getStyleableConfiguration(context).getProperties()) {
                sProperties.put(property.getKey(), property.getValue());
            }
        } catch (Exception e) {
            Timber.tag(TAG).w(e, "There is no colors in json %0$s");
        }
    }

    public HashMap<String, String> getProperties() {
        return sProperties;
    }

    public String getProperty(String key) {
        if (sProperties == null) return null;

        return sProperties.get(key);
    }

    /**
     * Falls back to white for a missing key or any value other than #RRGGBB or #AARRGGBB;
     * "#FF0000" gives red, while "red" gives white.
     */
    public int getPropertyColor(String key) {
        if (sProperties == null) return Color.WHITE;

        String color = sProperties.get(key);

        if (!NStyleUtils.validateColor(color)) return Color.WHITE;

        return Color.parseColor(color);
    }
}
