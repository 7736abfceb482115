/*
 * Singleton task executor that forwards disk I/O, main-thread checks and main-thread posting to a
 * replaceable delegate, which starts as a DefaultTaskExecutor. The static main-thread executor
 * looks up the singleton on every call, so its posts go to whichever delegate is current at that
 * moment.
 */
package executor;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Schedule task on predefined executors.
 */
public class ArchTaskExecutor extends TaskExecutor {
    public static volatile ArchTaskExecutor instance;
    @NonNull
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().delegate.postToMainThread(command);
        }
    };
    @NonNull
    public TaskExecutor delegate = new DefaultTaskExecutor();

    @NonNull
    public static ArchTaskExecutor getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the lock ensures only one instance is created.
        if (instance != null) {
            return (instance);

        }

        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return (instance);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
