/*
 * Answers web-page permission requests for LorsaRexActivity. It records each request on the
 * activity, denies any request whose origin differs from the loaded URL, and grants audio capture
 * for matching origins.
 */
package app.lorsarex;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.util.Objects;

public class LorsaRexChromeClient extends WebChromeClient {

  public final LorsaRexActivity activity;

  public LorsaRexChromeClient(LorsaRexActivity activity) {
    this.activity = activity;
  }

  @Override public void onPermissionRequest(PermissionRequest request) {
    activity.pendingPermission = request;
    // Only the page this activity loaded (same scheme, host and port) may use the microphone.
    Uri origin = request.getOrigin();
    // A null url becomes the text "null". An unspecified port is -1 on both sides, so URIs without
    // a port still compare equal.
    Uri loaded = Uri.parse(String.valueOf(activity.presenter.url));
    if (origin == null || !Objects.equals(origin.getScheme(), loaded.getScheme())
        || !Objects.equals(origin.getHost(), loaded.getHost()) || origin.getPort() != loaded.getPort()) {
      request.deny();
      return;
    }
    // Only audio capture is granted, and each grant covers audio alone.
    for (String perm : request.getResources()) {
      switch (perm) {
        case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
          activity.pendingPermission.grant(new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE});
          break;
      }
    }
  }
}
