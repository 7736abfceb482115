package app.lorsarex;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public class LorsaRexChromeClient extends WebChromeClient {

  public final LorsaRexActivity activity;

  public LorsaRexChromeClient(LorsaRexActivity activity) {
    this.activity = activity;
  }

  @Override public void onPermissionRequest(PermissionRequest request) {
    activity.pendingPermission = request;
    for (String perm : request.getResources()) {
      switch (perm) {
        case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
          activity.pendingPermission.grant(new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE});
          break;
      }
    }
  }
}
