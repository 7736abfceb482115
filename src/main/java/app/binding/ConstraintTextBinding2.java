/*
 * Gives typed access to a ConstraintLayout root, two further ConstraintLayouts, a LinearLayout and
 * one styled text view, all set once by the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ConstraintTextBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout innerLayout;
    @NonNull public final NStyleTextView text;
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final ConstraintLayout bottomLayout;

    /**
     * Three arguments share the ConstraintLayout type, so their order alone decides which one
     * becomes rootView, innerLayout or bottomLayout.
     */
    public ConstraintTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
            @NonNull NStyleTextView text, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout bottomLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.text = text;
        this.linearLayout = linearLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
