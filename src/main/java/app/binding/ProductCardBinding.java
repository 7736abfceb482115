/*
 * Binds an existing card view to typed fields. bind looks up an image, a content layout, a divider
 * and three text labels by id, and builds the binding only when all six are present. Field names
 * do not match their ids: priceText is filled from the disclaimer id, oldPriceText from the name
 * id, and titleText from the description id. Go by the id when working out which view a field
 * holds.
 */
package app.binding;

import com.shoestock.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    @NonNull
    public final View dividerView;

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

    /**
     * Searches only below rootView. rootView itself has to be a ConstraintLayout, because the
     * constructor call casts it.
     */
    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.free_gift_item_image;
            NStyleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.free_gift_item_description;
            NStyleTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Has to exist for bind to succeed, just like the other five lookups.
            id = R.id.free_gift_item_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.free_gift_item_disclaimer;
            NStyleTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.free_gift_item_name;
            NStyleTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = R.id.free_gift_item_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Arguments follow constructor order, with contentLayout between titleText and
            // priceText. The NStyleTextView arguments share a type, so swapping them would compile
            // silently.
            return new ProductCardBinding((ConstraintLayout) rootView, imageView, titleText,
                    contentLayout, priceText, oldPriceText, dividerView);
        }
        // Reached after any break. id still holds the id of the failed lookup, so a missing
        // divider produces a message naming free_gift_item_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
