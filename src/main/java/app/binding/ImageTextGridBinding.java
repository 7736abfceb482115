/*
 * Holds an NStyleRelativeLayout root with two image views and two text views as final fields, all
 * assigned once by the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ImageTextGridBinding implements ViewBinding {
    @NonNull
    public final NStyleRelativeLayout rootView;

    @NonNull
    public final NStyleImageView imageView;

    @NonNull
    public final NStyleImageView secondImageView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    public ImageTextGridBinding(@NonNull NStyleRelativeLayout rootView,
            @NonNull NStyleImageView paymentCardBadgeImageView,
            @NonNull NStyleImageView paymentCardIconImageView, @NonNull NStyleImageView removePaymentCardImageView,
            @NonNull NStyleTextView paymentCardNameTextView, @NonNull NStyleTextView paymentCardTypeTextView) {
        this.rootView = rootView;
        // imageView takes paymentCardIconImageView and secondImageView takes
        // removePaymentCardImageView, the third and fourth constructor arguments.
        this.imageView = paymentCardIconImageView;
        this.secondImageView = removePaymentCardImageView;
        // textView and secondTextView come from the name and type text view arguments
        // respectively. Both are NStyleTextView, so their order matters.
        this.textView = paymentCardNameTextView;
        this.secondTextView = paymentCardTypeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
