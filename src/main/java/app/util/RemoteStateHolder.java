package app.util;

import blocking.ObservableBase;
import reactive.Observable2;
import remote.RemoteResult;

/**
 * Lazily created single holder; the subjects are not created here and stay null until assigned.
 */
public class RemoteStateHolder {

    public Observable2<Void> voidSubject;

    public ObservableBase<String> stringSubject;

    public Observable2<RemoteResult> resultSubject;

    public static RemoteStateHolder instance;

    public RemoteStateHolder() {

    }

    public static RemoteStateHolder getInstance() {
        if (instance == null) {
            instance = new RemoteStateHolder();
        }

        return instance;
    }
}
