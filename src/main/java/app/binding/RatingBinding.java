/*
 * Groups the star bar, numeric rating text, review count and description of a rating row under a
 * constraint layout root, so each is available as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class RatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NStyleTextView descriptionText;
    @NonNull
    public final NStyleRatingBar ratingBar;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewCountText;

    /**
     * The parameter order here (ratingBar, reviewCountText, ratingText, descriptionText) differs
     * from field order. Both TextView parameters share a type, so passing them swapped compiles
     * but puts the count where the rating belongs.
     */
    public RatingBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleRatingBar ratingBar,
                          @NonNull TextView reviewCountText, @NonNull TextView ratingText,
                          @NonNull NStyleTextView descriptionText, @NonNull NStyleTextView extraText) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.reviewCountText = reviewCountText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
