/*
 * Tracks the Future of a scheduled Runnable as this AtomicReference's own value. Two shared
 * sentinel futures, FINISHED and DISPOSED, mark end states; they are compared by identity and
 * never run. setFuture stores the real Future unless a sentinel is already there, and dispose
 * swaps in DISPOSED and cancels the Future it replaced. Each cancel interrupts only when called
 * from a thread other than runner, so a task that disposes itself is not interrupted.
 */
package app.scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.SchedulerRunnableIntrospection;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that manages a Runnable and its associated Future running
 * on an Executor.
 */
public abstract class FutureRunnableDisposable extends AtomicReference<Future<?>> implements Disposable, SchedulerRunnableIntrospection {
    private static final long serialVersionUID = 1811839108042568751L;

    public final Runnable runnable;

    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public Thread runner;

    public FutureRunnableDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public Runnable getWrappedRunnable() {
        return runnable;
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    /**
     * Retries compareAndSet until it wins. Under FINISHED the future is dropped without being
     * cancelled; under DISPOSED it is cancelled because dispose came first.
     */
    public final void setFuture(Future<?> f) {
        for (; ; ) {
            Future<?> a = get();
            if (a == FINISHED) {
                return;
            }
            if (a == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(a, f)) {
                return;
            }
        }
    }

}
