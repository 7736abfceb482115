/*
 * Binds the activity_empty_test layout, whose only bound view is its FrameLayout root; there are
 * no child lookups, so bind only checks for null and casts.
 */
package br.com.talbetra.sellerpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.sellerpage.R;

public final class ActivityEmptyTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityEmptyTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when a parent is given, it only contributes layout params.
    View root = inflater.inflate(R.layout.activity_empty_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyTestBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root becomes a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEmptyTestBinding((FrameLayout) rootView);
  }
}
