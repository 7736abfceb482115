/*
 * Binds the recommended-communication layout: a LinearLayout root holding back-store and
 * update-now buttons, a close image button, and title, description and complement texts. The
 * inflate overloads produce the tree, optionally add it to a parent, and hand it to bind, which
 * looks up all six children before building the binding. A layout lacking any of those ids cannot
 * be bound, and the exception names the first one missing in lookup order.
 */
package br.com.talbetra.weltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.weltalor.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewRecommendedCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleButton backStoreButton;

  @NonNull
  public final AppCompatImageButton confirmationCloseButton;

  @NonNull
  public final NStyleTextView recommendedCommunicationComplement;

  @NonNull
  public final NStyleTextView recommendedCommunicationDescription;

  @NonNull
  public final NStyleTextView recommendedCommunicationTitleTextView;

  @NonNull
  public final NStyleButton updateNowButton;

  private ViewRecommendedCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleButton backStoreButton,
      @NonNull AppCompatImageButton confirmationCloseButton,
      @NonNull NStyleTextView recommendedCommunicationComplement,
      @NonNull NStyleTextView recommendedCommunicationDescription,
      @NonNull NStyleTextView recommendedCommunicationTitleTextView,
      @NonNull NStyleButton updateNowButton) {
    this.rootView = rootView;
    this.backStoreButton = backStoreButton;
    this.confirmationCloseButton = confirmationCloseButton;
    this.recommendedCommunicationComplement = recommendedCommunicationComplement;
    this.recommendedCommunicationDescription = recommendedCommunicationDescription;
    this.recommendedCommunicationTitleTextView = recommendedCommunicationTitleTextView;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendedCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendedCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The root is added with addView afterwards, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_recommended_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendedCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, each setting id before searching, so the labelled break
    // leaves id on the failing view. For example, if only update_now_button is absent, the five
    // earlier lookups succeed and the error names it.
    missingId: {
      id = R.id.back_store_button;
      NStyleButton backStoreButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
      if (backStoreButton == null) {
        break missingId;
      }

      id = R.id.confirmation_close_button;
      // The close button is typed AppCompatImageButton, so the cast fails with ClassCastException
      // if the view with this id has another class.
      AppCompatImageButton confirmationCloseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmationCloseButton == null) {
        break missingId;
      }

      id = R.id.recommended_communication_complement;
      NStyleTextView recommendedCommunicationComplement = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedCommunicationComplement == null) {
        break missingId;
      }

      id = R.id.recommended_communication_description;
      NStyleTextView recommendedCommunicationDescription = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedCommunicationDescription == null) {
        break missingId;
      }

      id = R.id.recommended_communication_title_textView;
      NStyleTextView recommendedCommunicationTitleTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedCommunicationTitleTextView == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      NStyleButton updateNowButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after every child check, so a root of
      // another type passes the lookups and fails only here.
      return new ViewRecommendedCommunicationBinding((LinearLayout) rootView, backStoreButton,
          confirmationCloseButton, recommendedCommunicationComplement,
          recommendedCommunicationDescription, recommendedCommunicationTitleTextView,
          updateNowButton);
    }
    // Reached only through a break. getResourceName gives the qualified name of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
