/*
 * Producer that delivers one value to one subscriber and then completes, once a positive request
 * has arrived and the value is ready. The AtomicInteger state drives it: request moves 0 to 2 to
 * record demand, and moves 1, read as value ready, to 3 and emits; other states are left alone, so
 * request emits at most once.
 */
package rx.internal;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription<T>  extends AtomicInteger implements Producer {
    private static final long serialVersionUID = -2873467947112093874L;
    public final Subscriber< ? super T > subscriber;

    public T value;

    public ScalarSubscription(Subscriber< ? super T > subscriber) {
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
                continue;
            } else
                if (s == 1) {
                    if (compareAndSet(1, 3)) {
                        Subscriber< ? super T > target = subscriber;
                        @SuppressWarnings("unchecked")
                        T value = (T)this.value;

                        emitValue(target, value);
                    }
                }
            return;
        }


    }

    public static <T> void emitValue(Subscriber< ? super T > subscriber, T value) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        // An exception from onNext goes to Exceptions.throwOrReport and onCompleted is skipped;
        // unsubscription is rechecked after onNext so a subscriber that cancelled there gets no
        // completion.
        try {
            subscriber.onNext(value);
        } catch (Throwable t) {
            Exceptions.throwOrReport(t, subscriber, value);
            return;
        }
        if (subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onCompleted();
    }
}
