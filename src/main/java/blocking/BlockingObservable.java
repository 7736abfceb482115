/*
 * Wraps a source observable in a public final field, fixed at construction.
 */
package blocking;

import rx.Observable;

public final class BlockingObservable<T> {

    public final Observable<? extends T> source;

    public BlockingObservable(Observable<? extends T> source) {
        this.source = source;
    }
}
