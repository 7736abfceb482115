/*
 * Wraps a ConstraintLayout-rooted layout for view binding. Only the root is kept in a field,
 * although the constructor also requires a non-null FragmentContainerView, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentMyPaynetContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
