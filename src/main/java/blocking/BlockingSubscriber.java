/*
 * Subscriber that stores values and errors in shared references and counts the latch down once on
 * completion or on error, so a thread waiting on the latch can wake and read the results.
 */
package blocking;

import rx.Subscriber;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class BlockingSubscriber extends Subscriber<Object> {
    public final CountDownLatch latch;
    public final AtomicReference error;
    public final AtomicReference value;

    public BlockingSubscriber(BlockingObservable aThis, CountDownLatch cdl, AtomicReference e, AtomicReference v) {
        latch = cdl;
        error = e;
        value = v;
    }

    @Override
    public void onCompleted() {
        latch.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error.set(e);
        latch.countDown();
    }

    @Override
    public void onNext(Object t) {
        // Each value overwrites the previous one, so only the last is kept.
        value.set(t);
    }
}
