/*
 * Binds one message center list row from item_message_center. inflate creates the row and hands it
 * to bind, which finds the date and title TextViews and the unread indicator View by id. bind
 * stores them in final fields next to the LinearLayout root, and a view holder keeps the binding.
 * Calling bind directly works on a row that is already inflated.
 */
package br.com.talbetra.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.messagecenter.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final View viewUnreadIndicator;

  private ItemMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageDate, @NonNull TextView tvMessageTitle,
      @NonNull View viewUnreadIndicator) {
    this.rootView = rootView;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTitle = tvMessageTitle;
    this.viewUnreadIndicator = viewUnreadIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params; the optional add
    // follows. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: date, then title, then indicator. The first one that fails leaves its
    // id in id and breaks to the throw, so the message reports only that first missing view.
    missingId: {
      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.view_unread_indicator;
      View viewUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadIndicator == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemMessageCenterBinding((LinearLayout) rootView, tvMessageDate, tvMessageTitle,
          viewUnreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
