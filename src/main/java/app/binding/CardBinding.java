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
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout footer;

    public CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView publicity,
            @NonNull ConstraintLayout footer) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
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
