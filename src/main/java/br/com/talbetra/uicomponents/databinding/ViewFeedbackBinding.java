/*
 * Holds typed references to the view_feedback layout: an image and an NStyleTextView title under a
 * ConstraintLayout root. inflate inflates the layout and passes it to bind, which looks up the
 * image and then the title and builds the binding only when both exist. If either is missing, bind
 * throws a NullPointerException naming the first one not found.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFeedback;

  @NonNull
  public final NStyleTextView titleFeedback;

  private ViewFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFeedback, @NonNull NStyleTextView titleFeedback) {
    this.rootView = rootView;
    this.imageFeedback = imageFeedback;
    this.titleFeedback = titleFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so parent layout params are not applied to the root.
   */
  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // image_feedback is looked up first, so if both views are missing the message names
    // image_feedback.
    missingId: {
      id = R.id.image_feedback;
      ImageView imageFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFeedback == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      // Throws ClassCastException if the view with this id is not an NStyleTextView.
      NStyleTextView titleFeedback = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new ViewFeedbackBinding((ConstraintLayout) rootView, imageFeedback, titleFeedback);
    }
    // Reached only via a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
