/*
 * Cancels a receive channel, turning an optional failure into the CancellationException that
 * cancel accepts.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.NotNull;

public final class ChannelUtils {
    public static final void cancelWithCause(@NotNull ReceiveChannel<?> channel, Throwable cause) {
        CancellationException cancellationException;
        // A null cause gives cancel(null). A CancellationException is passed through unchanged. An
        // IOException is wrapped in a new CancellationException with that IOException attached as
        // its cause.
        if (cause != null) {
            cancellationException = cause instanceof CancellationException ? (CancellationException) cause : null;
            if (cancellationException == null) {
                cancellationException = new CancellationException("Channel was consumed, consumer had failed");
                cancellationException.initCause(cause);
            }
        } else {
            cancellationException = null;
        }
        channel.cancel(cancellationException);
    }
}
