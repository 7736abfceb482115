/*
 * Binds the product_list_item_vertical layout to typed references so callers reach its views
 * without repeated lookups. A binding comes from inflate, which inflates the layout and hands the
 * new root to bind, or from calling bind directly on a view that is already inflated. bind looks
 * up twenty child views by id in a fixed order and stops at the first one that is absent, so a
 * constructed binding holds a non-null reference to every view it exposes. An instance keeps no
 * other state: its fields are final and point into the view tree it was bound from.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButtonIcon;
import br.com.talbetra.ui.custom.customview.NStyleOverflowMenuButton;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp;

/**
 * Holds the root ConstraintLayout plus twenty descendant views; the constructor is private, so
 * instances are made only by bind.
 */
public final class ProductListItemVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStampHighlight;

  @NonNull
  public final ImageView imgStampLst;

  @NonNull
  public final ConstraintLayout layoutPromotionShipping;

  @NonNull
  public final NStyleButtonIcon lstButtonCellCheckItOut;

  @NonNull
  public final TextView lstDiscount;

  @NonNull
  public final ImageView lstImage;

  @NonNull
  public final ImageView lstItemFavorite;

  @NonNull
  public final TextView lstItemTitle;

  @NonNull
  public final ImageView lstNetsgoIcon;

  @NonNull
  public final TextView lstPrice;

  @NonNull
  public final NStyleTextView lstProductDiscount;

  @NonNull
  public final NStyleTextView lstPromotionFreeShipping;

  @NonNull
  public final NStyleRatingBar lstRatingBar;

  @NonNull
  public final NStyleTextView lstSentBy;

  @NonNull
  public final SkuCouponStamp lstSkuCoupon;

  @NonNull
  public final TextView lstStamp;

  @NonNull
  public final ConstraintLayout lstStampNetsgo;

  @NonNull
  public final NStyleOverflowMenuButton moreOptionsButtonOverflow;

  @NonNull
  public final TextView startingAtLabel;

  @NonNull
  public final ImageView typeStampImageView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null;
   * the parameter order must match the order in which bind passes its locals.
   */
  private ProductListItemVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStampHighlight, @NonNull ImageView imgStampLst,
      @NonNull ConstraintLayout layoutPromotionShipping,
      @NonNull NStyleButtonIcon lstButtonCellCheckItOut, @NonNull TextView lstDiscount,
      @NonNull ImageView lstImage, @NonNull ImageView lstItemFavorite,
      @NonNull TextView lstItemTitle, @NonNull ImageView lstNetsgoIcon,
      @NonNull TextView lstPrice, @NonNull NStyleTextView lstProductDiscount,
      @NonNull NStyleTextView lstPromotionFreeShipping, @NonNull NStyleRatingBar lstRatingBar,
      @NonNull NStyleTextView lstSentBy, @NonNull SkuCouponStamp lstSkuCoupon,
      @NonNull TextView lstStamp, @NonNull ConstraintLayout lstStampNetsgo,
      @NonNull NStyleOverflowMenuButton moreOptionsButtonOverflow, @NonNull TextView startingAtLabel,
      @NonNull ImageView typeStampImageView) {
    this.rootView = rootView;
    this.imgStampHighlight = imgStampHighlight;
    this.imgStampLst = imgStampLst;
    this.layoutPromotionShipping = layoutPromotionShipping;
    this.lstButtonCellCheckItOut = lstButtonCellCheckItOut;
    this.lstDiscount = lstDiscount;
    this.lstImage = lstImage;
    this.lstItemFavorite = lstItemFavorite;
    this.lstItemTitle = lstItemTitle;
    this.lstNetsgoIcon = lstNetsgoIcon;
    this.lstPrice = lstPrice;
    this.lstProductDiscount = lstProductDiscount;
    this.lstPromotionFreeShipping = lstPromotionFreeShipping;
    this.lstRatingBar = lstRatingBar;
    this.lstSentBy = lstSentBy;
    this.lstSkuCoupon = lstSkuCoupon;
    this.lstStamp = lstStamp;
    this.lstStampNetsgo = lstStampNetsgo;
    this.moreOptionsButtonOverflow = moreOptionsButtonOverflow;
    this.startingAtLabel = startingAtLabel;
    this.typeStampImageView = typeStampImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast, so callers can use
    // ConstraintLayout methods without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ProductListItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container-specific LayoutParams are built
    // for the root and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent while
    // leaving attachment to the explicit addView below, so attachToParent may be true only when
    // parent is non-null.
    View root = inflater.inflate(R.layout.product_list_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind runs, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ProductListItemVerticalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the message below resolves to a name.
    int id;
    // Each lookup first stores its id in id and breaks out on null; reaching the end of the block
    // means all twenty views were found. The order decides which missing view is reported. For
    // example, if lst_price is absent but the nine lookups before it succeed, the break leaves id
    // equal to R.id.lst_price, the message names that resource, and the ten later lookups never
    // run.
    missingId: {
      id = R.id.img_stamp_highlight;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is the failure signal each check in this block tests.
      ImageView imgStampHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imgStampHighlight == null) {
        break missingId;
      }

      id = R.id.img_stamp_lst;
      ImageView imgStampLst = ViewBindings.findChildViewById(rootView, id);
      if (imgStampLst == null) {
        break missingId;
      }

      id = R.id.layout_promotion_shipping;
      ConstraintLayout layoutPromotionShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionShipping == null) {
        break missingId;
      }

      id = R.id.lst_button_cell_check_it_out;
      NStyleButtonIcon lstButtonCellCheckItOut = ViewBindings.findChildViewById(rootView, id);
      if (lstButtonCellCheckItOut == null) {
        break missingId;
      }

      id = R.id.lst_discount;
      TextView lstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lstDiscount == null) {
        break missingId;
      }

      id = R.id.lst_image;
      ImageView lstImage = ViewBindings.findChildViewById(rootView, id);
      if (lstImage == null) {
        break missingId;
      }

      id = R.id.lst_item_favorite;
      ImageView lstItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lstItemFavorite == null) {
        break missingId;
      }

      id = R.id.lst_item_title;
      TextView lstItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lstItemTitle == null) {
        break missingId;
      }

      id = R.id.lst_netsgo_icon;
      ImageView lstNetsgoIcon = ViewBindings.findChildViewById(rootView, id);
      if (lstNetsgoIcon == null) {
        break missingId;
      }

      id = R.id.lst_price;
      TextView lstPrice = ViewBindings.findChildViewById(rootView, id);
      if (lstPrice == null) {
        break missingId;
      }

      id = R.id.lst_product_discount;
      NStyleTextView lstProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lstProductDiscount == null) {
        break missingId;
      }

      id = R.id.lst_promotion_free_shipping;
      NStyleTextView lstPromotionFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (lstPromotionFreeShipping == null) {
        break missingId;
      }

      id = R.id.lst_rating_bar;
      NStyleRatingBar lstRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (lstRatingBar == null) {
        break missingId;
      }

      id = R.id.lst_sent_by;
      NStyleTextView lstSentBy = ViewBindings.findChildViewById(rootView, id);
      if (lstSentBy == null) {
        break missingId;
      }

      id = R.id.lst_sku_coupon;
      SkuCouponStamp lstSkuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lstSkuCoupon == null) {
        break missingId;
      }

      id = R.id.lst_stamp;
      TextView lstStamp = ViewBindings.findChildViewById(rootView, id);
      if (lstStamp == null) {
        break missingId;
      }

      id = R.id.lst_stamp_netsgo;
      ConstraintLayout lstStampNetsgo = ViewBindings.findChildViewById(rootView, id);
      if (lstStampNetsgo == null) {
        break missingId;
      }

      id = R.id.more_options_button_overflow;
      NStyleOverflowMenuButton moreOptionsButtonOverflow = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButtonOverflow == null) {
        break missingId;
      }

      id = R.id.starting_at_label;
      TextView startingAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingAtLabel == null) {
        break missingId;
      }

      id = R.id.type_stamp_imageView;
      ImageView typeStampImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeStampImageView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though every child was found.
      return new ProductListItemVerticalBinding((ConstraintLayout) rootView, imgStampHighlight,
          imgStampLst, layoutPromotionShipping, lstButtonCellCheckItOut, lstDiscount, lstImage,
          lstItemFavorite, lstItemTitle, lstNetsgoIcon, lstPrice, lstProductDiscount,
          lstPromotionFreeShipping, lstRatingBar, lstSentBy, lstSkuCoupon, lstStamp,
          lstStampNetsgo, moreOptionsButtonOverflow, startingAtLabel, typeStampImageView);
    }
    // Runs only on the failure path: getResourceName turns the numeric id into its full
    // package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing rather than by returning null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
