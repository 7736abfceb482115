/*
 * Stateless RxJava Action that only writes a debug log line; the shared INSTANCE is reused instead
 * of creating new copies.
 */
package callbacks2;

import io.reactivex.functions.Action;

import logging.ModuleFactory;

public final class CacheWriteAction implements Action {
    public static final CacheWriteAction INSTANCE =
            new CacheWriteAction();

    @Override
    public final void run() {
        ModuleFactory.logd("Wrote to cache");
    }
}
