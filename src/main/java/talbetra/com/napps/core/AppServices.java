/*
 * Runs startup work for the application. It makes sure a current store configuration is available
 * and applied, and settles which color configuration is saved. It starts the library behind
 * initAppsflyer when a feature toggle and a non-empty key allow it, then rebuilds the launcher
 * shortcuts. initializeLibs runs these steps in sequence and ends with verifyInitShortCut, whose
 * failures are only logged.
 */
package talbetra.com.napps.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;
import com.shoestock.R;

import app.util.CustomerPreferences;
import app.util.FeatureToggleChecker;
import app.util.ShortcutHelper;

import java.util.Collections;
import java.util.List;

import talbetra.com.napps.config.ConfigContract$CustomApplication;
import talbetra.com.napps.model.config.ColorConfig;
import br.com.talbetra.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;

import timber.log.Timber;

public class AppServices {
    /**
     * Store config handling comes first, because the toggle check further down reads the cached
     * store config.
     */
    public static void initializeLibs(ConfigContract$CustomApplication customApplication, Prefs_ prefs_, Gson gson) {
        //{ ##STORE_CONFIG_PREFS## verifica se as configurações foram salvas na SharedPrefs
        StoreConfig storeConfig = CustomApplication.getInstance().getStoreConfig();
        // config starts as the cached store config and is replaced by saveStoreConfig's result
        // when the cached one is missing, incomplete or has an app version below 18; e.g. version
        // 17 forces a save, while version 18 keeps the cache.
        StoreConfig config = storeConfig;
        if (storeConfig == null || storeConfig.getConfiguration() == null ||
                storeConfig.getConfiguration().getApp() == null || 18 > storeConfig.getConfiguration().getApp().getVersion()) {

            //só vai salvar caso o pref esteja vazio ou com versão anterior à 18
            config = customApplication.saveStoreConfig();
        }
        // Every level is checked again because config may now be the result of saveStoreConfig;
        // styles and properties are applied only when the app section exists.
        if (config != null && config.getConfiguration() != null && config.getConfiguration().getApp() != null) {
            //atualiza as configs
            customApplication.initStoreConfig(config.getConfiguration().getApp().getStyles(), config.getConfiguration().getApp().getProperties());
        }
        //{ ##COLOR_CONFIG_PREFS##
        List<ColorConfig> colorConfigList = CustomerPreferences.getColorsConfig(prefs_, gson);
        List<ColorConfig> currentColorList = customApplication.getColorsConfig();

        // Stored colors are kept when present; when isListEmpty reports them empty, the
        // application's current colors are saved instead.
        customApplication.saveColorsConfig(CustomerPreferences.isListEmpty(colorConfigList) ? currentColorList : colorConfigList);

        final String appsFlyerKey = customApplication.getContext().getString(R.string.apps_flyer_api_key);
        final String senderId = customApplication.getContext().getString(R.string.firebase_sender_id);
        //{ ##INITIALIZE_LIBRARIES## Inicializa a lib AppsFlyer com os valores obtidos
        if (FeatureToggleChecker.isToggleEnabled(storeConfig, 15) && !TextUtils.isNullOrEmpty(appsFlyerKey)) {
           customApplication.initAppsflyer(appsFlyerKey, senderId);
        }
        verifyInitShortCut(customApplication);
    }

    @TargetApi(25)
    private static void verifyInitShortCut(ConfigContract$CustomApplication customApplication) {
        // The shortcut calls need API 25 (N_MR1); on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Context context = customApplication.getContext();
            try {
                ShortcutManager manager = context.getSystemService(ShortcutManager.class);
                if (manager != null) {
                    // Dynamic shortcuts are cleared and replaced with the default set each time
                    // this runs.
                    manager.removeAllDynamicShortcuts();
                    List<ShortcutInfo> shortcutInfoList = ShortcutHelper.createDefaultShortcuts(context);
                    manager.setDynamicShortcuts(shortcutInfoList);

                    List<ShortcutInfo> pinnedShortcutInfoList = manager.getPinnedShortcuts();
                    if (pinnedShortcutInfoList.size() > 0) {
                        for (ShortcutInfo shortcutInfo : pinnedShortcutInfoList) {
                            // Only a pinned shortcut whose id matches sc_cart_id is handled:
                            // createCartShortcut with 0 updates it, it is then disabled, and the
                            // method returns after the first match.
                            if (shortcutInfo.getId().equals(context.getString(R.string.sc_cart_id))) {
                                ShortcutInfo updatedCartUpdated = ShortcutHelper.createCartShortcut(context, 0);
                                manager.updateShortcuts(Collections.singletonList(updatedCartUpdated));
                                manager.disableShortcuts(Collections.singletonList(shortcutInfo.getId()));
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are logged, not rethrown, so startup goes on; the exception message is
                // appended only when it is non-null, e.g. "Error verifyInitShortCut : boom".
                final String messageException = e.getMessage();
                String message = "Error verifyInitShortCut ";
                if (messageException != null) {
                    message = message + ": " + messageException;
                }
                Timber.e(message, new Object[0]);
            }
        }
    }
}
