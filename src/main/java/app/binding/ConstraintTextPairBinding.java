/*
 * Keeps a ConstraintLayout root and two NStyleTextView children in final fields set once by the
 * constructor, and getRoot hands back the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ConstraintTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    public ConstraintTextPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleTextView textLabelTextView, @NonNull NStyleTextView labelItemTextView) {
        this.rootView = rootView;
        // The first text argument becomes textView and the second becomes secondTextView. Since
        // both share a type, swapping them still compiles.
        this.textView = textLabelTextView;
        this.secondTextView = labelItemTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
