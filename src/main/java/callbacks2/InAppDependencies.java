/*
 * Immutable holder for the in-app messaging dependencies, with no behaviour of its own. The
 * listener is kept as a Provider, and the constructor does not call get on it.
 */
package callbacks2;

import android.app.Application;

import core.AppHandle;

import javax.inject.Provider;

import time.Clock;

/**
 * Holds the dependencies used by in-app messaging.
 */
public class InAppDependencies {

    public final Provider<MessageListener> listenerProvider;
    public final AppHandle firebaseApp;
    public final Application application;
    public final Clock clock;
    public final MessagingSettings settings;

    public InAppDependencies(
        Provider<MessageListener> listenerProvider,
        AppHandle firebaseApp,
        Application application,
        Clock clock,
        MessagingSettings settings) {

        this.listenerProvider = listenerProvider;
        this.firebaseApp = firebaseApp;
        this.application = application;
        this.clock = clock;
        this.settings = settings;
    }

}
