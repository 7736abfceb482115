/*
 * Contract giving callers an Android Context and a void updateNotifications call.
 */
package app.host;

import android.content.Context;

public interface NotificationHost {
    Context getContext();
    void updateNotifications();
}
