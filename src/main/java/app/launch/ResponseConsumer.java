/*
 * Success callback whose branch is chosen by type. Type 0 saves the uuid and track id from a
 * credentials response. Any other type treats the value as a DeepLink, reports its path to
 * analytics and opens its URL through the handler.
 */
package app.launch;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse;

import app.deeplink.DeepLink;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ResponseConsumer implements Consumer {

  public final int type;

  public final DeepLinkHandler viewModel;

  public ResponseConsumer(DeepLinkHandler viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    switch (this.type) {
      case 0: {
        DeepLinkHandler handler = this.viewModel;
        RequestCredentialsResponse response = (RequestCredentialsResponse)value;
        // A null handler throws here, before the response is read.
        Objects.requireNonNull(handler);
        handler.saveUuidAndTrack(response.getUUID(), response.getTrackId());
        break;
      }
      default: {
        DeepLinkHandler handler = this.viewModel;
        DeepLink link = (DeepLink)value;
        Objects.requireNonNull(handler);
        // The path is reported before the URL is opened, so the event is sent even if opening
        // fails.
        JavaWrapperSendAnalytics.faSendRequestedLink(link.getPath());
        handler.openDeepLink(link.getUrl());
        break;
      }
    }
  }
}
