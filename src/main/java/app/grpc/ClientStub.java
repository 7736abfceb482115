package app.grpc;

import io.grpc.CallOptions;
import io.grpc.Channel;

/**
 * Base for stubs on a channel; S is bound to the subclass's own type. Both arguments are required.
 */
public abstract class ClientStub<S extends ClientStub<S>> {

    public final Channel translateChannel;
    public final CallOptions callOptions;

    public ClientStub(Channel translateChannel, CallOptions callOptions) {
        app.analytics.AnalyticsTracker.checkNotNull(translateChannel, "channel");
        this.translateChannel = translateChannel;
        app.analytics.AnalyticsTracker.checkNotNull(callOptions, "callOptions");
        this.callOptions = callOptions;
    }
}
