/*
 * Operations the launch flow asks of its screen: closing, starting the session, detecting and
 * processing a link, redirecting, and opening URLs or the rooted-device page.
 */
package app.launch;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.talbetra.remoteconfig.model.DeviceRootedConfig;

public interface DeepLinkView {
  void closeAllScreens();

  void startSession();

  void onNotificationReceived(final String origin);

  boolean hasDeepLink();

  void processDeepLink();

  /**
   * The start-of-session cache clear (DeepLinkHandler.checkRootAndLog) has completed: the link is
   * processed next.
   */
  default void onActionComplete() {
    processDeepLink();
  }

  void clearAndRedirect(String uuid, String track);

  void openBravoVel();

  Context getContext();

  void handleRootedDevice(DeviceRootedConfig config);

  /**
   * DeepLinkActivity treats this argument as a URI and opens it in a browser.
   */
  void openInChrome(@NonNull String affiliateCode);

}
