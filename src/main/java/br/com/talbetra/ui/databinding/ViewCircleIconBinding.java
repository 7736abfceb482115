/*
 * Gives typed access to the circle icon layout. bind finds the icon image and exposes the root
 * RelativeLayout twice, through getRoot and as circularIconContainer, which are the same object. A
 * root of another type fails with ClassCastException, and a missing icon fails with a
 * NullPointerException naming its id.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

public final class ViewCircleIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleImageView circularIconComponent;

  @NonNull
  public final RelativeLayout circularIconContainer;

  private ViewCircleIconBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleImageView circularIconComponent,
      @NonNull RelativeLayout circularIconContainer) {
    this.rootView = rootView;
    this.circularIconComponent = circularIconComponent;
    this.circularIconContainer = circularIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back, not the parent. The root is then added to
    // the parent on request, and that parent must not be null.
    View root = inflater.inflate(R.layout.view_circle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleIconBinding bind(@NonNull View rootView) {
    int id;
    // Only one id can be missing here, the icon's.
    missingId: {
      id = R.id.circular_icon_component;
      NStyleImageView circularIconComponent = ViewBindings.findChildViewById(rootView, id);
      if (circularIconComponent == null) {
        break missingId;
      }

      // The container is not looked up: it is the root view itself, cast.
      RelativeLayout circularIconContainer = (RelativeLayout) rootView;

      return new ViewCircleIconBinding((RelativeLayout) rootView, circularIconComponent, circularIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
