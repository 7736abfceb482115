/*
 * A gRPC client interceptor that adds a fixed set of headers to each call it wraps. interceptCall
 * creates the real call on the next channel and wraps it in HeaderForwardingCall. That wrapper's
 * start merges extraHeaders into the call's outgoing metadata, and every other call method passes
 * straight through to the delegate.
 */
package app.grpc;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class HeaderInterceptor implements ClientInterceptor {

    public final Metadata extraHeaders;

    public HeaderInterceptor(Metadata extraHeaders) {
        Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                               CallOptions callOptions, Channel next) {
        return new HeaderForwardingCall<>(next.newCall(method, callOptions));
    }

    // Adds the extra headers to every outgoing call before it starts.
    public final class HeaderForwardingCall<ReqT, RespT>
            extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public HeaderForwardingCall(ClientCall<ReqT, RespT> delegate) {
            super(delegate);
        }

        @Override
        public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
            // The merge must come before the delegate starts, because the headers go out when the
            // call starts; the same extraHeaders object is merged into every call.
            headers.merge(extraHeaders);
            delegate().start(responseListener, headers);
        }
    }
}
