/*
 * Wraps the view_ns_button_icon layout: a ConstraintLayout root holding a start icon, an end icon
 * and a text view. Inflation creates the layout and hands the root to bind. bind finds all three
 * children by id and only then builds the holder, so a returned binding never holds a null field.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewNsButtonIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleImageView iconEnd;

  @NonNull
  public final NStyleImageView iconStart;

  @NonNull
  public final NStyleTextView textButton;

  private ViewNsButtonIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleImageView iconEnd, @NonNull NStyleImageView iconStart,
      @NonNull NStyleTextView textButton) {
    this.rootView = rootView;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNsButtonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNsButtonIconBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params to the inflater. addView then does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ns_button_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNsButtonIconBinding bind(@NonNull View rootView) {
    // id holds the id of the view whose lookup failed when the block is left early.
    int id;
    // Children are searched in the order icon_end, icon_start, text_button. The first missing one
    // leaves id set to its resource and jumps past the return. For example, a layout without
    // icon_start reports icon_start even if text_button is also missing.
    missingId: {
      id = R.id.icon_end;
      NStyleImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_start;
      NStyleImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.text_button;
      NStyleTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewNsButtonIconBinding((ConstraintLayout) rootView, iconEnd, iconStart,
          textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
