/*
 * Row view for one notification: bind casts the list item to AppNotification and fills the title,
 * message and relative date, then styles the row by read state. Its view fields are assigned
 * outside this class, by NotificationItemViewLayout after inflation, so binding before that finds
 * null fields.
 */
package homeui;

import android.content.Context;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleView;
import br.com.talbetra.util.DateExtentionsKt;

import java.util.Date;

import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.notificationcenter.model.AppNotification;

public class NotificationItemView extends NStyleRelativeLayout implements ViewWrapper.Binder {

    public NStyleTextView indicatorView;
    public NStyleTextView titleView;
    public NStyleTextView dateView;
    public NStyleTextView descriptionView;
    public NStyleImageView trashIcon;
    public NStyleRelativeLayout removeIconContainer;
    public NStyleImageView checkIcon;
    public NStyleView removeIconBackground;

    public NotificationItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(Object item, int position) {
        // The position is ignored, and an item that is not an AppNotification makes the cast
        // throw.
        bindNotification((AppNotification) item);
    }

    public void bindNotification(AppNotification notification) {
        // The relative time is measured against the current moment at bind time, so it changes
        // only when the row is bound again.
        dateView.setText(DateExtentionsKt.timeAgo(new Date(), notification.getDate(), getContext()));
        descriptionView.setText(notification.getMessage());
        titleView.setText(notification.getTitle());
        // Only a read value of 1 hides the unread indicator and applies the read title style;
        // every other value is shown as unread.
        if (notification.getRead() == 1) {
            indicatorView.setVisibility(GONE);
            titleView.setStyle("notificationTitleRead");
        } else {
            indicatorView.setVisibility(VISIBLE);
            titleView.setStyle("notificationTitleUnRead");
        }
    }

}
