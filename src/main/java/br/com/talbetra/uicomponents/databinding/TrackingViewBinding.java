/*
 * Binds the tracking_view layout, whose LinearLayout root is also exposed as containerTracking;
 * with no child lookups, bind only checks the root for null and casts it. inflate creates the tree
 * and delegates to bind.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.uicomponents.R;

import java.util.Objects;

public final class TrackingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so views added to it are added to the root.
   */
  @NonNull
  public final LinearLayout containerTracking;

  private TrackingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTracking) {
    this.rootView = rootView;
    this.containerTracking = containerTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracking_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of later with no message.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout containerTracking = (LinearLayout) rootView;
    return new TrackingViewBinding((LinearLayout) rootView, containerTracking);
  }
}
