/*
 * Lazily created shared holder of three public Rx streams; nothing here creates or subscribes to
 * them, so each stays null until a caller assigns it.
 */
package app.util;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.Observable;
import rx.observables.ConnectableObservable;

public class RemoteStateHolder {

    public Observable<Void> voidSubject;

    public ConnectableObservable<String> stringSubject;

    public Observable<TextViewEditorActionEvent> resultSubject;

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
