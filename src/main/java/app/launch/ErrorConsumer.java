/*
 * Error callback whose branch is chosen by type. Type 0 logs a failed credentials request and
 * still saves a uuid and track, so later steps have values. Any other type falls back to
 * processing an empty affiliate.
 */
package app.launch;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.UUID;

public final class ErrorConsumer implements Consumer {
  public final int type;
  public final DeepLinkHandler viewModel;

  public ErrorConsumer(DeepLinkHandler viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    switch (this.type) {
      case 0: {
        DeepLinkHandler handler = this.viewModel;
        Throwable error = (Throwable) value;
        handler.logger.sendError(DeepLinkHandler.class, null, error, Collections.emptyList());
        String uuid = handler.repository.uuid();
        String track = handler.repository.getTrack();
        // Empty stored values are replaced. Example: uuid "" becomes a random UUID plus
        // "_anonymous" and track "" becomes a random UUID; non-empty ones are kept.
        handler.saveUuidAndTrack(
            uuid.isEmpty() ? UUID.randomUUID() + "_anonymous" : uuid,
            track.isEmpty() ? UUID.randomUUID().toString() : track);
        break;
      }
      default: {
        DeepLinkHandler handler = this.viewModel;
        Throwable error = (Throwable) value;
        handler.processAffiliate("");
        break;
      }
    }
  }
}
