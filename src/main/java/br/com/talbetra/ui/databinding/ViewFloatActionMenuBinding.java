/*
 * Gives typed access to the floating action menu layout: a menu container, a loading image, a
 * title, a long-press icon, and the root RelativeLayout. The root is exposed both through getRoot
 * and as floatMenuMainContainer. inflate creates the layout, and bind resolves the four children
 * in declaration order, throwing a NullPointerException that names the first missing id. A binding
 * is returned only with every field set, so callers need no null checks on its views.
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
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewFloatActionMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleRelativeLayout containerMenu;

  @NonNull
  public final NStyleImageView floatActionMenuLoading;

  @NonNull
  public final NStyleTextView floatActionMenuTitle;

  @NonNull
  public final RelativeLayout floatMenuMainContainer;

  @NonNull
  public final NStyleImageView iconMenuLongPress;

  private ViewFloatActionMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleRelativeLayout containerMenu,
      @NonNull NStyleImageView floatActionMenuLoading,
      @NonNull NStyleTextView floatActionMenuTitle,
      @NonNull RelativeLayout floatMenuMainContainer, @NonNull NStyleImageView iconMenuLongPress) {
    this.rootView = rootView;
    this.containerMenu = containerMenu;
    this.floatActionMenuLoading = floatActionMenuLoading;
    this.floatActionMenuTitle = floatActionMenuTitle;
    this.floatMenuMainContainer = floatMenuMainContainer;
    this.iconMenuLongPress = iconMenuLongPress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root rather than the parent. Attaching it
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_float_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatActionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of the labelled block carries the
    // failing id to the message below. The searches cover the root's descendants, not the root
    // itself.
    missingId: {
      id = R.id.container_menu;
      NStyleRelativeLayout containerMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.float_action_menu_loading;
      NStyleImageView floatActionMenuLoading = ViewBindings.findChildViewById(rootView, id);
      if (floatActionMenuLoading == null) {
        break missingId;
      }

      id = R.id.float_action_menu_title;
      NStyleTextView floatActionMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatActionMenuTitle == null) {
        break missingId;
      }

      // The main container needs no lookup because it is the root itself. The cast fails unless
      // the layout root is a RelativeLayout.
      RelativeLayout floatMenuMainContainer = (RelativeLayout) rootView;

      id = R.id.icon_menu_long_press;
      NStyleImageView iconMenuLongPress = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuLongPress == null) {
        break missingId;
      }

      return new ViewFloatActionMenuBinding((RelativeLayout) rootView, containerMenu,
          floatActionMenuLoading, floatActionMenuTitle, floatMenuMainContainer, iconMenuLongPress);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
