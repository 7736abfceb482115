/*
 * Binds the message center fragment layout. inflate builds the view tree from
 * fragment_message_center and passes it to bind, which finds the RecyclerView and the empty-state
 * TextView by id. bind keeps both children in final fields alongside the FrameLayout root. Callers
 * use inflate, or call bind directly on a view that is already inflated.
 */
package br.com.talbetra.messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.messagecenter.R;

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMessageCenter;

  @NonNull
  public final TextView tvNoNewMessages;

  private FragmentMessageCenterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMessageCenter, @NonNull TextView tvNoNewMessages) {
    this.rootView = rootView;
    this.rvMessageCenter = rvMessageCenter;
    this.tvNoNewMessages = tvNoNewMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that layout params come from parent, and the add
    // happens just below. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, each failed lookup breaks out while id still holds the missing
    // view's id, and the exception message then names that id.
    missingId: {
      id = R.id.rv_message_center;
      RecyclerView rvMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageCenter == null) {
        break missingId;
      }

      id = R.id.tv_no_new_messages;
      TextView tvNoNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewMessages == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMessageCenterBinding((FrameLayout) rootView, rvMessageCenter,
          tvNoNewMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
