/*
 * View binding for the circle menu item layout. It holds four required children as fields beside
 * the ConstraintLayout root. Both inflate overloads end in bind, which also works on a view
 * inflated elsewhere. bind fails at once if any child is absent.
 */
package com.shoestock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

public final class ViewCircleMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final NStyleTextView labels;

  @NonNull
  public final LinearLayout menuButton;

  @NonNull
  public final FrameLayout menuImageContainer;

  private ViewCircleMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout innerLayout, @NonNull NStyleTextView labels,
      @NonNull LinearLayout menuButton, @NonNull FrameLayout menuImageContainer) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.labels = labels;
    this.menuButton = menuButton;
    this.menuImageContainer = menuImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params but does not
    // attach the view. The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so a break out of this block leaves id naming the first
    // child that was not found.
    missingId: {
      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.labels;
      NStyleTextView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.menu_button;
      LinearLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menu_image_container;
      FrameLayout menuImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuImageContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ViewCircleMenuItemBinding((ConstraintLayout) rootView, innerLayout, labels,
          menuButton, menuImageContainer);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
