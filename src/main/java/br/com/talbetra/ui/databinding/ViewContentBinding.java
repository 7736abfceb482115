/*
 * Gives typed access to the content layout's description text and image. inflate creates the
 * layout, and bind resolves both children once, returning a binding only when both exist. The root
 * must be a LinearLayout, and getRoot returns it unchanged.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView contentDescription;

  @NonNull
  public final NStyleImageView contentImage;

  private ViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleTextView contentDescription, @NonNull NStyleImageView contentImage) {
    this.rootView = rootView;
    this.contentDescription = contentDescription;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. A given parent still
    // supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the image. id tracks the current lookup, so the thrown
    // message names the first missing view.
    missingId: {
      id = R.id.content_description;
      NStyleTextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_image;
      NStyleImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      return new ViewContentBinding((LinearLayout) rootView, contentDescription, contentImage);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
