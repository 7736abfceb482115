/*
 * Base for gRPC client stubs: keeps the channel that calls go through and the call options they
 * use, rejecting null for either when constructed.
 */
package app.grpc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;

public abstract class ClientStub<S extends ClientStub<S>> {

    public final Channel translateChannel;
    public final CallOptions callOptions;

    public ClientStub(Channel translateChannel, CallOptions callOptions) {
        Preconditions.checkNotNull(translateChannel, "channel");
        this.translateChannel = translateChannel;
        Preconditions.checkNotNull(callOptions, "callOptions");
        this.callOptions = callOptions;
    }
}
