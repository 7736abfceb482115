package rx.internal;

import reactive.Producer;
import reactive.Subscriber2;

import java.util.concurrent.atomic.AtomicInteger;

import modules.ModuleFactory;

/**
 * State: 0 idle, 2 requested with nothing to emit, 1 a request should emit value, 3 emitted. Only
 * the CAS from 1 to 3 emits, so value goes out at most once.
 */
public final class ScalarSubscription<T>  extends AtomicInteger implements Producer {
    private static final long serialVersionUID = -2873467947112093874L;
    public final Subscriber2< ? super T > subscriber;

    public T value;

    public ScalarSubscription(Subscriber2< ? super T > subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        for (;;) {
            int s = get();
            if (s == 0) {
                if (compareAndSet(0, 2)) {
                    return;
                }
                // A lost CAS retries, because the state may have moved to 1.
                continue;
            } else
                if (s == 1) {
                    if (compareAndSet(1, 3)) {
                        Subscriber2< ? super T > target = subscriber;
                        @SuppressWarnings("unchecked")
                        T value = (T)this.value;

                        emitValue(target, value);
                    }
                }
            // States 2 and 3 ignore further requests.
            return;
        }


    }

    /**
     * Unsubscription is checked before onNext and again before onCompleted; if onNext throws, the
     * error is reported and completion is skipped.
     */
    public static <T> void emitValue(Subscriber2< ? super T > subscriber, T value) {
        if (subscriber.subscriptions.unsubscribed) {
            return;
        }
        try {
            subscriber.onNext(value);
        } catch (Throwable t) {
            ModuleFactory.reportError(t, subscriber, value);
            return;
        }
        if (subscriber.subscriptions.unsubscribed) {
            return;
        }
        subscriber.onCompleted();
    }
}
