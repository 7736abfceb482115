package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card whose root, inner layout and container are all ConstraintLayouts. The
 * constructor only stores references and inflates nothing itself.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout internalLayout;

    @NonNull
    public final ConstraintLayout layoutContainer;

    public CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout internalLayout, @NonNull TextView publicity,
            @NonNull ConstraintLayout layoutContainer) {
        this.rootView = rootView;
        this.internalLayout = internalLayout;
        this.layoutContainer = layoutContainer;
    }

    /**
     * Returns the same root on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
