/*
 * Keeps one lazily created RestClient per process. The first getInstance_ call builds it from the
 * application context, sets its preferences and application fields and then runs init. Later calls
 * return the same object and ignore the context they pass.
 */
package talbetra.com.napps.model.api;

import android.content.Context;
import android.util.Log;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.database.Prefs_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RestClient_ extends RestClient {
    private static RestClient_ instance_;
    private Context context_;
    private Object rootFragment_;

    private RestClient_(Context context) {
        context_ = context;
    }

    private RestClient_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static RestClient_ getInstance_(Context context) {
        if (instance_ == null) {
            // With no current notifier during construction, the client cannot register on a
            // caller's notifier, such as the one DorveNiaView_ makes current in its constructor.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RestClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mPrefs = new Prefs_(context_);
        // The application context is expected to be the CustomApplication; otherwise only a
        // warning is logged and app is left unset.
        if (context_ instanceof CustomApplication) {
            app = ((CustomApplication) context_);
        } else {
            Log.w("RestClient_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext CustomApplication won't be populated");
        }
        init();
    }
}
