/*
 * Binds the selerpage layout and exposes only its LinearLayout root; bind performs a null check
 * and a cast, with no child lookups.
 */
package br.com.talbetra.sellerpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.sellerpage.R;

public final class SelerpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SelerpageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelerpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelerpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView does the attaching when it is
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.selerpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelerpageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top-level element to be a LinearLayout; other roots fail with
    // ClassCastException.
    return new SelerpageBinding((LinearLayout) rootView);
  }
}
