/*
 * A MenuAdapter created with a Context. When the context is a BaseActivity it becomes the activity
 * the item views are built with; otherwise a warning is logged and activity stays unset.
 */
package departments.menu;

import android.content.Context;
import android.util.Log;

import talbetra.com.napps.core.BaseActivity;

public final class ContextMenuAdapter extends MenuAdapter {

    public Context context;
    public Object data;

    public ContextMenuAdapter(Context context, Object mComponent) {
        this.context = context;
        this.data = mComponent;
        if (this.context instanceof BaseActivity) {
            this.activity = (BaseActivity) this.context;
        } else {
            Log.w("MenuAdapter_", "Due to Context class " + this.context.getClass().getSimpleName() + ", the @RootContext BaseActivity" + " won't be populated");
        }
    }


}
