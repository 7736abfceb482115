/*
 * Wraps the view_floater_message layout, whose root is a CardView, and exposes its container, icon
 * and text views as final fields. Both inflate overloads create the layout and hand its root to
 * bind. bind looks up each child by id before building the holder, so a returned binding never has
 * a null field. bind can also be used on a view that was inflated elsewhere.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleIconView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewFloaterMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NStyleLinearLayout messageContainer;

  @NonNull
  public final NStyleIconView messageIcon;

  @NonNull
  public final NStyleTextView messageText;

  private ViewFloaterMessageBinding(@NonNull CardView rootView,
      @NonNull NStyleLinearLayout messageContainer, @NonNull NStyleIconView messageIcon,
      @NonNull NStyleTextView messageText) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ViewFloaterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build the root's layout params. Attaching
   * happens afterwards through addView, so attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ViewFloaterMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floater_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloaterMessageBinding bind(@NonNull View rootView) {
    // id holds the id of the view whose lookup failed when the block is left early.
    int id;
    // Lookups run in the order written and stop at the first null. If message_icon is absent, id
    // still equals R.id.message_icon, the exception names that resource, and message_text is never
    // searched.
    missingId: {
      id = R.id.message_container;
      NStyleLinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_icon;
      NStyleIconView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      NStyleTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CardView.
      return new ViewFloaterMessageBinding((CardView) rootView, messageContainer, messageIcon,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
