/*
 * Builds a TagsAdapter from a context, filling the inherited activity field only when that context
 * is a BaseActivity.
 */
package app.tags;

import android.content.Context;
import android.util.Log;

import talbetra.com.napps.core.BaseActivity;

public final class RootContextTagsAdapter extends TagsAdapter {
    public Context context;
    public Object payload;

    public RootContextTagsAdapter(Context context, Object payload) {
        this.context = context;
        this.payload = payload;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity)context;
        } else {
            // For any other context, activity stays unset, and onCreateItemView later uses that
            // field as the context for new tag views.
            Log.w("TagsAdapter_", "Due to Context class " + this.context.getClass().getSimpleName() + ", the @RootContext BaseActivity won't be populated");
        }

    }
}
