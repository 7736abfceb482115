/*
 * Holds typed references to the views of the view_card_resume layout under a ConstraintLayout
 * root: a flag image, an edit text, an info text and a title. inflate inflates the layout and
 * passes its root to bind, which finds the four children by id and builds the binding only if
 * every one is present. A missing child makes bind throw, naming its id, so a caller never gets a
 * binding with an unset field.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewCardResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResumeFlag;

  @NonNull
  public final TextView tvResumeEdit;

  @NonNull
  public final NStyleTextView tvResumeInfo;

  @NonNull
  public final TextView tvResumeTitle;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private ViewCardResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResumeFlag, @NonNull TextView tvResumeEdit,
      @NonNull NStyleTextView tvResumeInfo, @NonNull TextView tvResumeTitle) {
    this.rootView = rootView;
    this.ivResumeFlag = ivResumeFlag;
    this.tvResumeEdit = tvResumeEdit;
    this.tvResumeInfo = tvResumeInfo;
    this.tvResumeTitle = tvResumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout params from the XML are not applied until it is added to a
   * container.
   */
  @NonNull
  public static ViewCardResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardResumeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null; if both tv_resume_edit and
    // tv_resume_title are missing, the message names tv_resume_edit.
    missingId: {
      id = R.id.iv_resume_flag;
      ImageView ivResumeFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResumeFlag == null) {
        break missingId;
      }

      id = R.id.tv_resume_edit;
      TextView tvResumeEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeEdit == null) {
        break missingId;
      }

      id = R.id.tv_resume_info;
      // The cast throws ClassCastException if the view with this id is a plain TextView rather
      // than NStyleTextView.
      NStyleTextView tvResumeInfo = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeInfo == null) {
        break missingId;
      }

      id = R.id.tv_resume_title;
      TextView tvResumeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root of another type throws
      // ClassCastException here.
      return new ViewCardResumeBinding((ConstraintLayout) rootView, ivResumeFlag, tvResumeEdit,
          tvResumeInfo, tvResumeTitle);
    }
    // Reached only by a break, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
