/*
 * Holds typed references to the views of the view_progress_button layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind, which resolves each required child by id and creates the instance. bind can also be called
 * directly on a root inflated elsewhere. The root RelativeLayout is exposed both through getRoot
 * and as containerProgressButton, so those two references are the same object.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final NStyleRelativeLayout rootView;

  @NonNull
  public final NStyleRelativeLayout containerProgressButton;

  @NonNull
  public final NStyleRelativeLayout contentProgressButton;

  @NonNull
  public final NStyleImageView iconButton;

  @NonNull
  public final NStyleImageView progressButtonLoading;

  @NonNull
  public final NStyleTextView textButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ViewProgressButtonBinding(@NonNull NStyleRelativeLayout rootView,
      @NonNull NStyleRelativeLayout containerProgressButton,
      @NonNull NStyleRelativeLayout contentProgressButton, @NonNull NStyleImageView iconButton,
      @NonNull NStyleImageView progressButtonLoading, @NonNull NStyleTextView textButton) {
    this.rootView = rootView;
    this.containerProgressButton = containerProgressButton;
    this.contentProgressButton = contentProgressButton;
    this.iconButton = iconButton;
    this.progressButtonLoading = progressButtonLoading;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public NStyleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout attributes can become
    // params for that parent. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    // The root itself is the container, so no lookup is needed. The cast throws ClassCastException
    // if the root is not an NStyleRelativeLayout.
    NStyleRelativeLayout containerProgressButton = (NStyleRelativeLayout) rootView;
    int id;
    // Each step writes its id before searching. A null result breaks out of this block with id
    // still naming the first missing view, and the message below reports it.
    missingId: {
      id = R.id.content_progress_button;
      NStyleRelativeLayout contentProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      NStyleImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.progress_button_loading;
      NStyleImageView progressButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonLoading == null) {
        break missingId;
      }

      id = R.id.text_button;
      NStyleTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new ViewProgressButtonBinding((NStyleRelativeLayout) rootView,
          containerProgressButton, contentProgressButton, iconButton, progressButtonLoading,
          textButton);
    }
    // Reached only through a break. For example, if icon_button is absent, id still holds
    // R.id.icon_button, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
