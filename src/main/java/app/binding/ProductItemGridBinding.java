/*
 * Inflates a product grid cell layout and resolves twenty-four required child views by id,
 * exposing them as typed final fields next to the ConstraintLayout root. inflate drives
 * everything. It inflates unattached, optionally adds the root to the parent, then runs the
 * lookups in a fixed order inside a labelled block. Success builds the binding through the
 * constructor, while the first failed lookup jumps out of the block and ends in a
 * NullPointerException naming that id. getRoot then gives callers the cell's root for placing in a
 * parent.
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

public final class ProductItemGridBinding implements ViewBinding {
    /**
     * Same object getRoot returns, typed as ConstraintLayout so callers can use it without a cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView gridTypeStampImageView;

    @NonNull
    public final ImageView imgStampHighlightLstGrid;

    @NonNull
    public final ImageView imgStampLstGrid;

    @NonNull
    public final ConstraintLayout layoutGridPromotionShipping;

    @NonNull
    public final NStyleButtonIcon lstButtonCellCheckIt;

    @NonNull
    public final TextView lstGridDiscount;

    @NonNull
    public final SkuCouponStamp lstGridDiscountStamp;

    @NonNull
    public final ImageView lstGridFavorite;

    @NonNull
    public final ImageView lstGridImage;

    @NonNull
    public final TextView lstGridInstallments;

    @NonNull
    public final ImageView lstGridNetsgoIcon;

    @NonNull
    public final TextView lstGridPaymentPromo;

    @NonNull
    public final TextView lstGridPrice;

    @NonNull
    public final NStyleTextView lstGridProductDiscount;

    @NonNull
    public final NStyleTextView lstGridPromotionShipping;

    @NonNull
    public final NStyleRatingBar lstGridRating;

    @NonNull
    public final TextView lstGridSentBy;

    @NonNull
    public final TextView lstGridSponsoredLabel;

    @NonNull
    public final TextView lstGridStamp;

    @NonNull
    public final ConstraintLayout lstGridStampNetsgo;

    @NonNull
    public final TextView lstGridStartAtLable;

    @NonNull
    public final TextView lstGridTitle;

    /**
     * Every argument is matched by position only. The list has nine TextView, six ImageView and
     * five ConstraintLayout parameters counting the root, so any two of the same type can be
     * swapped without a compile error and the wrong view would land in a field.
     */
    public ProductItemGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintStamps,
            @NonNull ImageView gridTypeStampImageView,
            @NonNull ImageView imgStampHighlightLstGrid,
            @NonNull ImageView imgStampLstGrid,
            @NonNull ConstraintLayout layoutGridPromotionShipping,
            @NonNull NStyleButtonIcon lstButtonCellCheckIt,
            @NonNull TextView lstGridDiscount,
            @NonNull SkuCouponStamp lstGridDiscountStamp,
            @NonNull ConstraintLayout lstGridDiscountStartAtContainer,
            @NonNull ImageView lstGridFavorite,
            @NonNull ImageView lstGridImage, @NonNull TextView lstGridInstallments,
            @NonNull ImageView lstGridNetsgoIcon, @NonNull TextView lstGridPaymentPromo,
            @NonNull TextView lstGridPrice,
            @NonNull NStyleTextView lstGridProductDiscount,
            @NonNull NStyleTextView lstGridPromotionShipping,
            @NonNull NStyleRatingBar lstGridRating, @NonNull TextView lstGridSentBy,
            @NonNull TextView lstGridSponsoredLabel, @NonNull TextView lstGridStamp,
            @NonNull ConstraintLayout lstGridStampNetsgo,
            @NonNull TextView lstGridStartAtLable, @NonNull TextView lstGridTitle) {
        this.rootView = rootView;
        this.gridTypeStampImageView = gridTypeStampImageView;
        this.imgStampHighlightLstGrid = imgStampHighlightLstGrid;
        this.imgStampLstGrid = imgStampLstGrid;
        this.layoutGridPromotionShipping = layoutGridPromotionShipping;
        this.lstButtonCellCheckIt = lstButtonCellCheckIt;
        this.lstGridDiscount = lstGridDiscount;
        this.lstGridDiscountStamp = lstGridDiscountStamp;
        this.lstGridFavorite = lstGridFavorite;
        this.lstGridImage = lstGridImage;
        this.lstGridInstallments = lstGridInstallments;
        this.lstGridNetsgoIcon = lstGridNetsgoIcon;
        this.lstGridPaymentPromo = lstGridPaymentPromo;
        this.lstGridPrice = lstGridPrice;
        this.lstGridProductDiscount = lstGridProductDiscount;
        this.lstGridPromotionShipping = lstGridPromotionShipping;
        this.lstGridRating = lstGridRating;
        this.lstGridSentBy = lstGridSentBy;
        this.lstGridSponsoredLabel = lstGridSponsoredLabel;
        this.lstGridStamp = lstGridStamp;
        this.lstGridStampNetsgo = lstGridStampNetsgo;
        this.lstGridStartAtLable = lstGridStartAtLable;
        this.lstGridTitle = lstGridTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the cell root instead of the parent, while the
        // parent still provides layout params. When attachToParent is true the root is added
        // before the lookups, so parent must be non-null, and the root remains in the parent if a
        // lookup later throws.
        View rootView = inflater.inflate(R.layout.product_item_grip_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each check breaks to one exit point. Lookups run in alphabetical order of id name, so
        // when several views are absent the earliest in that order is reported: with both
        // lst_grid_price and lst_grid_title missing, the error names lst_grid_price.
        missingId: {
            id = R.id.constraintStamps;
            // findChildViewById searches the root's descendants and returns null if none has the
            // id. The generic result is cast on assignment, so a view of another class throws
            // ClassCastException here instead of taking the missing-id path.
            ConstraintLayout constraintStamps = ViewBindings.findChildViewById(rootView, id);
            if (constraintStamps == null) {
                break missingId;
            }

            id = R.id.grid_type_stamp_imageView;
            ImageView gridTypeStampImageView = ViewBindings.findChildViewById(rootView, id);
            if (gridTypeStampImageView == null) {
                break missingId;
            }

            id = R.id.img_stamp_highlight_lst_grid;
            ImageView imgStampHighlightLstGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgStampHighlightLstGrid == null) {
                break missingId;
            }

            id = R.id.img_stamp_lst_grid;
            ImageView imgStampLstGrid = ViewBindings.findChildViewById(rootView, id);
            if (imgStampLstGrid == null) {
                break missingId;
            }

            id = R.id.layout_grid_promotion_shipping;
            ConstraintLayout layoutGridPromotionShipping = ViewBindings.findChildViewById(rootView, id);
            if (layoutGridPromotionShipping == null) {
                break missingId;
            }

            // The layout id is lst_button_cell_check_it_out, not a direct match of the field name
            // lstButtonCellCheckIt, so searching the layout by field name alone will not find it.
            id = R.id.lst_button_cell_check_it_out;
            NStyleButtonIcon lstButtonCellCheckIt = ViewBindings.findChildViewById(rootView, id);
            if (lstButtonCellCheckIt == null) {
                break missingId;
            }

            id = R.id.lst_grid_discount;
            TextView lstGridDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lstGridDiscount == null) {
                break missingId;
            }

            // The view under this id must be a SkuCouponStamp or one of its subclasses; a plain
            // TextView there fails with ClassCastException during inflate.
            id = R.id.lst_grid_discount_stamp;
            SkuCouponStamp lstGridDiscountStamp = ViewBindings.findChildViewById(rootView, id);
            if (lstGridDiscountStamp == null) {
                break missingId;
            }

            id = R.id.lst_grid_discount_start_at_container;
            ConstraintLayout lstGridDiscountStartAtContainer = ViewBindings.findChildViewById(rootView, id);
            if (lstGridDiscountStartAtContainer == null) {
                break missingId;
            }

            id = R.id.lst_grid_favorite;
            ImageView lstGridFavorite = ViewBindings.findChildViewById(rootView, id);
            if (lstGridFavorite == null) {
                break missingId;
            }

            id = R.id.lst_grid_image;
            ImageView lstGridImage = ViewBindings.findChildViewById(rootView, id);
            if (lstGridImage == null) {
                break missingId;
            }

            id = R.id.lst_grid_installments;
            TextView lstGridInstallments = ViewBindings.findChildViewById(rootView, id);
            if (lstGridInstallments == null) {
                break missingId;
            }

            id = R.id.lst_grid_netsgo_icon;
            ImageView lstGridNetsgoIcon = ViewBindings.findChildViewById(rootView, id);
            if (lstGridNetsgoIcon == null) {
                break missingId;
            }

            id = R.id.lst_grid_payment_promo;
            TextView lstGridPaymentPromo = ViewBindings.findChildViewById(rootView, id);
            if (lstGridPaymentPromo == null) {
                break missingId;
            }

            id = R.id.lst_grid_price;
            TextView lstGridPrice = ViewBindings.findChildViewById(rootView, id);
            if (lstGridPrice == null) {
                break missingId;
            }

            id = R.id.lst_grid_product_discount;
            NStyleTextView lstGridProductDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lstGridProductDiscount == null) {
                break missingId;
            }

            id = R.id.lst_grid_promotion_shipping;
            NStyleTextView lstGridPromotionShipping = ViewBindings.findChildViewById(rootView, id);
            if (lstGridPromotionShipping == null) {
                break missingId;
            }

            // The view must be an NStyleRatingBar or a subclass for the assignment to succeed.
            id = R.id.lst_grid_rating;
            NStyleRatingBar lstGridRating = ViewBindings.findChildViewById(rootView, id);
            if (lstGridRating == null) {
                break missingId;
            }

            id = R.id.lst_grid_sent_by;
            TextView lstGridSentBy = ViewBindings.findChildViewById(rootView, id);
            if (lstGridSentBy == null) {
                break missingId;
            }

            id = R.id.lst_grid_sponsored_label;
            TextView lstGridSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
            if (lstGridSponsoredLabel == null) {
                break missingId;
            }

            id = R.id.lst_grid_stamp;
            TextView lstGridStamp = ViewBindings.findChildViewById(rootView, id);
            if (lstGridStamp == null) {
                break missingId;
            }

            id = R.id.lst_grid_stamp_netsgo;
            ConstraintLayout lstGridStampNetsgo = ViewBindings.findChildViewById(rootView, id);
            if (lstGridStampNetsgo == null) {
                break missingId;
            }

            id = R.id.lst_grid_start_at_lable;
            TextView lstGridStartAtLable = ViewBindings.findChildViewById(rootView, id);
            if (lstGridStartAtLable == null) {
                break missingId;
            }

            // This is the last of the twenty-four checks; reaching the return below means every
            // lookup found a view.
            id = R.id.lst_grid_title;
            TextView lstGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (lstGridTitle == null) {
                break missingId;
            }

            // Arguments follow the lookup order, and the root cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ProductItemGridBinding((ConstraintLayout) rootView, constraintStamps,
                    gridTypeStampImageView, imgStampHighlightLstGrid, imgStampLstGrid,
                    layoutGridPromotionShipping, lstButtonCellCheckIt, lstGridDiscount,
                    lstGridDiscountStamp, lstGridDiscountStartAtContainer, lstGridFavorite,
                    lstGridImage, lstGridInstallments, lstGridNetsgoIcon,
                    lstGridPaymentPromo, lstGridPrice, lstGridProductDiscount,
                    lstGridPromotionShipping, lstGridRating, lstGridSentBy, lstGridSponsoredLabel,
                    lstGridStamp, lstGridStampNetsgo, lstGridStartAtLable, lstGridTitle);
        }
        // getResourceName converts the id held at the break, say R.id.lst_grid_rating, into
        // package:id/lst_grid_rating form. The NullPointerException then propagates to the caller
        // of inflate, so no partially filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
