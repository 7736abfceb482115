/*
 * Turns analytics connector callbacks into a shared RxJava stream of strings. Constructing the
 * object makes the published flowable subscribe upstream, which runs AnalyticsSubscriber.subscribe
 * a single time. That call registers a listener built around the emitter under the "fiam" name and
 * keeps the returned handle. Later subscribers to eventStream share that one registration.
 */
package callbacks2;

import analytics.AnalyticsConnector;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.flowables.ConnectableFlowable;

import logging.ModuleFactory;

/**
 Listens for analytics events and publishes them through a flowable.
 The flowable is connected once, in the constructor.
 */
public class AnalyticsEventListener {
    public final AnalyticsConnector analytics;
    public final ConnectableFlowable<String> eventStream;
    /**
     * Null until AnalyticsSubscriber.subscribe runs, which happens during connect in the
     * constructor.
     */
    public AnalyticsConnector.ListenerHandle listenerRegistration;

    public AnalyticsEventListener(AnalyticsConnector analytics) {
        // Must be assigned before connect() below, because connecting runs
        // AnalyticsSubscriber.subscribe, which reads this field.
        this.analytics = analytics;
        // BUFFER keeps every event emitted before downstream requests it; publish() shares one
        // upstream subscription among all subscribers.
        this.eventStream = Flowable.<String>create(new AnalyticsSubscriber(), BackpressureStrategy.BUFFER).publish();
        eventStream.connect(); // the connection is never disposed
    }

    public class AnalyticsSubscriber implements FlowableOnSubscribe<String> {
        @Override
        public void subscribe(FlowableEmitter<String> emitter) {
            ModuleFactory.logd("Subscribing to analytics events.");
            listenerRegistration = analytics.registerListener("fiam",  new AnalyticsEmitterListener(emitter));
        }
    }
}
