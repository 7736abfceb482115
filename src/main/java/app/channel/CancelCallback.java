/*
 * Callback that takes three arguments, casts them, and uses none of them. It calls onCancellation
 * on the ChannelCancellable it was built with and returns Unit. The wrapped object is stored as
 * Object and cast on each call, so passing anything else fails with ClassCastException only when
 * the callback is invoked.
 */
package app.channel;

import ig.ChannelCancellable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class CancelCallback implements Function3 {
    public final Object cancellable;

    public CancelCallback(Object cancellable, int kind) {
        this.cancellable = cancellable;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object coroutineContext) {
        ChannelCancellable cancellable = (ChannelCancellable) this.cancellable;
        Throwable cancelCause = (Throwable) cause;
        Unit unit = (Unit) value;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        AtomicReferenceFieldUpdater updater = ChannelCancellable.stateUpdater;
        cancellable.onCancellation();
        return Unit.INSTANCE;
    }
}
