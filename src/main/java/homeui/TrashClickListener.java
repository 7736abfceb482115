/*
 * Click handler for the trash action: it reaches the presenter through the adapter's listener,
 * which must be a NotificationFragment, asks it to delete the adapter's selected notifications,
 * then logs a "Lixeira" analytics event.
 */
package homeui;

import android.view.View;

import analytics.AnalyticsTracker;

public class TrashClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public TrashClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((NotificationFragment) fragment.adapter.listener).presenter.getValue().deleteNotifications(fragment.adapter.selectionManager.selectedNotifications);
        AnalyticsTracker.trackEvent(fragment.getActivity(), "Lixeira");
    }
}
