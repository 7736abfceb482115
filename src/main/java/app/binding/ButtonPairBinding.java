package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleImageView imageView;

    @NonNull
    public final NStyleButton firstButton;

    @NonNull
    public final NStyleButton secondButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * populateConstraintLayout is accepted but not stored. imageView receives
     * productPriceImageView.
     */
    public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView productPriceImageView,
            @NonNull ConstraintLayout populateConstraintLayout, @NonNull NStyleButton noticeCloseButton,
            @NonNull NStyleButton noticeRetryButton, @NonNull TextView noticeTitleTextView,
            @NonNull TextView noticeMessageTextView) {
        this.rootView = rootView;
        this.imageView = productPriceImageView;
        // firstButton receives noticeCloseButton, and secondButton receives noticeRetryButton.
        // Both are NStyleButton, so a swapped order would bind close and retry the wrong way
        // round.
        this.firstButton = noticeCloseButton;
        this.secondButton = noticeRetryButton;
        // textView receives the notice title, and secondTextView receives the notice message.
        this.textView = noticeTitleTextView;
        this.secondTextView = noticeMessageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
