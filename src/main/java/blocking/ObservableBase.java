package blocking;

import rx.Observable;

/**
 * Base class that hands its OnSubscribe function to Observable.
 */
public abstract class ObservableBase<T> extends Observable<T> {

    public ObservableBase(Observable.OnSubscribe<T> f) {
        super(f);
    }
}
