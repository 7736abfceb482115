/*
 * Packs two cancellation actions into one Kotlin Function1, chosen by kind when it is built, and
 * invoke always returns Unit. With kind 0 it removes the Runnable held in argument from the
 * dispatcher's handler. With any other kind it calls send on the ChannelSender, passing the
 * waiter's sender.
 */
package callbacks;

import channels.ChannelSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackInvoker(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Called with the cancellation cause; the action depends on kind.
    @Override
    public final Object invoke(Object value) {
        // target and argument must be the types that kind expects, or the casts below throw
        // ClassCastException.
        switch (kind) {
            case 0:
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.target;
                Runnable block = (Runnable) this.argument;
                Throwable cause = (Throwable) value;
                dispatcher.handler.removeCallbacks(block);
                return Unit.INSTANCE;
            default:
                ChannelSender sender = (ChannelSender) this.target;
                ChannelSender.SenderWaiter waiter = (ChannelSender.SenderWaiter) this.argument;
                Throwable error = (Throwable) value;
                sender.send(waiter.sender);
                return Unit.INSTANCE;
        }
    }

}
