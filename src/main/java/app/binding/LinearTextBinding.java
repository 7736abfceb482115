/*
 * Exposes five NStyleTextView children of a LinearLayout-rooted layout as final fields, numbered
 * in the order the constructor stores them, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final NStyleTextView secondTextView;

    @NonNull
    public final NStyleTextView thirdTextView;

    @NonNull
    public final NStyleTextView fourthTextView;

    @NonNull
    public final NStyleTextView fifthTextView;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull NStyleTextView populatePaymentCardAddressTv,
            @NonNull NStyleTextView populatePaymentCardAddress2Tv, @NonNull LinearLayout textContainerLinearLayout,
            @NonNull NStyleTextView populatePaymentCardProviderTv,
            @NonNull LinearLayout populatePaymentPaynetCardLayout, @NonNull NStyleTextView cardNumberPaynetTv,
            @NonNull NStyleTextView cardTypePaynetTv) {
        this.rootView = rootView;
        // Field order follows the order of the text arguments. The address, address2, provider,
        // card number and card type views map to textView through fifthTextView in that sequence.
        // Two LinearLayout arguments are interleaved among them, so callers must count positions
        // rather than rely on types.
        this.textView = populatePaymentCardAddressTv;
        this.secondTextView = populatePaymentCardAddress2Tv;
        this.thirdTextView = populatePaymentCardProviderTv;
        this.fourthTextView = cardNumberPaynetTv;
        this.fifthTextView = cardTypePaynetTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
