/*
 * Callback with three arguments whose behaviour is chosen by kind. Kind 0 passes its stored
 * function, its stored element and the call's context to
 * UndeliveredElements.callUndeliveredElement. Any other kind writes the waiter's owner into the
 * sender through ChannelSender.ownerUpdater and then calls release with that same owner. Target
 * and argument are cast on each call, so they must match the kind fixed at construction.
 */
package app.channel;

import eg.UndeliveredElements;
import ig.ChannelSender;
import ig.ChannelSender.SenderWaiter;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CompletionCallback implements Function3 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompletionCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object coroutineContext) {
        switch (kind) {
            // Only the context argument is forwarded here; cause is cast but not passed on.
            case 0:
                Function1 target = (Function1) this.target;
                Object argument = this.argument;
                Throwable error = (Throwable) cause;
                UndeliveredElements.callUndeliveredElement(target, argument, (CoroutineContext) coroutineContext);
                return Unit.INSTANCE;

            default:
                ChannelSender sender = (ChannelSender) this.target;
                SenderWaiter waiter = (SenderWaiter) this.argument;
                Throwable cancelCause = (Throwable) cause;
                Unit unit = (Unit) value;
                CoroutineContext context = (CoroutineContext) coroutineContext;
                AtomicReferenceFieldUpdater updater = ChannelSender.ownerUpdater;
                // The field write happens before release is called.
                updater.set(sender, waiter.owner);
                sender.release(waiter.owner);
                return Unit.INSTANCE;
        }
    }
}
