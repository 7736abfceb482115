/*
 * Binds the sellerpagebanner layout: a ConstraintLayout root with a guideline, a seller icon
 * component, an evaluation text view, background and seller images, an image container, a rating
 * bar and an evaluation LinearLayout. inflate creates the view detached, adds it to the parent on
 * request, and defers to bind. bind resolves eight children by id in declaration order and throws
 * a NullPointerException naming the first one that is missing. pageSellerBannerContainer is the
 * root itself, not a lookup.
 */
package br.com.talbetra.sellerpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.sellerpage.R;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent;

public final class SellerpagebannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout pageSellerBannerContainer;

  @NonNull
  public final SellerIconComponent pageSellerBannerIcon;

  @NonNull
  public final TextView sellerPageAvaluation;

  @NonNull
  public final ImageView sellerPageBannerBackground;

  @NonNull
  public final ImageView sellerPageImage;

  @NonNull
  public final RelativeLayout sellerPageImageContainer;

  @NonNull
  public final NStyleRatingBar sellerPageRating;

  /**
   * Unlike pageSellerBannerContainer, this is a real child, found by the id
   * sellerPagerEvaluationRoot.
   */
  @NonNull
  public final LinearLayout sellerPagerEvaluationRoot;

  private SellerpagebannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout pageSellerBannerContainer,
      @NonNull SellerIconComponent pageSellerBannerIcon, @NonNull TextView sellerPageAvaluation,
      @NonNull ImageView sellerPageBannerBackground, @NonNull ImageView sellerPageImage,
      @NonNull RelativeLayout sellerPageImageContainer, @NonNull NStyleRatingBar sellerPageRating,
      @NonNull LinearLayout sellerPagerEvaluationRoot) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.pageSellerBannerContainer = pageSellerBannerContainer;
    this.pageSellerBannerIcon = pageSellerBannerIcon;
    this.sellerPageAvaluation = sellerPageAvaluation;
    this.sellerPageBannerBackground = sellerPageBannerBackground;
    this.sellerPageImage = sellerPageImage;
    this.sellerPageImageContainer = sellerPageImageContainer;
    this.sellerPageRating = sellerPageRating;
    this.sellerPagerEvaluationRoot = sellerPagerEvaluationRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerpagebannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload that delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerpagebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only provides layout params; when attaching, a null
    // parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.sellerpagebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerpagebannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both guideline2 and sellerPageRating are
      // absent, the exception names guideline2 because the block exits at the first failure.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it never takes the missing-view exit, though
      // a non-ConstraintLayout root fails this cast.
      ConstraintLayout pageSellerBannerContainer = (ConstraintLayout) rootView;

      id = R.id.pageSellerBannerIcon;
      SellerIconComponent pageSellerBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageSellerBannerIcon == null) {
        break missingId;
      }

      id = R.id.sellerPageAvaluation;
      TextView sellerPageAvaluation = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageAvaluation == null) {
        break missingId;
      }

      id = R.id.sellerPageBannerBackground;
      ImageView sellerPageBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageBannerBackground == null) {
        break missingId;
      }

      id = R.id.sellerPageImage;
      ImageView sellerPageImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageImage == null) {
        break missingId;
      }

      id = R.id.sellerPageImageContainer;
      RelativeLayout sellerPageImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageImageContainer == null) {
        break missingId;
      }

      id = R.id.sellerPageRating;
      NStyleRatingBar sellerPageRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageRating == null) {
        break missingId;
      }

      id = R.id.sellerPagerEvaluationRoot;
      LinearLayout sellerPagerEvaluationRoot = ViewBindings.findChildViewById(rootView, id);
      if (sellerPagerEvaluationRoot == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as pageSellerBannerContainer, so getRoot() and
      // that field return the same view.
      return new SellerpagebannerBinding((ConstraintLayout) rootView, guideline2,
          pageSellerBannerContainer, pageSellerBannerIcon, sellerPageAvaluation,
          sellerPageBannerBackground, sellerPageImage, sellerPageImageContainer, sellerPageRating,
          sellerPagerEvaluationRoot);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null,
    // never a root id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
