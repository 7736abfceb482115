/*
 * Holds two NStyleTextView children of a ConstraintLayout-rooted layout as final fields, filled
 * once by the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconPopulatePaymentCardImageView, @NonNull NStyleTextView populatePaymentCardNameTextView,
            @NonNull NStyleTextView populatePaymentCardTypeTextView) {
        this.rootView = rootView;
        // textView takes the populatePaymentCardNameTextView argument and secondTextView the
        // populatePaymentCardTypeTextView one. Both are the same type, so their order matters.
        this.textView = populatePaymentCardNameTextView;
        this.secondTextView = populatePaymentCardTypeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
