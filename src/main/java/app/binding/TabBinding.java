/*
 * Gives typed access to a ConstraintLayout root and a CustomTabBar child named tabNavigationView.
 * The constructor fixes both in final fields, and getRoot returns the root for placement in a
 * parent or window.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import talbetra.com.napps.customviews.customtab.CustomTabBar;

public final class TabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTabBar tabNavigationView;

    public TabBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTabBar tabNavigationView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.tabNavigationView = tabNavigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
