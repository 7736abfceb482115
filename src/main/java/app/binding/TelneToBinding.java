package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.reviews.RatingSummaryView;

import talbetra.com.napps.pdp.telneto.TelneToModule;

/**
 * telneToModule and ratingSummary sit inside rootView. getRoot returns that same
 * ConstraintLayout, which is what gets attached to a parent or set as screen content.
 */
public final class TelneToBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TelneToModule telneToModule;
    @NonNull public final RatingSummaryView ratingSummary;

    public TelneToBinding(@NonNull ConstraintLayout rootView,
            @NonNull TelneToModule telneToModule, @NonNull RatingSummaryView ratingSummary) {
        this.rootView = rootView;
        this.telneToModule = telneToModule;
        this.ratingSummary = ratingSummary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
