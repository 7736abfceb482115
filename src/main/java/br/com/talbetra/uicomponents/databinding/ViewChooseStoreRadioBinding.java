/*
 * Binds the view_choose_store_radio layout: a FrameLayout root, also exposed as storesFrameLayout,
 * and a RecyclerView found inside it by id. inflate delegates to bind, which builds the binding
 * only if the list is found and otherwise throws with its resource name.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

public final class ViewChooseStoreRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so either reference reaches the same layout.
   */
  @NonNull
  public final FrameLayout storesFrameLayout;

  @NonNull
  public final RecyclerView storesRecyclerView;

  private ViewChooseStoreRadioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout storesFrameLayout, @NonNull RecyclerView storesRecyclerView) {
    this.rootView = rootView;
    this.storesFrameLayout = storesFrameLayout;
    this.storesRecyclerView = storesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds the root to a container later.
   */
  @NonNull
  public static ViewChooseStoreRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is attached only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_choose_store_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseStoreRadioBinding bind(@NonNull View rootView) {
    // The root view doubles as the frame layout; the id is kept to name a missing list view.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException before the list id is checked.
      FrameLayout storesFrameLayout = (FrameLayout) rootView;

      id = R.id.stores_recyclerView;
      RecyclerView storesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      return new ViewChooseStoreRadioBinding((FrameLayout) rootView, storesFrameLayout,
          storesRecyclerView);
    }
    // With one lookup, id can only be stores_recyclerView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
