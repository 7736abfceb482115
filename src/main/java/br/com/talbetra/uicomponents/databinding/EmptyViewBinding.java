/*
 * Collects the action button, image, message text, message container and title of the empty_view
 * layout under its RelativeLayout root. inflate creates the view tree and passes the root to bind.
 * bind resolves the five IDs one after another and either builds the binding with all of them or
 * throws for the first one not found. The fields are final and set once, so a binding stays tied
 * to the view tree it was built from.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link RelativeLayout} layout file
 * {@code empty_view.xml}.
 */
public final class EmptyViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@link NStyleButton} payload view with ID {@code empty_view_action_button}.
   */
  @NonNull
  public final NStyleButton emptyViewActionButton;

  /**
   * The {@link NStyleImageView} payload view with ID {@code empty_view_image}.
   */
  @NonNull
  public final NStyleImageView emptyViewImage;

  /**
   * The {@link NStyleTextView} payload view with ID {@code empty_view_message}.
   */
  @NonNull
  public final NStyleTextView emptyViewMessage;

  /**
   * The {@link LinearLayout} payload view with ID {@code empty_view_message_layout}.
   */
  @NonNull
  public final LinearLayout emptyViewMessageLayout;

  /**
   * The {@link NStyleTextView} payload view with ID {@code empty_view_title}.
   */
  @NonNull
  public final NStyleTextView emptyViewTitle;

  /**
   * Called only from bind, with non-null views passed in the same order as the fields.
   */
  private EmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleButton emptyViewActionButton, @NonNull NStyleImageView emptyViewImage,
      @NonNull NStyleTextView emptyViewMessage, @NonNull LinearLayout emptyViewMessageLayout,
      @NonNull NStyleTextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewActionButton = emptyViewActionButton;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewMessage = emptyViewMessage;
    this.emptyViewMessageLayout = emptyViewMessageLayout;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added only if attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The lookups run in alphabetical ID order. With message and title both missing, id stops at
    // R.id.empty_view_message and title is never searched.
    missingId: {
      id = R.id.empty_view_action_button;
      NStyleButton emptyViewActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewActionButton == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      NStyleImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_message;
      NStyleTextView emptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessage == null) {
        break missingId;
      }

      id = R.id.empty_view_message_layout;
      LinearLayout emptyViewMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMessageLayout == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      NStyleTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout.
      return new EmptyViewBinding((RelativeLayout) rootView, emptyViewActionButton, emptyViewImage,
          emptyViewMessage, emptyViewMessageLayout, emptyViewTitle);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
