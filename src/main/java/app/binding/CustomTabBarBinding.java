/*
 * Wraps a ConstraintLayout root and a LinearLayout child named listViewMenu as final fields. The
 * constructor stores both unchanged, and getRoot returns the root for the caller to place in its
 * hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomTabBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listViewMenu;

    public CustomTabBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout listViewMenu) {
        this.rootView = rootView;
        this.listViewMenu = listViewMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
