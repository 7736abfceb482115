package app.scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Callable that runs the wrapped Runnable and then resubmits itself to the
 * executor. The first Future and the resubmitted Future are kept in two
 * AtomicReferences so both can be cancelled on dispose. A shared static instance
 * (DISPOSED) marks a disposed task. If the wrapped runnable throws, the exception
 * is delivered to RxJavaPlugins and the task is not resubmitted.
 */
public final class ExecutorTask implements Callable, Disposable {
    /**
     * This sentinel is a distinct instance from FutureRunnableDisposable.DISPOSED, so the two
     * classes' markers never match each other.
     */
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    public final AtomicReference<Future<?>> futureRef;

    public final AtomicReference<Future<?>> callFutureRef;

    public final ExecutorService executor;

    public Thread runner;

    public ExecutorTask(Runnable runnable, ExecutorService executor) {
        this.runnable = runnable;
        this.futureRef = new AtomicReference<Future<?>>();
        this.callFutureRef = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    public void setFuture(Future<?> f) {
        for (; ; ) {
            Future<?> a = futureRef.get();
            if (a == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (futureRef.compareAndSet(a, f)) {
                return;
            }
        }
    }

    @Override
    public Object call() throws Exception {
        // Recorded so that a dispose from inside the runnable cancels without interrupting its own
        // thread.
        runner = Thread.currentThread();
        try {
            runnable.run();
            // Resubmits after every run that returns normally, so the task repeats until disposed
            // or until the runnable throws. Each new future replaces the previous one in
            // callFutureRef.
            Future<?> f = executor.submit(this);
            for (; ; ) {
                Future<?> o = callFutureRef.get();
                // dispose already ran, so this fresh submission is cancelled at once and the
                // repetition stops.
                if (o == DISPOSED) {
                    f.cancel(runner != Thread.currentThread());
                    break;
                }
                if (callFutureRef.compareAndSet(o, f)) {
                    break;
                }
            }
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            // No resubmission happens on this path; the repetition ends here.
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override
    public void dispose() {
        // Marks disposed unconditionally. Only a real future is cancelled, so a null slot or a
        // second dispose does nothing.
        Future<?> a = futureRef.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
        a = callFutureRef.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Reflects only futureRef; callFutureRef is not consulted.
        return futureRef.get() == DISPOSED;
    }
}
