/*
 * Binds the view_switch_info layout, which holds an image button, a switch and a description text
 * under a ConstraintLayout root. inflate creates the tree from the layout, attaches it to a parent
 * only when asked, and passes the root to bind. bind resolves the three children in order and
 * builds a holder whose fields never change afterwards.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSwitchInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton infoImageButton;

  @NonNull
  public final NStyleSwitch infoSwitch;

  @NonNull
  public final NStyleTextView infoSwitchDescriptionTextView;

  private ViewSwitchInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton infoImageButton, @NonNull NStyleSwitch infoSwitch,
      @NonNull NStyleTextView infoSwitchDescriptionTextView) {
    this.rootView = rootView;
    this.infoImageButton = infoImageButton;
    this.infoSwitch = infoSwitch;
    this.infoSwitchDescriptionTextView = infoSwitchDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used here only for layout parameters. The view is attached
    // separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_switch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent child. When several ids are missing,
    // the error reports the image button first, then the switch, then the text.
    missingId: {
      id = R.id.info_imageButton;
      AppCompatImageButton infoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (infoImageButton == null) {
        break missingId;
      }

      id = R.id.info_Switch;
      NStyleSwitch infoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (infoSwitch == null) {
        break missingId;
      }

      id = R.id.info_switch_description_textView;
      NStyleTextView infoSwitchDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoSwitchDescriptionTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ViewSwitchInfoBinding((ConstraintLayout) rootView, infoImageButton, infoSwitch,
          infoSwitchDescriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
