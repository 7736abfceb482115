package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import talbetra.com.napps.telvovio.view.TelvoVioView;

/**
 * Binding whose FrameLayout root holds an ImageView identifier and a TelvoVioView. The two
 * FrameLayout arguments share a type, so the compiler does not check their order.
 */
public final class TelvoVioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView offerIdentifier;

    @NonNull
    public final TelvoVioView offerViewId;

    public TelvoVioBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout dealOfferFragmentContainer, @NonNull ImageView offerIdentifier,
            @NonNull TelvoVioView offerViewId) {
        this.rootView = rootView;
        this.offerIdentifier = offerIdentifier;
        this.offerViewId = offerViewId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
