/*
 * Pairs a ConstraintLayout root with one ConstraintLayout child so both are reached as fields;
 * getRoot hands back the root for attaching to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentIcon;

    public ContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentIcon) {
        this.rootView = rootView;
        this.contentIcon = contentIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
