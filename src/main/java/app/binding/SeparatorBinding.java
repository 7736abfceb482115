package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root, a View named separator and a TextView label. separator is
 * typed only as View, so image-specific calls need a cast.
 */
public final class SeparatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView label;

    public SeparatorBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.separator = separator;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
