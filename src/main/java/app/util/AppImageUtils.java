/*
 * Lazily builds one shared AppImageUtils bound to the application context, fills its inherited
 * application field when that context is a CustomApplication, and gives it an ImageCacheManager
 * backed by the shared preferences reached through the inherited prefs holder. Later calls return
 * the stored instance and ignore their argument.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import br.com.talbetra.core.image.ImageCacheManager;

import app.imagecache.ImageCacheStore;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.utils.ImageUtils;

import org.androidannotations.api.view.OnViewChangedNotifier;

import time.SystemTimeRepository;

public final class AppImageUtils extends ImageUtils {
  public static AppImageUtils instance;

  public Context context;

  public AppImageUtils(Context context) {
    this.context = context;
  }

  public static AppImageUtils getInstance(Context context) {
    if (instance == null) {
      // The application context is stored rather than the caller's, so a short-lived Activity
      // passed in is not held by the static instance.
      Context appContext = context.getApplicationContext();

      // The current notifier is saved and set to null, then reinstated once the cache manager is
      // wired, so the swap lasts only for construction.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AppImageUtils(appContext);
      if (appContext instanceof CustomApplication) {
        instance.application = ((CustomApplication)appContext);
      } else {
        Log.w("ImageUtils_", "Due to Context class " + appContext.getClass().getSimpleName() + ", the @RootContext CustomApplication won't be populated");
      }

      instance.cacheManager = new ImageCacheManager(new SystemTimeRepository(), new ImageCacheStore(instance.prefs.getValue().getSharedPreferences()));

      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }
}
