/*
 * Binds the suggested-communication layout, a LinearLayout root with an update text and an arrow
 * image inside. The inflate overloads build the tree and pass it to bind, which casts the root and
 * resolves the two children. It then stores the root under both rootView and
 * suggestedCommunicationBackground.
 */
package br.com.talbetra.weltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.weltalor.R;

public final class ViewSuggestedCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout suggestedCommunicationBackground;

  @NonNull
  public final TextView suggestedCommunicationUpdate;

  @NonNull
  public final ImageView suggestedCommunicationUpdateArrow;

  private ViewSuggestedCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout suggestedCommunicationBackground,
      @NonNull TextView suggestedCommunicationUpdate,
      @NonNull ImageView suggestedCommunicationUpdateArrow) {
    this.rootView = rootView;
    this.suggestedCommunicationBackground = suggestedCommunicationBackground;
    this.suggestedCommunicationUpdate = suggestedCommunicationUpdate;
    this.suggestedCommunicationUpdateArrow = suggestedCommunicationUpdateArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestedCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestedCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_suggested_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestedCommunicationBinding bind(@NonNull View rootView) {
    // The root view doubles as the background layout.
    LinearLayout suggestedCommunicationBackground = (LinearLayout) rootView;

    int id;
    // Because the root cast runs before this block, a non-LinearLayout root fails with
    // ClassCastException before any id is checked. Within the block the text is looked up before
    // the arrow, so if both are missing the error names suggested_communication_update.
    missingId: {
      id = R.id.suggested_communication_update;
      TextView suggestedCommunicationUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestedCommunicationUpdate == null) {
        break missingId;
      }

      id = R.id.suggested_communication_update_arrow;
      ImageView suggestedCommunicationUpdateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggestedCommunicationUpdateArrow == null) {
        break missingId;
      }

      // Both constructor slots receive the cast root, so getRoot and
      // suggestedCommunicationBackground return the same instance.
      return new ViewSuggestedCommunicationBinding(suggestedCommunicationBackground,
          suggestedCommunicationBackground, suggestedCommunicationUpdate,
          suggestedCommunicationUpdateArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
