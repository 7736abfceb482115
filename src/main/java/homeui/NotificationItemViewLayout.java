/*
 * Inflating subclass of NotificationItemView that loads the notification_item_view layout into
 * itself and then copies its child views into the parent's fields. The constructor registers this
 * instance with its own OnViewChangedNotifier; onFinishInflate inflates once and fires that
 * notifier, which calls onViewChanged to do the lookups through internalFindViewById. The fields
 * are therefore usable only after onFinishInflate has run.
 */
package homeui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding2.ViewChangedListener;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationItemViewLayout extends NotificationItemView
    implements HasViews, ViewChangedListener {

  /**
   * Guards onFinishInflate so the layout is inflated and looked up only on its first call.
   */
  public boolean inflated = false;

  public final OnViewChangedNotifier viewChangedNotifier =
      new OnViewChangedNotifier();

  public NotificationItemViewLayout(Context context) {
    super(context);
    // The static notifier is swapped in only for the registration and the previous one restored,
    // so this view listens on its own notifier rather than on whichever one was active.
    final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.notification_item_view, this);
      viewChangedNotifier.notifyViewChanged(this);
    }
    // The parent's onFinishInflate runs after inflation on every call, including repeat calls that
    // skip inflating.
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each cast must match the view type in the layout or it throws, and an id the layout lacks
    // leaves its field null.
    indicatorView = (NStyleTextView) hasViews.internalFindViewById(R.id.notification_indicator);
    titleView = (NStyleTextView) hasViews.internalFindViewById(R.id.notification_title);
    dateView = (NStyleTextView) hasViews.internalFindViewById(R.id.notification_date);
    descriptionView = (NStyleTextView) hasViews.internalFindViewById(R.id.notification_description);

    trashIcon = (NStyleImageView) hasViews.internalFindViewById(R.id.notification_icon_trash);
    removeIconContainer = (NStyleRelativeLayout) hasViews.internalFindViewById(R.id.notification_remove_icon_container);

    checkIcon = (NStyleImageView) hasViews.internalFindViewById(R.id.notification_remove_icon_check);
    removeIconBackground = (NStyleView) hasViews.internalFindViewById(R.id.notification_remove_icon_background);
  }

}
