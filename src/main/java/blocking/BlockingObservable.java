package blocking;

import observable.Observable2;

/**
 * Holds the source observable that blocking operations read from.
 */
public final class BlockingObservable<T> {

    public final Observable2<? extends T> source;

    public BlockingObservable(Observable2<? extends T> source) {
        this.source = source;
    }
}
