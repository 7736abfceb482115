/*
 * Keeps the ImpressionRecord from the ImpressionStore in an in-memory Maybe. getImpressions falls
 * back to the store while that Maybe is empty, and ResultConsumer kind 3 fills it after a
 * successful read. The class also uses the injected clock to judge ImpressionTimestamps for expiry
 * and to stamp new ones with a count of zero.
 */
package callbacks2;

import config.ExpiryConfig;

import talbetra.dispatch.DispatchingConsumer;

import io.reactivex.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

import time.Clock;

/**
 * Caches the impression record read from the store and checks timestamps for expiry.
 */
@Singleton
public class ImpressionRepository {
    public static final ImpressionRecord emptyProto = ImpressionRecord.getDefaultInstance();
    public final ImpressionStore store;
    public final Clock clock;
    public Maybe<ImpressionRecord> cachedMaybe = Maybe.empty();

    @Inject
    public ImpressionRepository(ImpressionStore store, Clock clock) {
        this.store = store;
        this.clock = clock;
    }

    public final Maybe<ImpressionRecord> getImpressions() {
        return cachedMaybe
                .switchIfEmpty(store.read(ImpressionRecord.parser()).doOnSuccess(new ResultConsumer(this,3)))
                .doOnError(new DispatchingConsumer(this, 3));
    }

    /**
     * Expired only when strictly more than the limit has passed. With now 10000, timestamp 4000
     * and expiry 6000, the age is 6000, which is not greater, so the result is false. At now 10001
     * it is true.
     */
    public final boolean isExpired(ImpressionTimestamp impressionTimestamp, ExpiryConfig expiryConfig) {
        return this.clock.now() - impressionTimestamp.getTimestamp() > expiryConfig.getExpiryMillis();
    }

    public final ImpressionTimestamp createRecord() {
        ImpressionTimestamp.Builder impressionTimestamp = ImpressionTimestamp.newBuilder();
        impressionTimestamp.setCount(0L);
        long now = this.clock.now();
        impressionTimestamp.setTimestamp(now);
        return impressionTimestamp.build();
    }
}
