/*
 * Gives typed access to the name label, price label and action button of an option row inside a
 * constraint layout root. getRoot returns that root so the row can be attached as one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NStyleButton actionButton;
    @NonNull
    public final NStyleTextView nameText;
    @NonNull
    public final NStyleTextView priceText;

    /**
     * Copies references without any lookup. Argument order differs from field order, with nameText
     * first and priceText sixth, so a positional call has to follow this parameter list.
     */
    public ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleTextView nameText,
                              @NonNull NStyleButton actionButton, @NonNull ImageView imageView,
                              @NonNull ConstraintLayout detailsContainer, @NonNull NStyleTextView priceText,
                              @NonNull NStyleTextView extraText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
