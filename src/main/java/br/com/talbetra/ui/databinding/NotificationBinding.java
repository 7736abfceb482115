/*
 * Gives typed access to the views of the notification layout. inflate builds the layout, and bind
 * looks up each required child once and stores it in a final field. bind throws rather than return
 * a partial object, so every field of a returned binding is set. The root must be an
 * NStyleRelativeLayout, since it serves both as the root and as nsNotificationContent.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final NStyleRelativeLayout rootView;

  @NonNull
  public final NStyleRelativeLayout nsNotificationContent;

  @NonNull
  public final NStyleImageView nsNotificationIcon;

  @NonNull
  public final NStyleTextView nsNotificationMessage;

  private NotificationBinding(@NonNull NStyleRelativeLayout rootView,
      @NonNull NStyleRelativeLayout nsNotificationContent,
      @NonNull NStyleImageView nsNotificationIcon,
      @NonNull NStyleTextView nsNotificationMessage) {
    this.rootView = rootView;
    this.nsNotificationContent = nsNotificationContent;
    this.nsNotificationIcon = nsNotificationIcon;
    this.nsNotificationMessage = nsNotificationMessage;
  }

  @Override
  @NonNull
  public NStyleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root rather than the parent,
   * while the parent still supplies layout params. The root is then added by hand, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break carries the id of the first missing view to the
    // message below. Lookups search the root's descendants.
    missingId: {
      NStyleRelativeLayout nsNotificationContent = (NStyleRelativeLayout) rootView;

      id = R.id.ns_notification_icon;
      NStyleImageView nsNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (nsNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ns_notification_message;
      NStyleTextView nsNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (nsNotificationMessage == null) {
        break missingId;
      }

      return new NotificationBinding((NStyleRelativeLayout) rootView, nsNotificationContent,
          nsNotificationIcon, nsNotificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
