/*
 * Concrete NotificationsAdapter whose constructor ignores the given context.
 */
package homeui;

import android.content.Context;

public final class NotificationAdapter extends NotificationsAdapter {

    public NotificationAdapter(Context context) {

    }
}
