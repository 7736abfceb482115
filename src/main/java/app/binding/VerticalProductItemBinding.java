/*
 * Builds and holds typed references to the 21 child views of a vertical product cell, plus its
 * ConstraintLayout root. inflate creates the layout and hands the root to bind. bind looks up each
 * required id in a fixed order and either constructs the binding or throws, naming the first id
 * not found. The constructor only stores its arguments, so the ids in bind, the field list and the
 * constructor's parameter order must be changed together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButtonIcon;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp;

import com.shoestock.R;

/**
 * Binding for the vertical product list cell (vertical_product_item).
 */
public final class VerticalProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final NStyleRatingBar ratingBar;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView sponsoredLabel;

    @NonNull
    public final NStyleButtonIcon button;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final ImageView highlightStamp;

    @NonNull
    public final TextView stampLabel;

    @NonNull
    public final SkuCouponStamp discountCouponStamp;

    @NonNull
    public final TextView paymentPromo;

    @NonNull
    public final ConstraintLayout typeStampContainer;

    @NonNull
    public final ImageView typeStampImage;

    @NonNull
    public final ImageView stampImage;

    @NonNull
    public final NStyleTextView discountBadge;

    @NonNull
    public final TextView installments;

    @NonNull
    public final TextView loadingView;

    @NonNull
    public final ImageView stampBadge;

    @NonNull
    public final NStyleTextView shippingText;

    @NonNull
    public final ConstraintLayout promotionShipping;

    /**
     * Takes the root and the 21 views in the same order as the fields. Eight TextView and six
     * ImageView parameters sit among them, so swapping two of a kind compiles silently. bind's
     * final call must list them in this order.
     */
    public VerticalProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView favorite,
            @NonNull NStyleRatingBar ratingBar,
            @NonNull ImageView productImage,
            @NonNull TextView sponsoredLabel,
            @NonNull NStyleButtonIcon button,
            @NonNull TextView price,
            @NonNull TextView discountPrice,
            @NonNull ImageView highlightStamp,
            @NonNull TextView stampLabel,
            @NonNull SkuCouponStamp discountCouponStamp,
            @NonNull TextView paymentPromo,
            @NonNull ConstraintLayout typeStampContainer,
            @NonNull ImageView typeStampImage,
            @NonNull ImageView stampImage,
            @NonNull NStyleTextView discountBadge,
            @NonNull TextView installments,
            @NonNull TextView loadingView,
            @NonNull ImageView stampBadge,
            @NonNull NStyleTextView shippingText,
            @NonNull ConstraintLayout promotionShipping) {
        this.rootView = rootView;
        this.title = title;
        this.favorite = favorite;
        this.ratingBar = ratingBar;
        this.productImage = productImage;
        this.sponsoredLabel = sponsoredLabel;
        this.button = button;
        this.price = price;
        this.discountPrice = discountPrice;
        this.highlightStamp = highlightStamp;
        this.stampLabel = stampLabel;
        this.discountCouponStamp = discountCouponStamp;
        this.paymentPromo = paymentPromo;
        this.typeStampContainer = typeStampContainer;
        this.typeStampImage = typeStampImage;
        this.stampImage = stampImage;
        this.discountBadge = discountBadge;
        this.installments = installments;
        this.loadingView = loadingView;
        this.stampBadge = stampBadge;
        this.shippingText = shippingText;
        this.promotionShipping = promotionShipping;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as View here, so callers that need a ConstraintLayout read rootView instead.
        return rootView;
    }

    @NonNull
    public static VerticalProductItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the cell's own root rather than
        // parent, while parent still supplies the layout params. When attachToParent is true,
        // parent must not be null, since addView is called on it.
        View rootView = inflater.inflate(R.layout.vertical_product_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after the optional addView, so a missing id throws with the row already added
        // to parent.
        return bind(rootView);
    }

    @NonNull
    public static VerticalProductItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds that view's
        // id for the message after the block.
        int id;
        // break missingId skips the constructor call and jumps past the labeled block to the error
        // path. The block's only normal exit is the return.
        missingId: {
            id = R.id.title;
            // findChildViewById searches below rootView and returns null when no view carries the
            // id. The declared type acts as a cast, so a view of another class fails with
            // ClassCastException instead of the missing-view message.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            // Needs the custom NStyleRatingBar class, so a plain RatingBar under this id breaks
            // bind.
            NStyleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.sponsored_label;
            TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (sponsoredLabel == null) {
                break missingId;
            }

            id = R.id.button;
            NStyleButtonIcon button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.discount_price;
            TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.highlight_stamp;
            ImageView highlightStamp = ViewBindings.findChildViewById(rootView, id);
            if (highlightStamp == null) {
                break missingId;
            }

            id = R.id.stamp_label;
            TextView stampLabel = ViewBindings.findChildViewById(rootView, id);
            if (stampLabel == null) {
                break missingId;
            }

            id = R.id.discount_coupon_stamp;
            // A SkuCouponStamp custom view. As with the other custom types, the layout must
            // declare that class or a subclass under this id.
            SkuCouponStamp discountCouponStamp = ViewBindings.findChildViewById(rootView, id);
            if (discountCouponStamp == null) {
                break missingId;
            }

            id = R.id.payment_promo;
            TextView paymentPromo = ViewBindings.findChildViewById(rootView, id);
            if (paymentPromo == null) {
                break missingId;
            }

            id = R.id.type_stamp_container;
            ConstraintLayout typeStampContainer = ViewBindings.findChildViewById(rootView, id);
            if (typeStampContainer == null) {
                break missingId;
            }

            // Lookups run in field order, which decides which missing id is reported first: with
            // both title and price absent, the message names title.
            id = R.id.type_stamp_image;
            ImageView typeStampImage = ViewBindings.findChildViewById(rootView, id);
            if (typeStampImage == null) {
                break missingId;
            }

            id = R.id.stamp_image;
            ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
            if (stampImage == null) {
                break missingId;
            }

            id = R.id.discount_badge;
            NStyleTextView discountBadge = ViewBindings.findChildViewById(rootView, id);
            if (discountBadge == null) {
                break missingId;
            }

            id = R.id.installments;
            TextView installments = ViewBindings.findChildViewById(rootView, id);
            if (installments == null) {
                break missingId;
            }

            id = R.id.loading_view;
            TextView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.stamp_badge;
            ImageView stampBadge = ViewBindings.findChildViewById(rootView, id);
            if (stampBadge == null) {
                break missingId;
            }

            id = R.id.shipping_text;
            NStyleTextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = R.id.promotion_shipping;
            ConstraintLayout promotionShipping = ViewBindings.findChildViewById(rootView, id);
            // This is the last lookup. A new required view goes before the return, with its own id
            // assignment and break.
            if (promotionShipping == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded. The root is cast to ConstraintLayout, so
            // a layout whose root is another type throws ClassCastException here.
            return new VerticalProductItemBinding((ConstraintLayout) rootView, title, favorite, ratingBar, productImage, sponsoredLabel, button, price, discountPrice, highlightStamp, stampLabel, discountCouponStamp, paymentPromo, typeStampContainer, typeStampImage, stampImage, discountBadge, installments, loadingView, stampBadge, shippingText, promotionShipping);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message, such as "com.shoestock:id/price" when price is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for the first absent id only. Later ids are not checked, so a layout missing
        // several views reports them one at a time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
