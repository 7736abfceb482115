/*
 * Wraps the view_tag_suggestions layout, whose only bound view is its LinearLayout root. No child
 * lookups are made, so bind cannot fail on a missing id.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.uicomponents.R;

public final class ViewTagSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ViewTagSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagSuggestionsBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is what turns a null root into a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same object, so views added to container are added to
    // getRoot().
    LinearLayout container = (LinearLayout) rootView;

    return new ViewTagSuggestionsBinding((LinearLayout) rootView, container);
  }
}
