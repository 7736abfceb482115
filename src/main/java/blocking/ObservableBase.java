package blocking;

import observable.Observable2;

/**
 * Base class that hands its OnSubscribe function to Observable2.
 */
public abstract class ObservableBase<T> extends Observable2<T> {

    public ObservableBase(Observable2.OnSubscribe<T> f) {
        super(f);
    }
}
