/*
 * Binds the view_seller_header layout: a seller icon, name, a line of seller-since text, a rating
 * bar with its grade text, and a comments button, all under a ConstraintLayout. The inflate
 * overloads create the layout and pass its root to bind, which resolves the six children by id in
 * a fixed order. The first absent child aborts binding with a NullPointerException naming it. The
 * fields stay fixed for the object's lifetime, so re-inflating means binding again.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent;

public final class ViewSellerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleButton allCommentsButton;

  @NonNull
  public final SellerIconComponent brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final NStyleRatingBar brandRattingBar;

  @NonNull
  public final TextView brandSinceText;

  @NonNull
  public final NStyleTextView rattingGradeText;

  private ViewSellerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleButton allCommentsButton, @NonNull SellerIconComponent brandLogo,
      @NonNull TextView brandName, @NonNull NStyleRatingBar brandRattingBar,
      @NonNull TextView brandSinceText, @NonNull NStyleTextView rattingGradeText) {
    this.rootView = rootView;
    this.allCommentsButton = allCommentsButton;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandRattingBar = brandRattingBar;
    this.brandSinceText = brandSinceText;
    this.rattingGradeText = rattingGradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellerHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching happens below when
    // requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_seller_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. A null at any step breaks out, skipping later lookups, and leaves
    // id on the missing view.
    missingId: {
      id = R.id.all_comments_button;
      NStyleButton allCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsButton == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      // The logo must be a SellerIconComponent for this assignment to type-check. At runtime the
      // view with brand_logo is cast to that type.
      SellerIconComponent brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_name;
      // brandName and brandSinceText are declared as TextView, so any TextView subclass with the
      // matching id is accepted.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brand_ratting_bar;
      NStyleRatingBar brandRattingBar = ViewBindings.findChildViewById(rootView, id);
      if (brandRattingBar == null) {
        break missingId;
      }

      id = R.id.brand_since_text;
      TextView brandSinceText = ViewBindings.findChildViewById(rootView, id);
      if (brandSinceText == null) {
        break missingId;
      }

      id = R.id.ratting_grade_text;
      NStyleTextView rattingGradeText = ViewBindings.findChildViewById(rootView, id);
      if (rattingGradeText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all six children are found.
      return new ViewSellerHeaderBinding((ConstraintLayout) rootView, allCommentsButton, brandLogo,
          brandName, brandRattingBar, brandSinceText, rattingGradeText);
    }
    // For example, if ratting_grade_text is absent while the other five exist, id still holds
    // R.id.ratting_grade_text, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
