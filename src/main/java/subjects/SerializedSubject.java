/*
 * Lets several threads call onNext, onError, onComplete and onSubscribe on one Subject while the
 * wrapped subject receives them one at a time. A caller that finds emitting false under the lock
 * takes over and delivers directly. Callers that arrive meanwhile append NotificationLite-encoded
 * signals to queue, and after its own onNext or onSubscribe the owner replays them through
 * drainQueue and test. done turns true at the first terminal signal; after that, values are
 * dropped, later errors go to RxJavaPlugins and new upstreams are disposed. Queries and
 * subscriptions pass straight through to the wrapped subject.
 */
package subjects;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

/**
 * A serialized subject wrapper.
 *
 * @param <T> the value type
 */
public final class SerializedSubject<T> extends Subject<T>
        implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {

    public final Subject<T> downstream;

    /**
     * True while one caller owns delivery; it is only read or changed while holding the lock on
     * this.
     */
    public boolean emitting;
    /**
     * Signals posted by other callers during delivery, or null when none are waiting.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the checks outside the lock see termination, and each of those checks is
     * repeated inside the lock.
     */
    public volatile boolean done;

    public SerializedSubject(Subject<T> actual) {
        this.downstream = actual;
    }

    /**
     * Takes the whole batch under the lock and replays it outside the lock, so signals posted
     * meanwhile form a new queue for the next pass. emitting is cleared only under the lock once
     * no queue is left, so nothing posted during the drain is stranded.
     */
    public void drainQueue() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Stops at the first terminal signal, because test returns true for a completion or an
            // error.
            q.forEachWhile(this);
        }
    }

    @Override
    @Nullable
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }

    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Another caller is delivering, so the completion waits in the queue behind that
            // caller's pending signals.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        boolean callOnError;
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            if (done) {
                // Another thread terminated after the unlocked check, so this error goes to the
                // global handler instead.
                callOnError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // The error takes the first slot, so the drain meets it first and stops there,
                    // and signals queued before it are not delivered.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                emitting = true;
                callOnError = false;
            }
        }

        if (callOnError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock; this same caller then drains anything queued meanwhile.
        downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onSubscribe(Disposable s) {
        boolean cancel;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.disposable(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                } else {
                    cancel = true;
                }
            }
        } else {
            cancel = true;
        }

        // An upstream that arrives after termination is disposed at once.
        if (cancel) {
            s.dispose();
        } else {
            downstream.onSubscribe(s);
            drainQueue();
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public boolean test(Object o) {
        // Replays one queued signal; true means it was terminal.
        return NotificationLite.acceptFull(o, downstream);
    }
}
