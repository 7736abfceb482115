/*
 * Delete icon for a menu whose layout is inflated lazily. onFinishInflate inflates the delete
 * layout only on its first call, guarded by inflated, and then notifies this view's notifier.
 * internalFindViewById looks up children in the inflated layout.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeleteMenuItemView extends RelativeLayout
        implements HasViews {

    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier
            = new OnViewChangedNotifier();

    public DeleteMenuItemView(Context context) {
        super(context, null);
        // Makes this view's notifier current, then restores the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Without this guard, a repeated onFinishInflate would add the layout's children a second
        // time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_delete_menu_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
