/*
 * Binds the view_size layout: a LinearLayout root holding a title, a description and an image used
 * as a button. Either inflate overload builds the layout and passes the root to bind. bind checks
 * each child by id in a fixed order and throws naming the first missing one. Otherwise it returns
 * an instance whose final fields keep those views.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleImageView changeSizeButton;

  @NonNull
  public final NStyleTextView sizeLabelDescription;

  @NonNull
  public final NStyleTextView sizeLabelTitle;

  private ViewSizeBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleImageView changeSizeButton, @NonNull NStyleTextView sizeLabelDescription,
      @NonNull NStyleTextView sizeLabelTitle) {
    this.rootView = rootView;
    this.changeSizeButton = changeSizeButton;
    this.sizeLabelDescription = sizeLabelDescription;
    this.sizeLabelTitle = sizeLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent lets the root's layout attributes resolve against it, while
    // attachment is deferred to the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before the search. A null result breaks out of the labeled block,
      // so id names the view reported missing.
      id = R.id.change_size_button;
      NStyleImageView changeSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSizeButton == null) {
        break missingId;
      }

      // The description is looked up before the title, so if both are absent, the message names
      // size_label_description.
      id = R.id.size_label_description;
      NStyleTextView sizeLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabelDescription == null) {
        break missingId;
      }

      id = R.id.size_label_title;
      NStyleTextView sizeLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabelTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all three children are found.
      return new ViewSizeBinding((LinearLayout) rootView, changeSizeButton, sizeLabelDescription,
          sizeLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
