package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NStyleImageView imageView;
    @NonNull
    public final NStyleTextView titleText;
    @NonNull
    public final NStyleTextView oldPriceText;
    @NonNull
    public final NStyleTextView priceText;
    /**
     * Typed only as View, so callers get just the base View API.
     */
    @NonNull
    public final View dividerView;

    /**
     * priceText comes before oldPriceText with the same type, and contentLayout sits between
     * titleText and priceText with the same type as rootView, so misordered calls still compile.
     */
    public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleImageView imageView,
                               @NonNull NStyleTextView titleText, @NonNull ConstraintLayout contentLayout,
                               @NonNull NStyleTextView priceText, @NonNull NStyleTextView oldPriceText,
                               @NonNull View dividerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
