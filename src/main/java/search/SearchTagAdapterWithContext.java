/*
 * Adapter that keeps the given context and root fragment, and uses the context as its activity
 * only when it is a BaseActivity. For any other context it logs a warning and leaves the activity
 * field unset.
 */
package search;

import android.content.Context;
import android.util.Log;

import talbetra.com.napps.core.BaseActivity;

public final class SearchTagAdapterWithContext extends SearchTagAdapter {
    public Context context_;
    public Object rootFragment;

    public SearchTagAdapterWithContext(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment = rootFragment;
        if (context instanceof BaseActivity) {
            this.activity = ((BaseActivity) context);
        } else {
            Log.w("SearchTagAdapter_", (new StringBuilder()).append("Due to Context class ").append(context_.getClass().getSimpleName()).append(", the @RootContext BaseActivity won't be populated").toString());
        }
    }
}
